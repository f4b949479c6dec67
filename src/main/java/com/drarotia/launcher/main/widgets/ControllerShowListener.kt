/*
 * Animator listener whose end and cancel callbacks only call through to AnimatorListenerAdapter,
 * so attaching it adds no behaviour.
 */
package com.drarotia.launcher.main.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ControllerShowListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
    }
}
