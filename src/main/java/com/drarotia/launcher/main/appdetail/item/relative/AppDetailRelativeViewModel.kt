/*
 * Holds the related-app list behind a read-only apps view, plus the appId the fragment's fetch
 * uses.
 */
package com.drarotia.launcher.main.appdetail.item.relative

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sf.base.sfgj.Sfgj

class AppDetailRelativeViewModel : ViewModel() {

    val mutableApps = MutableLiveData<List<Sfgj.AppInfo>>()
    val apps: LiveData<List<Sfgj.AppInfo>>
        get() = mutableApps

    var appId = ""

}
