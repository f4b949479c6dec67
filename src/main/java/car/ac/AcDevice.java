/*
 * Singleton wrapper over the shared AutoDevice that reads and writes climate properties by name,
 * resolving each name to a numeric id through the device's propertyIds map. Reads pass the fixed
 * 0x3e8 argument with one id. Writes send parallel id and value arrays to setValues, each pairing
 * its target property with AC_CTRL_SOURCE_SET set to 1. Setters check ranges first and return
 * -2147482645 without touching the device when input is out of range.
 */
package car.ac;

import android.util.Log;


import java.util.HashMap;

import car.device.AutoDevice;

public final class AcDevice {
    public static AcDevice instance = null;
    public AutoDevice device = null;
    public HashMap<String, Integer> stateMap = null;

    public AcDevice() {
        device = AutoDevice.getInstance();
        stateMap = device.propertyIds;
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * object.
     */
    public static AcDevice getInstance() {
        synchronized (AcDevice.class) {
            synchronized (AcDevice.class) {
                if (instance == null) {
                    instance = new AcDevice();
                }
            }
        }
        return instance;
    }

    /**
     * 获取AC电源状态
     */
    public int getAcPowerState() {
        int ret = device.getValue(0x3e8, stateMap.get("AC_POWER_STATE"));
        Log.d("BYDAutoAcDevice_2", "AC getAcStartState state is: " + ret);
        return ret;
    }

    /**
     * 获取AC风速
     */
    public int getAcWindLevel() {
        int ret = device.getValue(0x3e8, stateMap.get("AC_WIND_LEVEL"));
        Log.d("BYDAutoAcDevice_2", "getAcWindLevel value is: " + ret);
        return ret;
    }

    // 获取空调温度
    public int getAcTemperature() {
        Log.d("BYDAutoAcDevice_2", "getTemprature area is: 1");
        int ret = device.getValue( 0x3e8, stateMap.get("AC_TEMP_MAIN"));
        Log.d("BYDAutoAcDevice_2", "getTemprature temprature is: " + ret);
        return ret;
    }

    // 设置风速
    public int setAcWindLevel(int value) {
        Log.d("BYDAutoAcDevice_2", "setAcWindLevel level is: " + value);
        // Valid levels are 0 through 7 inclusive; for example, 8 or -1 yields the error constant.
        if (value < 0 || value > 7) {
            return -2147482645;
        }
        // Index i of the id array is written with index i of the value array; a missing map key
        // would make unboxing throw NullPointerException.
        return device.setValues( new int[] { stateMap.get("AC_WIND_LEVEL_SET"), stateMap.get("AC_CTRL_SOURCE_SET") },
                new int[]{value, 1});

    }

    // 设置温度
    public int setAcTemperature(int temperature) {
        Log.d("BYDAutoAcDevice_2", "setAcTemperature type is: 1 temperature is: " + temperature);
        Log.d("BYDAutoAcDevice_2", "setAcTemperature tempSource is: 1 unit is: 1");
        // Accepts 17 to 33 inclusive; for 22 the values sent are {1, 22, 0, 0, 1}, writing the
        // unit and the main temperature and zero for the deputy and rear entries.
        if (temperature < 17 || temperature > 33) {
            return -2147482645;
        }
        return device.setValues(new int[] { stateMap.get("AC_TEMPERATURE_UNIT_SET"), //
                stateMap.get("AC_TEMP_MAIN_SET"),    //
                stateMap.get("AC_TEMP_DEPUTY_SET"),    //
                stateMap.get("AC_TEMP_REAR_SET"),    //
                stateMap.get("AC_CTRL_SOURCE_SET") },    //
                new int[]{ 1, temperature, 0, 0, 1}    );
    }

    // 开启空调电源
    public int startSetSource() {
        Log.d("BYDAutoAcDevice_2", "start setSource is:1");
        return device.setValues(new int[] { stateMap.get("AC_POWER_STATE_SET"), stateMap.get("AC_CTRL_SOURCE_SET") },
                new int[] { 1, 1 });
    }

    // 关闭空调电源
    public int stopSetSource() {
        Log.d("BYDAutoAcDevice_2", "stop setSource is: 1");
        return device.setValues( new int[] { stateMap.get("AC_POWER_STATE_SET"), stateMap.get("AC_CTRL_SOURCE_SET") },
                new int[] { 0, 1 });
    }

}
