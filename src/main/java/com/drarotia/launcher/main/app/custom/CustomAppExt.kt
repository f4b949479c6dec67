package com.drarotia.launcher.main.app.custom

import com.drarotia.launcher.service.local.LocalAppService

/** Key of the built-in settings entry (see LocalAppService.buildSpecialAppInfo). */
@Suppress("PropertyName")
val LocalAppService.SF_SETTING_PACKAGE_NAME: String
    get() = "local_app_sf_setting"
