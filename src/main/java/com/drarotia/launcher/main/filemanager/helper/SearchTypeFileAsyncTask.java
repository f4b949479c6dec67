/*
 * Walks a directory tree depth-first in the background and collects a FileItem for each visible
 * file the resolver accepts. The start path may also be a single file, which is then checked on
 * its own. The filled list goes to the callback with both flags false.
 */
package com.drarotia.launcher.main.filemanager.helper;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import app.model.FileItem;
import app.file.FileInfoResolver;

public class SearchTypeFileAsyncTask extends AsyncTask {

    public FileCategoryHelper.FileSearchCallback listener;

    public ArrayList<FileItem> results;

    public FileInfoResolver<FileItem> fileFilter;

    public boolean is_clear;

    public SearchTypeFileAsyncTask(FileInfoResolver filePicker, FileCategoryHelper.FileSearchCallback listener) {

        this.results = new ArrayList<>();
        this.fileFilter = filePicker;
        this.listener = listener;
        this.is_clear = false;
    }

    /**
     * Hidden entries are skipped at every level, including the start path, so nothing under a
     * hidden folder is visited.
     */
    public final void scanFiles(File fw, ArrayList<FileItem> results) {
        try {
            if (!fw.isHidden()) {
                if (fw.isDirectory()) {
                    File[] fileList = fw.listFiles();
                    if (fileList != null) {
                        for (int i = 0; i < fileList.length; i++) {
                            File f = fileList[i];
                            if (!f.isHidden()) {
                                if (!f.isFile()) {
                                    scanFiles(f, results);
                                } else {
                                    // Only names that contain a dot reach the resolver. For
                                    // example, "song.mp3" gives index 4 and is resolved, while
                                    // "README" gives -1 and is skipped.
                                    int idx = f.getName().indexOf(".");
                                    if (idx >= 0) {
                                        FileItem it = fileFilter.resolve(f, true);
                                        if (it != null) {
                                            results.add(it);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (fw.isFile()) {
                    int idx = fw.getName().indexOf(".");
                    if (idx >= 0) {
                        FileItem it = fileFilter.resolve(fw, true);
                        if (it != null) {
                            results.add(it);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends only the current call's loop, and items already added stay. Nested
            // calls catch their own exceptions, so a failure in a subfolder does not stop its
            // parent's loop.
            e.printStackTrace();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {

        File fw = new File((String) params[0]);
        scanFiles(fw, results);
        return null;
    }

    @Override
    public final void onPostExecute(Object param) {
        // There is no null check here, so listener must be set.
        listener.onSearchFinished(results, is_clear, false);
    }

}
