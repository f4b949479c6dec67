package com.drarotia.launcher.main.login

import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.account.login.AccountService

/** Whether a user is logged in, as a property; see [AccountService.isLoggedIn]. */
val AccountService.isLoggedIn: Boolean
    get() = isLoggedIn()

/** Configures [dialog] with [block], then shows it; see [CommonDialog.Companion.applyAndShow]. */
fun CommonDialog.Companion.show(dialog: CommonDialog, block: CommonDialog.() -> Unit) {
    applyAndShow(dialog, block)
}
