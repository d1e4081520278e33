/*
 * Scans the hidden WhatsApp status folder on external storage for image and video files and shows
 * them in a two-column grid through WhatsappStatusAdapter.
 */
package com.norvovia.downloader.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovia.downloader.R;
import com.norvovia.downloader.adapter.WhatsappStatusAdapter;
import com.norvovia.downloader.model.WhatsappStatusModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the image and video statuses of WhatsApp's status folder.
 */
public class Vidmate_WhatsappActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        ((TextView) findViewById(R.id.tvTitle)).setText("WhatsApp Status");
        findViewById(R.id.imBack).setOnClickListener(v -> onBackPressed());
        ArrayList<WhatsappStatusModel> statuses = new ArrayList<>();
        // The folder path is fixed relative to the root of external storage; reading it needs
        // storage permission.
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        // listFiles returns null when the folder is missing or unreadable, and the grid is then
        // empty.
        if (files != null) {
            for (File file : files) {
                // matches tests the whole name and is case-sensitive, so "a.mp4" is kept but
                // "a.MP4" and ".nomedia" are not.
                if (file.getName().matches(".*\\.(jpg|jpeg|png|gif|mp4)")) {
                    statuses.add(new WhatsappStatusModel(file));
                }
            }
        }
        RecyclerView rvFileList = findViewById(R.id.rvFileList);
        rvFileList.setLayoutManager(new GridLayoutManager(this, 2));
        rvFileList.setAdapter(new WhatsappStatusAdapter(this, statuses));
    }
}
