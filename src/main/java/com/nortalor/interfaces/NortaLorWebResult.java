package com.nortalor.interfaces;

/**
 * Called on the posting worker thread, not the UI thread.
 */
public interface NortaLorWebResult {
    /**
     * The back end's response body, or null when the post failed.
     */
    void result(String value);
}
