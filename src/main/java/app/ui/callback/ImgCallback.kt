package app.ui.callback

import android.net.Uri

/** Receives the picture taken or the file picked, or null when the user backed out. */
fun interface ImgCallback {
    fun onImagePicked(uri: Uri?)
}
