/*
 * Reads vehicle statistics through DeviceHelper: electric and fuel driving range, total mileage
 * and consumption figures. The single instance from getInstance keeps the helper and its idMap.
 * Each getter maps a fixed string key to an id, reads the value by that id and logs it. A key
 * absent from the map makes the unboxing throw a NullPointerException.
 */
package app.statistics;

import android.util.Log;


import car.ac.AcDevice;
import car.base.DeviceHelper;

import java.util.HashMap;

public final class StatisticDevice {

    /**
     * Created lazily by getInstance and then reused.
     */
    public static StatisticDevice instance = null;
    public DeviceHelper device = null;
    /**
     * Refers to the helper's own idMap, so later entries added there are visible here.
     */
    public HashMap<String, Integer> statisticIds = null;

    public StatisticDevice() {
        this.device = DeviceHelper.getInstance();
        this.statisticIds = this.device.idMap;
    }

    /**
     * The null check runs under a lock, so concurrent first calls still create only one instance.
     */
    public synchronized static StatisticDevice getInstance()
    {
        synchronized (AcDevice.class)
        {
            if (instance == null)
            {
                instance = new StatisticDevice();
            }
        }
        return instance;
    }

    public final int getElecDrivingRange() {
        DeviceHelper device = this.device;
        int intValue = statisticIds.get("STATISTIC_ELEC_DRIVING_RANGE").intValue();
        device.getClass();
        int value = DeviceHelper.getInt(1014, intValue);
        Log.d("BYDAutoStatisticDevice", "getElecDrivingRangeValue value is: " + value);
        return value;
    }

    public final int getFuelDrivingRange() {
        DeviceHelper device = this.device;
        int intValue = statisticIds.get("STATISTIC_FUEL_DRIVING_RANGE").intValue();
        device.getClass();
        int value = DeviceHelper.getInt(1014, intValue);
        Log.d("BYDAutoStatisticDevice", "getFuelDrivingRangeValue value is: " + value);
        return value;
    }

    public final int getTotalMileage() {
        DeviceHelper device = this.device;
        int intValue = statisticIds.get("STATISTIC_TOTAL_MILEAGE").intValue();
        device.getClass();
        int value = DeviceHelper.getInt(1014, intValue);
        Log.d("BYDAutoStatisticDevice", "getTotalMileageValue value is: " + value);

        // When either flag is set the raw value is in tenths: 123457 becomes 12345, with the cast
        // dropping the fraction.
        if (!DeviceHelper.tenthUnitMileage && !DeviceHelper.tenthUnitMileageAlt) {
            return value;
        }

        // Raw value is reported in tenths on these vehicles
        double valueDouble = value;
        Double.isNaN(valueDouble);
        Double.isNaN(valueDouble);
        Double.isNaN(valueDouble);
        return (int) (valueDouble * 0.1d);
    }

    /**
     * Same lookup as the int getters but read as a double, so fractional values are kept.
     */
    public final double getTotalElecConPHM() {
        DeviceHelper device = this.device;
        int intValue = statisticIds.get("STATISTIC_TOTAL_ELEC_CON_PHM").intValue();
        device.getClass();
        double value = DeviceHelper.getDouble(1014, intValue);
        Log.d("BYDAutoStatisticDevice", "getTotalElecConPHMValue value is: " + value);
        return value;
    }

    public final double getTotalFuelConPHM() {
        DeviceHelper device = this.device;
        int intValue = statisticIds.get("STATISTIC_TOTAL_FUEL_CON_PHM").intValue();
        device.getClass();
        double value = DeviceHelper.getDouble(1014, intValue);
        Log.d("BYDAutoStatisticDevice", "getTotalFuelConPHMValue value is: " + value);
        return value;
    }
}
