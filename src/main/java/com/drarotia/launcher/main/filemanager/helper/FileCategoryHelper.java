/*
 * Declares the file categories, the callback a search reports to, and a helper that starts a
 * background directory listing.
 */
package com.drarotia.launcher.main.filemanager.helper;

import java.util.ArrayList;

import app.model.FileItem;

import app.file.CompositeFileResolver;

public final class FileCategoryHelper {

    public enum FileCategory {
        Music, Video, Image, Apk, All
    }

    public static interface FileSearchCallback {

        public void onSearchFinished(ArrayList<FileItem> results, boolean is_clear, boolean is_append);

    }


    /**
     * startDir becomes the task's only parameter. The callback runs later on the main thread with
     * the sorted entries of that one directory.
     */
    public static void searchAllFiles(String startDir, CompositeFileResolver filePicker, boolean is_append, boolean is_clear, FileSearchCallback listener) {
        SearchAllFileAsyncTask task = new SearchAllFileAsyncTask(filePicker, is_append, is_clear, listener);
        task.execute(startDir);
    }

}
