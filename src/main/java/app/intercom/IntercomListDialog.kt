/*
 * Builds a full-screen, non-cancelable dialog that lists intercom devices in a vertical
 * RecyclerView, and shows it as soon as it is constructed. The device list and result listener go
 * to IntercomDeviceAdapter with this dialog. The cancel text and the outer layout each get a
 * CancelDialogListener with the same listener.
 */
package app.intercom

import adapter.IntercomDeviceAdapter
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dialog.DialogResultListener
import app.call2.KeyValue
import res.LayoutIds
import app.drawable.ViewIds

class IntercomListDialog(
    context: Context,
    comelitDeviceList: List<KeyValue>?,
    listener: DialogResultListener?
) : Dialog(context) {
    init {
        // Must run before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(LayoutIds.dialog_intercom_list)
        // The back button does not dismiss it, so closing is left to the listeners below.
        setCancelable(false)
        window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val mainLayout = findViewById<LinearLayout>(ViewIds.mainLayout)
        val rvComelitDeviceList = findViewById<RecyclerView>(ViewIds.rvComelitDeviceList)
        val tvCancel = findViewById<TextView>(ViewIds.tv_cancel)
        rvComelitDeviceList.setHasFixedSize(true)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        rvComelitDeviceList.setLayoutManager(linearLayoutManager)
        // The cast assumes the list's parent in the layout is a LinearLayout, otherwise it throws
        // ClassCastException.
        val params = rvComelitDeviceList.getLayoutParams() as LinearLayout.LayoutParams
        params.gravity = Gravity.CENTER
        tvCancel.setOnClickListener(
            CancelDialogListener(
                listener,
                this,
                0
            )
        )
        // Tagged 1 where the cancel text uses 0.
        mainLayout.setOnClickListener(
            CancelDialogListener(
                listener,
                this,
                1
            )
        )
        rvComelitDeviceList.setAdapter(
            IntercomDeviceAdapter(
                this,
                comelitDeviceList,
                listener
            )
        )
        // Constructing the dialog displays it, so callers need no separate show call.
        show()
    }

}
