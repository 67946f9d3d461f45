package callback

import android.view.View

/**
 * A scene row: run the scene, or open it for editing.
 */
interface SceneCallback {
    fun onRunScene(view: View?, data: Any?, position: Int)

    fun onManageScene(view: View?, data: Any?, position: Int)
}
