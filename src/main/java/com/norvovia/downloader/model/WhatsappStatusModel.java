/*
 * Wraps one status file and gives it out as an absolute path or as a file Uri built from that
 * file.
 */
package com.norvovia.downloader.model;

import android.net.Uri;

import java.io.File;

/**
 * One status file of WhatsApp's status folder.
 */
public class WhatsappStatusModel {
    private final File file;

    public WhatsappStatusModel(File file) {
        this.file = file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }
}
