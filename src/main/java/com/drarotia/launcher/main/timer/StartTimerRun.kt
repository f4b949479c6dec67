/*
 * Posts the tryRequestLocation bus event once; the function is marked suspend but never suspends.
 */
package com.drarotia.launcher.main.timer

import com.blankj.utilcode.util.BusUtils

suspend fun startTimerRun() {
    BusUtils.post("tryRequestLocation")
}
