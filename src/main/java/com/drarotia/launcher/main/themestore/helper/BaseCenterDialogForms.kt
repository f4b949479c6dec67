package com.drarotia.launcher.main.themestore.helper

/** Whether back closes the dialog; the value [BaseCenterDialog] passes to setCancelable. */
var BaseCenterDialog.cancelableOnBack: Boolean
    get() = cancelable
    set(value) {
        cancelable = value
    }
