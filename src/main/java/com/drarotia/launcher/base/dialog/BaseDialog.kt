/*
 * A dialog base that applies AppUtils2's window style when constructed and shows itself inside
 * AppUtils2.runWithWindowFlag.
 */
package com.drarotia.launcher.base.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import app.theme3.AppUtils2

open class BaseDialog(context: Context) : AppCompatDialog(context) {

    init {
        AppUtils2.applyWindowStyle(this)
    }

    override fun show() {
        AppUtils2.runWithWindowFlag(this) {
            super.show()
        }
    }
}
