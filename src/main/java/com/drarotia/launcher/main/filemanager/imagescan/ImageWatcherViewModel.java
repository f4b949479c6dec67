/*
 * A ViewModel subclass with no members beyond what it inherits.
 */
package com.drarotia.launcher.main.filemanager.imagescan;

import androidx.lifecycle.ViewModel;

public final class ImageWatcherViewModel extends ViewModel {
}
