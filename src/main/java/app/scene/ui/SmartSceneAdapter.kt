/*
 * Shows a read-only nested list of a scene's actions, and SceneAdapter creates one for each scene
 * card. Each row reuses the device item layout. It shows the device name, the command upper-cased
 * and an icon picked from the device type, and the toggle is always hidden.
 */
package app.scene.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SceneAction
import ui.SmartDeviceItemBinding

class SmartSceneAdapter : ItemListAdapter<SceneAction, SmartSceneAdapter.SmartSceneActionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartSceneActionHolder {
        val binding = SmartDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmartSceneActionHolder(binding)
    }

    inner class SmartSceneActionHolder(val binding: SmartDeviceItemBinding) : ItemViewHolder<SceneAction>(binding.root) {

        override fun bind(item: SceneAction, position: Int) {
            val item_ = item
            binding.name.text = item_.deviceName
            // uppercase() with no locale argument uses the invariant locale, so "on" shows as
            // "ON".
            binding.status.text = item_.command.uppercase()
            binding.toggle.visibility = View.GONE
            // This uses the same type-to-icon mapping as DeviceAdapter. A null deviceType, such as
            // one DeviceSelectCallback set from an empty type, or an unknown type falls to the
            // switch icon.
            when (item_.deviceType) {
                "BLINDS", "BLINDS_NO_STOP" -> binding.icon.setImageResource(R.drawable.icon_shades_32x32_4x)
                "DIMMER_SWITCH", "COLOR_CONTROL" -> binding.icon.setImageResource(R.drawable.icon_light_32x32_4x)
                "LOCK" -> binding.icon.setImageResource(R.drawable.icon_doorlock_32x32_4x)
                "SMOKE_SENSOR", "MOTION_SENSOR" -> {
                    binding.icon.setImageResource(R.drawable.icon_smokedetector_32x32_4x)
                }
                "AIRCON" -> binding.icon.setImageResource(R.drawable.icon_aircon_32x32_4x)
                "SWITCH" -> binding.icon.setImageResource(R.drawable.icon_switchdevice_32x32_4x)
                else -> binding.icon.setImageResource(R.drawable.icon_switchdevice_32x32_4x)
            }
        }
    }
}
