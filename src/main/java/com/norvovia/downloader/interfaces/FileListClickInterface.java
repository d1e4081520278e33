/*
 * Callback contract that passes a list position together with its File item.
 */
package com.norvovia.downloader.interfaces;

import java.io.File;

public interface FileListClickInterface {

    void getPosition(int position, File item);
}
