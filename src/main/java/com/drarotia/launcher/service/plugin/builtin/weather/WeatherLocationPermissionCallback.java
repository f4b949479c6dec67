/*
 * Handles the result of a location permission request for the weather view model. Denial clears
 * the city info and marks permission false. A grant resets the retry count, marks permission true
 * and starts a location request through a shared helper whose listener is the view model's
 * callback. Both paths record the outcome with AppLogService and log a line tagged
 * "type_location".
 */
package com.drarotia.launcher.service.plugin.builtin.weather;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.drarotia.launcher.App;
import com.drarotia.launcher.service.system.log.AppLogReporter;
import com.drarotia.launcher.service.system.log.AppLogService;

import app.location2.GaodeLocationManager;
import app.location3.LocationHelper;
import app.location.callback.LocationCallback;

import holder.LocationHelperHolder;

public final class WeatherLocationPermissionCallback implements PermissionUtils.SimpleCallback {
    public final WeatherViewModel viewModel;

    public WeatherLocationPermissionCallback(WeatherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onDenied() {
        viewModel.cityInfoLiveData.setValue(null);
        viewModel.permissionGrantedLiveData.setValue(Boolean.FALSE);
        LogUtils.d("permission onDenied-----");
        // The outcome is recorded as false here and as true in onGranted, under the same code 16.
        AppLogService.Companion.getInstance().getPermissionInfo().record(16, false);
        AppLogReporter.logWithType("没有获取到位置权限", "type_location");
    }

    @SuppressLint({"MissingPermission"})
    @Override
    public final void onGranted() {
        WeatherViewModel viewModel = this.viewModel;
        viewModel.retryCount = 0;
        viewModel.permissionGrantedLiveData.setValue(Boolean.TRUE);
        LogUtils.d("permission onGranted-----");

        LocationCallback locationCallback = this.viewModel.amapLocationCallback;
        // Create the shared location helper on first use
        if (LocationHelperHolder.helper == null) {
            App app = App.Companion.getInstance();
            LocationHelperHolder.helper = new LocationHelper(app);
        }
        LocationHelper helper = LocationHelperHolder.helper;
        if (helper != null) {
            // The helper lives in a static holder and is shared, so this assignment replaces any
            // listener set by an earlier grant.
            helper.listener = locationCallback;
        }
        if (helper != null) {
            // If a locator is present it gets a direct request; otherwise the helper's
            // retryLocation is called.
            GaodeLocationManager locator = helper.locator;
            if (locator != null) {
                locator.requestLocation2();
            } else {
                helper.retryLocation();
            }
        }
        AppLogService.Companion.getInstance().getPermissionInfo().record(16, true);
        AppLogReporter.logWithType("获取到位置权限", "type_location");
    }
}
