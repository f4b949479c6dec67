/*
 * A ViewModel subclass that declares no fields and offers no methods of its own.
 */
package com.drarotia.launcher.main.wallpaper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class WallpaperViewModel extends ViewModel {
    public WallpaperViewModel() {
        new MutableLiveData<>();
    }
}
