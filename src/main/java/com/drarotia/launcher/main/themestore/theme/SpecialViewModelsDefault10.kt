/*
 * Picks the view-model factory. It uses the default factory of the lazily resolved owner when that
 * owner offers one. Otherwise it uses the fragment's default factory.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SpecialViewModelsDefault10(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ownerDelegate.value.let { owner ->
            val factory = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // Fallback for an owner that does not implement
                // HasDefaultViewModelProviderFactory.
                fragment.defaultViewModelProviderFactory
            }
            factory
        }
    }
}
