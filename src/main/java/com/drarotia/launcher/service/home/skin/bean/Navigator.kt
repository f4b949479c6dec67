/*
 * Keep-annotated data holder with nine mutable String fields, one per navigator entry, such as
 * home, map, music and volume.
 */
package com.drarotia.launcher.service.home.skin.bean

import androidx.annotation.Keep

@Keep
data class Navigator(
    var airCondition: String,
    var home: String,
    var lock: String,
    var map: String,
    var mapPip: String,
    var music: String,
    var news: String,
    var orientation: String,
    var volume: String
)
