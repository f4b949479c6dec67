/*
 * Turns each history update into a merge on model, which reads the history itself from the
 * service.
 */
package com.drarotia.launcher.main.applight.appstore.home

import com.sf.base.LightAppOuterClass

internal class LightAppHomeViewModelRequestOnSuccess(
    private val model: LightAppHomeViewModel
) : (List<LightAppOuterClass.LightApp>) -> Unit {

    override fun invoke(list: List<LightAppOuterClass.LightApp>) {
        // with brings the companion into scope so its extension can run on model.
        with(LightAppHomeViewModel) { model.mergeWithHistory() }
    }

}
