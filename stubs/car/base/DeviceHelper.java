/*
 * Stand-in for car.base.DeviceHelper, the head unit's vehicle statistics API (a vendor SDK that is not
 * on Maven Central). There is no vehicle here: every value reads 0 until a run sets it with put(), and
 * idMap names the statistics the project reads.
 */
package car.base;

import java.util.HashMap;

public final class DeviceHelper {
    private static DeviceHelper instance;
    private static final HashMap<Long, Double> values = new HashMap<>();

    /** Whether the mileage comes in tenths of a kilometre (two firmware flags). */
    public static boolean tenthUnitMileage = false;
    public static boolean tenthUnitMileageAlt = false;

    /** Statistic name to statistic id, for the statistics the project reads. */
    public final HashMap<String, Integer> idMap = new HashMap<>();

    private DeviceHelper() {
        String[] names = {"STATISTIC_ELEC_DRIVING_RANGE", "STATISTIC_FUEL_DRIVING_RANGE", "STATISTIC_TOTAL_ELEC_CON_PHM",
                "STATISTIC_TOTAL_FUEL_CON_PHM", "STATISTIC_TOTAL_MILEAGE"};
        for (int i = 0; i < names.length; i++) idMap.put(names[i], i + 1);
    }

    public static synchronized DeviceHelper getInstance() {
        if (instance == null) instance = new DeviceHelper();
        return instance;
    }

    /** Sets the value a later read of (deviceType, id) returns. */
    public static synchronized void put(int deviceType, int id, double value) {
        values.put(((long) deviceType << 32) | id, value);
    }

    public static synchronized double getDouble(int deviceType, int id) {
        Double value = values.get(((long) deviceType << 32) | id);
        return value == null ? 0 : value;
    }

    public static int getInt(int deviceType, int id) {
        return (int) getDouble(deviceType, id);
    }
}
