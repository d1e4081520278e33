// Stand-in for the ad-config server (not served here): answers the app's three service calls from JSON files.
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdConfigServer {
    private final Path dataDir;
    private final HttpServer server;
    private final List<String> impressions = new CopyOnWriteArrayList<>();

    public AdConfigServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/adservice/get_dream_land_apps.php", ex -> data(ex, "get_dream_land_apps.json"));
        server.createContext("/localadservice/getalladsnew.php", ex -> data(ex, "getalladsnew.json"));
        server.createContext("/localadservice/updateimpression.php", ex -> {
            impressions.add(packageName(ex));
            reply(ex, "{\"success\":1}");
        });
    }

    public void start() {
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<String> impressions() {
        return List.copyOf(impressions);
    }

    public void stop() {
        server.stop(0);
    }

    private void data(HttpExchange ex, String file) throws IOException {
        String pkg = packageName(ex);
        Path path = dataDir.resolve(pkg).resolve(file);
        boolean found = pkg.matches("[\\w.]+") && Files.isRegularFile(path);
        reply(ex, found ? "{\"success\":1,\"data\":" + Files.readString(path) + "}" : "{\"success\":0}");
    }

    private static String packageName(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals("packagename")) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
