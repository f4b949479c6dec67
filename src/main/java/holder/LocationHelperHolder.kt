package holder

import app.location3.LocationHelper

/** The one LocationHelper the weather and calendar cards share; made on first use after the location grant. */
object LocationHelperHolder {

    @JvmField
    var helper: LocationHelper? = null
}
