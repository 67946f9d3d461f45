/*
 * Supplies a ViewModelStore by calling the producer and casting its result to ViewModelStoreOwner,
 * which throws ClassCastException for any other type.
 */
package com.jalletia.residential.tablet.ui.main.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class HomeViewModelStoreProducer(private val ownerProducer: () -> Any) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
