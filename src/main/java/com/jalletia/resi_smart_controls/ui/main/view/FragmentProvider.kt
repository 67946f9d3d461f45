/*
 * Returns the wrapped fragment, typed as Any, on every call.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
