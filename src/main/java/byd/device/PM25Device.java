/*
 * Reads paired PM2.5 level and value figures from AutoDeviceApi. The constructor caches the shared
 * API instance and its featureIds name-to-id map. Each getter looks up the _IN and _OUT feature
 * ids by name and reads both with AutoDeviceApi.getInt under the constant 1008. It then logs the
 * pair and returns it as a two-element array.
 */
package byd.device;

import android.util.Log;

import java.util.HashMap;

import autoapi.AutoDeviceApi;

public final class PM25Device {

    public static PM25Device instance;

    public AutoDeviceApi api = null;

    public HashMap<String, Integer> codes = null;

    public PM25Device() {
        AutoDeviceApi deviceApi = AutoDeviceApi.getInstance();
        this.api = deviceApi;
        this.codes = deviceApi.featureIds;
    }

    /**
     * Index 0 holds the IN reading and index 1 the OUT reading. If a key is absent, codes.get
     * returns null and intValue() throws NullPointerException.
     */
    public final int[] getPm2p5Level() {
        int[] levels = new int[2];
        AutoDeviceApi apiIn = this.api;
        int inId = this.codes.get("PM2P5_LEVEL_IN").intValue();
        // getClass() here only throws NullPointerException when the api field is null, because the
        // read that follows is a static call.
        apiIn.getClass();
        levels[0] = AutoDeviceApi.getInt(1008, inId);
        AutoDeviceApi apiOut = this.api;
        int outId = this.codes.get("PM2P5_LEVEL_OUT").intValue();
        apiOut.getClass();
        levels[1] = AutoDeviceApi.getInt(1008, outId);
        StringBuilder sb = new StringBuilder("getPM2p5Level level in is: ");
        sb.append(levels[0]);
        sb.append("level out is: ");
        sb.append(levels[1]);
        Log.d("BYDAutoPM2p5Device", sb.toString());
        return levels;
    }

    /**
     * Follows the same pattern as getPm2p5Level but uses the VALUE feature ids, again with IN at
     * index 0 and OUT at index 1.
     */
    public final int[] getPm2p5Value() {
        int[] values = new int[2];
        AutoDeviceApi apiIn = this.api;
        int inId = this.codes.get("PM2P5_VALUE_IN").intValue();
        apiIn.getClass();
        values[0] = AutoDeviceApi.getInt(1008, inId);
        AutoDeviceApi apiOut = this.api;
        int outId = this.codes.get("PM2P5_VALUE_OUT").intValue();
        apiOut.getClass();
        values[1] = AutoDeviceApi.getInt(1008, outId);
        StringBuilder sb = new StringBuilder("getPM2p5Value value in is: ");
        sb.append(values[0]);
        sb.append("value out is: ");
        sb.append(values[1]);
        Log.d("BYDAutoPM2p5Device", sb.toString());
        return values;
    }
}
