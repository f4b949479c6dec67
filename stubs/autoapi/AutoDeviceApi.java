/*
 * Stand-in for autoapi.AutoDeviceApi, the head unit's vehicle feature API (a vendor SDK that is not on
 * Maven Central). There is no vehicle here: every value reads 0 until a run sets it with put(), and
 * featureIds names the features the project reads.
 */
package autoapi;

import java.util.HashMap;

public final class AutoDeviceApi {
    private static AutoDeviceApi instance;
    private static final HashMap<Long, Double> values = new HashMap<>();

    /** Feature name to feature id, for the features the project reads. */
    public final HashMap<String, Integer> featureIds = new HashMap<>();

    private AutoDeviceApi() {
        String[] names = {"PM2P5_LEVEL_IN", "PM2P5_LEVEL_OUT", "PM2P5_VALUE_IN", "PM2P5_VALUE_OUT", "SPEED_AUTO_SPEED",
                "TYRE_PRESSURE_LEFT_FRONT", "TYRE_PRESSURE_RIGHT_FRONT", "TYRE_PRESSURE_LEFT_REAR", "TYRE_PRESSURE_RIGHT_REAR"};
        for (int i = 0; i < names.length; i++) featureIds.put(names[i], i + 1);
    }

    public static synchronized AutoDeviceApi getInstance() {
        if (instance == null) instance = new AutoDeviceApi();
        return instance;
    }

    /** Sets the value a later read of (deviceType, featureId) returns. */
    public static synchronized void put(int deviceType, int featureId, double value) {
        values.put(((long) deviceType << 32) | featureId, value);
    }

    public static synchronized double getDouble(int deviceType, int featureId) {
        Double value = values.get(((long) deviceType << 32) | featureId);
        return value == null ? 0 : value;
    }

    public static int getInt(int deviceType, int featureId) {
        return (int) getDouble(deviceType, featureId);
    }
}
