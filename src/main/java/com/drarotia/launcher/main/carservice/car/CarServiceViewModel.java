/*
 * A ViewModel subclass that keeps no fields and exposes no methods of its own.
 */
package com.drarotia.launcher.main.carservice.car;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CarServiceViewModel extends ViewModel {

    public CarServiceViewModel() {
        new MutableLiveData<>(null);
    }

}
