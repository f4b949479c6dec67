/*
 * Forwards to the given owner producer and calls it anew on each invocation.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.lifecycle.ViewModelStoreOwner

class SpecialViewModelsDefault7(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
