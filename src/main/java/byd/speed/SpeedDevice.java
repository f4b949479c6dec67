/*
 * Reads a speed figure from AutoDeviceApi. The constructor caches the shared API and its
 * featureIds map. getCurrentSpeed resolves the SPEED_AUTO_SPEED id, reads it as a double under the
 * constant 1013 and logs it.
 */
package byd.speed;

import android.util.Log;

import java.util.HashMap;

import autoapi.AutoDeviceApi;

public final class SpeedDevice {
    public static SpeedDevice instance;

    public AutoDeviceApi api = null;

    public HashMap<String, Integer> codes = null;

    public SpeedDevice() {
        AutoDeviceApi deviceApi = AutoDeviceApi.getInstance();
        this.api = deviceApi;
        this.codes = deviceApi.featureIds;
    }

    public final double getCurrentSpeed() {
        AutoDeviceApi deviceApi = this.api;
        // A missing SPEED_AUTO_SPEED key makes intValue() throw NullPointerException.
        int intValue = this.codes.get("SPEED_AUTO_SPEED").intValue();
        deviceApi.getClass();
        double speed = AutoDeviceApi.getDouble(1013, intValue);
        StringBuilder sb = new StringBuilder();
        sb.append("getCurrentSpeed: speed is ");
        sb.append(speed);
        Log.d("BYDAutoSpeedDevice_2",sb.toString());
        return speed;
    }
}
