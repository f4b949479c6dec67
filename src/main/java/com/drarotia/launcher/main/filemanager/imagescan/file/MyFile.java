/*
 * Wraps a File so it can travel in a Parcel, sending only the path and rebuilding the File from it
 * on the other side. It also lists a directory's non-hidden children as MyFile objects.
 */
package com.drarotia.launcher.main.filemanager.imagescan.file;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;

public class MyFile implements Parcelable {

    public File file;

    public MyFile(File file) {
        this.file = file;
    }

    public MyFile(String path) {
        file = new File(path);
    }

    public final MyFile[] listVisibleFiles() {
        // Returns null rather than an empty array when there is no file or when listFiles fails,
        // for example on a path that is not a directory.
        if (file == null) {
            return null;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return null;
        }
        ArrayList<MyFile> files = new ArrayList<MyFile>();
        for (int i = 0; i < fileList.length; i++) {
            if (!fileList[i].isHidden()) {
                files.add(new MyFile(fileList[i]));
            }
        }
        // The array keeps listFiles order, minus hidden entries.
        MyFile[] myFiles = new MyFile[files.size()];
        for (int j = 0; j < files.size(); j++) {
            myFiles[j] = files.get(j);
        }
        return myFiles;
    }

    public static final Parcelable.Creator<MyFile> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new MyFile(in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new MyFile[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the path is written, so file must be non-null. createFromParcel reads that single
        // string back.
        dest.writeString(file.getPath());
    }

}
