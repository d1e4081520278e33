/*
 * Gathers the entries of every download folder into one list and shows them in a two-column grid.
 * A tap opens the file in another app through a content URI.
 */
package com.norvovia.downloader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovia.downloader.R;
import com.norvovia.downloader.adapter.FileListAdapter;
import com.norvovia.downloader.interfaces.FileListClickInterface;
import com.norvovia.downloader.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the files of the app's download folders; a tap opens the file in a viewer.
 */
public class Vidmate_GalleryActivity extends AppCompatActivity implements FileListClickInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        ((TextView) findViewById(R.id.tvTitle)).setText("Gallery");
        findViewById(R.id.imBack).setOnClickListener(v -> onBackPressed());
        ArrayList<File> files = new ArrayList<>();
        // The folders are read in the order of Utils.RootDirectories, so the grid lists one
        // folder's files after another's, with no sorting.
        for (String folder : Utils.RootDirectories) {
            File[] list = new File(folder).listFiles();
            // listFiles returns null for a folder that does not exist or cannot be read, and that
            // folder is skipped.
            if (list != null) {
                files.addAll(Arrays.asList(list));
            }
        }
        RecyclerView rvFileList = findViewById(R.id.rvFileList);
        // The grid has two columns, so item n sits in row n/2; for example, item 5 is in row 2,
        // column 1.
        rvFileList.setLayoutManager(new GridLayoutManager(this, 2));
        rvFileList.setAdapter(new FileListAdapter(this, files, this));
    }

    @Override
    public void getPosition(int position, File item) {
        String name = item.getName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type comes from the text after the last dot, for example "clip.v1.mp4" gives "mp4".
        // A name with no dot gives index -1 + 1 = 0, so the whole name is looked up.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", item),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1)));
        // Without this flag the viewer app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}
