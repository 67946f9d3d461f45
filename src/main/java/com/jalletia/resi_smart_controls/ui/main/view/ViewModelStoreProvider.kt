/*
 * Calls owner on every invoke and casts its result to ViewModelStoreOwner; a result of any other
 * type throws ClassCastException.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: () -> Any) : () -> Any {
    override fun invoke(): Any {
        return (owner() as ViewModelStoreOwner).viewModelStore
    }
}
