/*
 * Classifies a file into a numeric category and hands it to the resolver for that kind; directory
 * and unmatched entries are built here. Checks run in a fixed order: directory, then apk, mp3,
 * image and video, so the first match wins. An exception during classification falls back to
 * category 0.
 */
package app.file;

import android.content.Context;

import app.files.Mp3FileScanner;
import app.geo.GeoUtils;
import app.model.FileItem;
import app.util.LauncherHelper;

import java.io.File;

public final class CompositeFileResolver implements FileInfoResolver<FileItem> {

    /**
     * Delegates, all created in the constructor; each is called with isFullInfo false.
     */
    public ApkInfoResolver apkResolver;
    public Mp3FileScanner mp3Resolver;
    public LauncherHelper nameResolver;
    public VideoInfoResolver otherResolver;

    public CompositeFileResolver(Context context) {
        apkResolver = new ApkInfoResolver(context);
        mp3Resolver = new Mp3FileScanner();
        // Uses the shared instance rather than creating a new object.
        nameResolver = LauncherHelper.INSTANCE;
        otherResolver = new VideoInfoResolver();
    }

    @Override
    public final FileItem resolve(File file, boolean isFullInfo) {
        FileItem item = null;

        // 0 = other, 1 = image, 2 = video, 3 = apk, 4 = mp3, 5 = directory
        int category;
        try {
            String name = file.getName();

            // Checked before any extension, so a folder named "music.mp3" is still category 5.
            if (file.isDirectory()) {
                category = 5;
            } else {
                // With no dot the whole name is taken as the extension.
                String ext = name.substring(name.lastIndexOf(".") + 1);
                if (ext != null && ext.equalsIgnoreCase("apk")) {
                    category = 3;
                } else {
                    ext = name.substring(name.lastIndexOf(".") + 1);
                    if (ext != null && ext.equalsIgnoreCase("mp3")) {
                        category = 4;
                    } else if (GeoUtils.isImageFile(name)) {
                        category = 1;
                    } else if (GeoUtils.isVideoFile(name)) {
                        category = 2;
                    } else {
                        category = 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            category = 0;
        }

        try {
            // Cases 0 and 5 store file.getPath() as given, whereas the apk delegate stores the
            // absolute path.
            switch (category) {
                case 0:
                    item = new FileItem();
                    item.name = file.getName();
                    item.path = file.getPath();
                    item.isDirectory = file.isDirectory();
                    item.canRead = file.canRead();
                    file.canWrite();
                    item.category = 0;
                    break;
                case 5:
                    item = new FileItem();
                    item.name = file.getName();
                    item.path = file.getPath();
                    item.isDirectory = file.isDirectory();
                    item.canRead = file.canRead();
                    file.canWrite();
                    item.category = 5;
                    break;
                case 3:
                    // Since false is passed, an archive that cannot be parsed still yields an item
                    // with its file fields instead of null.
                    item = apkResolver.resolve(file, false);
                    break;
                case 2:
                    item = otherResolver.resolve(file, false);
                    break;
                case 1:
                    item = nameResolver.resolve(file, false);
                    break;
                case 4:
                    item = mp3Resolver.resolve(file, false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null only when the chosen delegate returns null or building the item throws.
        return item;
    }
}
