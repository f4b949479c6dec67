/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the owner on the first call.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpecialViewModelsDefault8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
