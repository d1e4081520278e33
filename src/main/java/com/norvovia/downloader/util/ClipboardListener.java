/*
 * Abstract base for clipboard change listeners; subclasses must implement onPrimaryClipChanged.
 */
package com.norvovia.downloader.util;

import android.content.ClipboardManager;

public abstract class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
}
