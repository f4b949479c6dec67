package cardata

import android.util.Log
import autoapi.AutoDeviceApi

/**
 * Reads the four tyre pressures through AutoDeviceApi, looking up each feature id by name in the
 * api's featureIds map. Positions: 1 left front, 2 right front, 3 left rear, 4 right rear.
 */
class TyreDataHolder private constructor() {

    companion object {
        /** Device type of the tyre pressure features in AutoDeviceApi. */
        private const val TYRE_DEVICE_TYPE = 1015

        private val featureNames = arrayOf(
            "TYRE_PRESSURE_LEFT_FRONT",
            "TYRE_PRESSURE_RIGHT_FRONT",
            "TYRE_PRESSURE_LEFT_REAR",
            "TYRE_PRESSURE_RIGHT_REAR"
        )

        private var instance: TyreDataHolder? = null

        @JvmStatic
        @Synchronized
        fun instance(): TyreDataHolder = instance ?: TyreDataHolder().also { instance = it }
    }

    private val api = AutoDeviceApi.getInstance()

    /**
     * The pressure of the tyre at position (1 to 4); 0 when the device has no reading. A position
     * outside 1..4, or a feature name the api does not know, throws.
     */
    fun tyreValue(position: Int): Int {
        val featureId = api.featureIds[featureNames[position - 1]]!!
        val value = AutoDeviceApi.getInt(TYRE_DEVICE_TYPE, featureId)
        Log.d("TyreDataHolder", "tyreValue position $position is: $value")
        return value
    }
}
