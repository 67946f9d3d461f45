package com.jalletia.resi_common.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.ui.callback.ImgCallback
import app.ui.callback.MenuAction
import com.google.android.material.snackbar.Snackbar
import com.jalletia.residential.othctablet.R
import commonconfig.CommonBuildConfig
import fragment.FragmentListener
import java.io.File
import javax.inject.Inject
import mu.KLogger
import mu.KotlinLogging
import session.DialogFactory
import session.SessionStore

/**
 * The screen chrome every activity of the app stands on: the app bar with its right-hand button,
 * the progress bar, the side bar with its shortcuts and quick gate controls, the bottom navigation,
 * snackbars, error dialogs and picking a picture. Layout activity_main; subclasses add the
 * navigation.
 */
abstract class BaseActivity : Hilt_BaseActivity() {
    @Inject
    lateinit var navigation: FragmentListener

    @Inject
    lateinit var config: CommonBuildConfig

    @Inject
    lateinit var sessionStore: SessionStore

    val logger: KLogger = KotlinLogging.logger {}

    var fixedRatio = false

    private var menuAction: MenuAction? = null
    private var imgCallback: ImgCallback? = null
    // Where the camera app writes a photo; it answers with no data of its own.
    private var photoUri: Uri? = null
    private val pickImage: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            imgCallback?.onImagePicked(it.data?.data ?: photoUri?.takeIf { _ -> it.resultCode == RESULT_OK })
            imgCallback = null
            photoUri = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<View>(R.id.tv_top_nav_right).setOnClickListener { menuAction?.onAction() }
        findViewById<View>(R.id.btn_side_home_controls).setOnClickListener { goToHomeControls() }
        findViewById<View>(R.id.btn_side_smart_controls).setOnClickListener { goToSmartControls() }
        findViewById<View>(R.id.btn_side_scenes).setOnClickListener { goToScenes() }
        findViewById<View>(R.id.btn_side_cameras).setOnClickListener { goToCameras() }
        findViewById<View>(R.id.btn_side_settings).setOnClickListener { goToSettings() }
        findViewById<View>(R.id.btn_main_gate).setOnClickListener { triggerMainGate() }
        findViewById<View>(R.id.btn_side_gate).setOnClickListener { triggerSideGate() }
        findViewById<View>(R.id.btn_parcel_box).setOnClickListener { triggerParcelBox() }
    }

    /** The "signed in as" line of the side bar. */
    open fun setSignInText(): String = ""

    open fun goToHomeControls() {}
    /** The smart-controls home: tiles for device set-up, routines, scenes and rooms. */
    open fun goToSmartControls() {}
    open fun goToScenes() {}
    open fun goToCameras() {}
    open fun goToSettings() {}
    open fun triggerMainGate() {}
    open fun triggerSideGate() {}
    open fun triggerParcelBox() {}

    // Activities with a layout of their own (e.g. a full-screen player) lack these views.
    private fun show(id: Int, show: Boolean) {
        findViewById<View>(id)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showProgressBar(show: Boolean) = show(R.id.progress_bar, show)

    fun showAppBar(show: Boolean) = show(R.id.app_bar, show)

    open fun showBottomNavBar(show: Boolean) = show(R.id.bottom_nav_view, show)

    fun showCamerasButton(show: Boolean) = show(R.id.btn_side_cameras, show)

    fun showQuickControls(show: Boolean) = show(R.id.quick_controls, show)

    fun showSideBar(show: Boolean) {
        if (show) findViewById<TextView>(R.id.tv_signed_in)?.text = setSignInText()
        show(R.id.side_bar, show)
    }

    fun enableTopNavRight(enable: Boolean) {
        findViewById<View>(R.id.tv_top_nav_right)?.isEnabled = enable
    }

    /**
     * backIcon 1 shows the back arrow. requestIcon picks the right-hand button: 0 none, 2 Add,
     * 4 and 5 Save, others Done; its tap runs onClickCallback.
     */
    fun setMenuBar(backIcon: Int, requestIcon: Int, title: String, onClickCallback: MenuAction?,
                   orderButtonEnabled: Boolean) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        supportActionBar?.setDisplayHomeAsUpEnabled(backIcon == 1)
        toolbar.title = title
        menuAction = onClickCallback
        val right = findViewById<TextView>(R.id.tv_top_nav_right)
        right.visibility = if (requestIcon > 0) View.VISIBLE else View.GONE
        right.text = getString(when (requestIcon) {
            2 -> R.string.menu_add
            4, 5 -> R.string.menu_save
            else -> R.string.menu_done
        })
        right.isEnabled = requestIcon != 4 || orderButtonEnabled || onClickCallback != null
    }

    open fun showSnackBar(message: String, title: String = "", actionString: String = "", runnable: Runnable? = null,
                          duration: Int = Snackbar.LENGTH_LONG) {
        val text = if (title.isEmpty()) message else "$title\n$message"
        Snackbar.make(findViewById(android.R.id.content), text, duration).apply {
            if (actionString.isNotEmpty()) setAction(actionString) { runnable?.run() }
        }.show()
    }

    /** An error dialog; the code only stands in for a message when none is given. */
    fun showErrorMessage(fragment: Fragment? = null, errorCode: Int? = null, title: String = getString(R.string.alert),
                         message: String) {
        logger.debug { "showErrorMessage(${fragment?.javaClass?.simpleName}, $errorCode): $message" }
        DialogFactory.createDialog(title, message.ifEmpty { getString(R.string.error_api) + " ($errorCode)" },
            okText = getString(R.string.ok), setCancelable = true).show(supportFragmentManager, "")
    }

    fun launchCamera(imgCallback: ImgCallback) {
        this.imgCallback = imgCallback
        photoUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", File(cacheDir, "photo.jpg"))
        pickImage.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
    }

    fun launchGallery(imgCallback: ImgCallback, isDocument: Boolean = true) {
        this.imgCallback = imgCallback
        pickImage.launch(Intent(Intent.ACTION_GET_CONTENT).setType(if (isDocument) "*/*" else "image/*"))
    }
}
