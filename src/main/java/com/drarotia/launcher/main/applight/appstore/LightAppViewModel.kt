package com.drarotia.launcher.main.applight.appstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sf.base.LightAppOuterClass.LightAppType

class LightAppViewModel : ViewModel() {
    /**
     * The fragment writes this. Others read it through types, which is the same object.
     */
    val mutableTypes = MutableLiveData<List<LightAppType>>()
    val types: LiveData<List<LightAppType>> = mutableTypes
}
