/*
 * Callback for attaching either a VLC video layout or a plain view to a given camera.
 */
package app.player

import android.view.View
import model.Camera
import org.videolan.libvlc.util.VLCVideoLayout

interface VideoLayoutCallback{
    fun attachLayout(vlcVideoLayoutView: VLCVideoLayout,camera: Camera)
    fun attachView(videoMeshView: View,camera: Camera)
}
