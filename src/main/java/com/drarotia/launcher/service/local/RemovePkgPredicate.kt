/*
 * Function object that matches a LocalAppInfo whose pkg equals the given package name.
 */
package com.drarotia.launcher.service.local

import com.drarotia.launcher.service.local.bean.LocalAppInfo

internal class RemovePkgPredicate(private val pkg: String) : (LocalAppInfo) -> Boolean {
    override fun invoke(it: LocalAppInfo): Boolean {
        return it.pkg == pkg
    }
}
