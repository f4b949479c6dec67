/*
 * Stand-in for com.xuexiang.xupdate.entity.UpdateEntity (XUpdate, not on Maven Central): the description
 * of one available app version and how it is to be installed.
 */
package com.xuexiang.xupdate.entity;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class UpdateEntity {
    private boolean hasUpdate;
    private boolean force;
    private boolean silent;
    private boolean showNotification;
    private boolean autoMode;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private String md5;
    private long size;
    private String apkCacheDir;
    private IUpdateHttpService updateHttpService;

    public boolean isHasUpdate() { return hasUpdate; }
    /**
     * The setters here return nothing, whereas the library's setters return the entity so that
     * calls can be chained.
     */
    public void setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; }

    public boolean isForce() { return force; }
    public void setForce(boolean force) { this.force = force; }

    public boolean isSilent() { return silent; }
    public void setIsSilent(boolean silent) { this.silent = silent; }

    public boolean isShowNotification() { return showNotification; }
    public void setShowNotification(boolean showNotification) { this.showNotification = showNotification; }

    public boolean isAutoMode() { return autoMode; }
    public void setIsAutoMode(boolean autoMode) { this.autoMode = autoMode; }

    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }

    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }

    public String getUpdateContent() { return updateContent; }
    public void setUpdateContent(String updateContent) { this.updateContent = updateContent; }

    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }

    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }

    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }

    public String getApkCacheDir() { return apkCacheDir; }
    public void setApkCacheDir(String apkCacheDir) { this.apkCacheDir = apkCacheDir; }

    public IUpdateHttpService getIUpdateHttpService() { return updateHttpService; }
    public void setIUpdateHttpService(IUpdateHttpService updateHttpService) { this.updateHttpService = updateHttpService; }

    @Override
    public String toString() {
        return "UpdateEntity{versionCode=" + versionCode + ", versionName='" + versionName + "', downloadUrl='"
                + downloadUrl + "', hasUpdate=" + hasUpdate + ", force=" + force + "}";
    }
}
