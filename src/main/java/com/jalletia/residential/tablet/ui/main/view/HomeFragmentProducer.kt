/*
 * A function object that returns the fragment it was built with.
 */
package com.jalletia.residential.tablet.ui.main.view

import androidx.fragment.app.Fragment

class HomeFragmentProducer(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
