/*
 * When invoked, supplies a message with the activity's current fixedRatio value.
 */
package com.jalletia.resi_common.ui.base

class FixedRatioLogger(private val activity: BaseActivity) : () -> Any{
    override fun invoke(): Any = "Fixed Ratio: " + activity.fixedRatio
}
