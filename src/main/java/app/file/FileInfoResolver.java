/*
 * Maps a file to a FileItem, or null when it cannot be described.
 */
package app.file;

import java.io.File;

import app.model.FileItem;

public interface FileInfoResolver<T> {
    FileItem resolve(File file, boolean isFullInfo);
}
