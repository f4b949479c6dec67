/*
 * Gson type token for reading a JSON array back as a list of UploadAppInfo.
 */
package com.drarotia.launcher.service.local

import com.google.gson.reflect.TypeToken
import com.drarotia.launcher.service.local.bean.UploadAppInfo

class AppListTypeToken: TypeToken<List<UploadAppInfo>>()
