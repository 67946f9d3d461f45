/*
 * Callback contract that receives a fragment, possibly null, on attach.
 */
package fragment

import androidx.fragment.app.Fragment

interface FragmentListener {
    fun onFragmentAttached(fragment: Fragment?)
}
