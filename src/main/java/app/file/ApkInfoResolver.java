/*
 * Builds a FileItem for an .apk file and compares the archive's package with the one installed on
 * the device. resolve checks the extension and fills the plain file fields. populateApkInfo then
 * parses the archive through the PackageManager taken from the Context and looks up an installed
 * package of the same name. getApkState turns the two version codes into a state.
 */
package app.file;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

import app.model.FileItem;

public final class ApkInfoResolver implements FileInfoResolver<FileItem> {

    /**
     * Taken once from the Context and used both to parse archives and to look up installed
     * packages.
     */
    public PackageManager packageManager;

    public ApkInfoResolver(Context context) {
        packageManager = context.getPackageManager();
    }

    @Override
    public final FileItem resolve(File file, boolean isFullInfo) {
        try {
            String name = file.getName();

            // With no dot, lastIndexOf gives -1, so the whole name is compared; "Game.v2.APK"
            // yields "APK", which matches case-insensitively.
            String ext = name.substring(name.lastIndexOf(".") + 1);
            if (ext != null && ext.equalsIgnoreCase("apk")) {
                FileItem item = new FileItem();
                item.name = file.getName();
                item.path = file.getAbsolutePath();
                item.isDirectory = file.isDirectory();
                // 3 = APK category
                item.category = 3;
                item.canRead = file.canRead();
                file.canWrite();

                return populateApkInfo(item, isFullInfo);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Reached for any name that is not an apk and after any exception.
        return null;
    }

    /**
     * An empty path, an unparsable archive, a missing ApplicationInfo or any exception falls
     * through to the last line. There isFullInfo chooses between null and the item with only its
     * file fields.
     */
    public final FileItem populateApkInfo(FileItem item, boolean isFullInfo) {
        try {
            if (!TextUtils.isEmpty(item.path)) {
                PackageInfo appInfo = packageManager.getPackageArchiveInfo(item.path, PackageManager.GET_ACTIVITIES);
                if (appInfo != null) {

                    ApplicationInfo applicationInfo = appInfo.applicationInfo;
                    if (applicationInfo != null) {
                        String apkPath = item.path;

                        // Pointing both source paths at the archive lets loadLabel read the label
                        // from the uninstalled file.
                        applicationInfo.sourceDir = apkPath;
                        applicationInfo.publicSourceDir = apkPath;

                        String appName = applicationInfo.loadLabel(packageManager).toString();
                        String packageName = appInfo.packageName;
                        int newVerCode = appInfo.versionCode;

                        // Null when no package of this name is installed, which makes oldPackage
                        // null and the state 0.
                        PackageInfo packageInfo = getPackageInfo(packageName);

                        String oldPackage = packageInfo != null ? packageInfo.packageName : null;
                        int oldVerCode = packageInfo != null ? packageInfo.versionCode : 0;

                        item.packageName = packageName;
                        item.apkState = getApkState(packageName, newVerCode, oldPackage, oldVerCode);
                        return item;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return isFullInfo ? null : item;
    }

    private PackageInfo getPackageInfo(String packageName) {
        PackageInfo pi = null;
        try {
            // The exception thrown for an unknown package is swallowed, leaving null.
            pi = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        return pi;
    }

    // 0 = not installed or other package, 1 = older, 2 = same version, 3 = newer
    private int getApkState(String newPackage, int newVerCode, String oldPackage, int oldVerCode) {
        // Example: archive versionCode 7 against installed 5 gives 3, and against installed 9
        // gives 1. A null oldPackage or a different name keeps 0.
        int state = 0;
        try {
            if (oldPackage != null) {
                if (newPackage.equals(oldPackage)) {
                    if (newVerCode == oldVerCode) {
                        state = 2;
                    } else if (newVerCode > oldVerCode) {
                        state = 3;
                    } else if (newVerCode < oldVerCode) {
                        state = 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return state;
    }
}
