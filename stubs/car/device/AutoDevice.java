/*
 * Stand-in for car.device.AutoDevice, the head unit's air-conditioning property API (a vendor SDK that
 * is not on Maven Central). There is no vehicle here: the settings written with setValues are stored
 * and read back by getValue (each "..._SET" property shares its id with the property it sets), and a
 * run can preset a value with put().
 */
package car.device;

import java.util.HashMap;

public final class AutoDevice {
    private static AutoDevice instance;
    private final HashMap<Integer, Integer> values = new HashMap<>();

    /** Property name to property id, for the properties the project reads and writes. */
    public final HashMap<String, Integer> propertyIds = new HashMap<>();

    private AutoDevice() {
        String[] names = {"AC_POWER_STATE", "AC_WIND_LEVEL", "AC_TEMP_MAIN", "AC_TEMP_DEPUTY", "AC_TEMP_REAR",
                "AC_TEMPERATURE_UNIT", "AC_CTRL_SOURCE"};
        for (int i = 0; i < names.length; i++) {
            propertyIds.put(names[i], i + 1);
            propertyIds.put(names[i] + "_SET", i + 1);
        }
    }

    public static synchronized AutoDevice getInstance() {
        if (instance == null) instance = new AutoDevice();
        return instance;
    }

    /** Sets the value a later getValue of this property returns. */
    public synchronized void put(int propertyId, int value) {
        values.put(propertyId, value);
    }

    public synchronized int getValue(int deviceType, int propertyId) {
        Integer value = values.get(propertyId);
        return value == null ? 0 : value;
    }

    /** Writes each value to the property at the same index; returns 0 (success). */
    public synchronized int setValues(int[] propertyIds, int[] newValues) {
        for (int i = 0; i < propertyIds.length; i++) values.put(propertyIds[i], newValues[i]);
        return 0;
    }
}
