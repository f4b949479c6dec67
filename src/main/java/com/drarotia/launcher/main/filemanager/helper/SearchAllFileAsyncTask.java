/*
 * Lists one directory on a background thread and turns each visible entry into a FileItem through
 * the resolver. It then sorts the items and hands that same results list to the callback on the
 * main thread.
 */
package com.drarotia.launcher.main.filemanager.helper;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.model.FileItem;
import app.file.CompositeFileResolver;
import app.file.FileInfoResolver;

public class SearchAllFileAsyncTask extends AsyncTask {

    public FileCategoryHelper.FileSearchCallback listener;

    public ArrayList<FileItem> results = new ArrayList<>();

    public FileInfoResolver<FileItem> fileFilter;

    public boolean is_clear;

    public SearchAllFileAsyncTask(CompositeFileResolver filePicker, boolean is_append, boolean is_clear, FileCategoryHelper.FileSearchCallback listener) {

        this.fileFilter = filePicker;
        this.is_clear = is_clear;
        this.listener = listener;
    }


    @Override
    public final Object doInBackground(Object[] params) {
        // Only direct children are read, with no recursion. listFiles gives null when the path is
        // not a directory or cannot be read, and the callback then gets an empty list.
        File[] fileList = new File((String) params[0]).listFiles();
        if (fileList != null) {
            for (File f : fileList) {
                if (!f.isHidden()) {
                    // Entries for which the resolver returns null are left out.
                    FileItem it = fileFilter.resolve(f, false);
                    if (it != null) {
                        results.add(it);
                    }
                }
            }
            if (results != null && results.size() > 0) {
                // The order comes from FileItem's own compareTo.
                Collections.sort(results);
            }

        }
        return null;
    }


    @Override
    public final void onPostExecute(Object param) {
        if (listener != null) {
            listener.onSearchFinished(results, is_clear, true);
        }
    }

}
