/*
 * An abstract Handler subclass with two type parameters and no members of its own.
 */
package com.drarotia.launcher.main.filemanager.imagescan.file;

import android.os.Handler;

public abstract class CallBack<T,V> extends Handler {

}
