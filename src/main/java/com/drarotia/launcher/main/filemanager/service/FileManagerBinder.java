/*
 * Empty binder subclass of the Stub; FileManagerService hands out its single instance from onBind.
 */
package com.drarotia.launcher.main.filemanager.service;

import com.calvatix.market.ICalvatixFileManagerService;

public final class FileManagerBinder extends ICalvatixFileManagerService.Stub {
}
