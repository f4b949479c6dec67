/*
 * Function object that, when invoked, shows the dialog held by the given ProgressHelper.
 */
package com.drarotia.launcher.main.widgets

internal class ProgressDialogWrapperShowAction(
    private val helper: ProgressHelper
) : () -> Unit {

    override fun invoke() {
        helper.dialog.show()
    }
}
