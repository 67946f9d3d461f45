/*
 * Lists the entrance units as TextViews showing each KeyValue's value. A tap passes null, the
 * row's current position and the KeyValue to the DialogResultListener, then dismisses the dialog.
 */
package adapter

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.call2.KeyValue
import com.jalletia.residential.othctablet.R
import dialog.DialogResultListener

/**
 * The entrance units of the intercom list dialog: a tap picks one, reports it and closes the dialog.
 */
class IntercomDeviceAdapter(
    private val dialog: Dialog,
    private val devices: List<KeyValue>?,
    private val listener: DialogResultListener?
) : RecyclerView.Adapter<IntercomDeviceAdapter.Holder>() {

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_intercom_device, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * The !! cannot fail here: for a null list getItemCount reports 0 rows, so no row is ever
         * bound.
         */
        val device = devices!![position]
        holder.name.text = device.value
        holder.name.setOnClickListener {
            // With no listener, a tap only closes the dialog.
            listener?.onResult(null, holder.bindingAdapterPosition, device)
            dialog.dismiss()
        }
    }

    override fun getItemCount() = devices?.size ?: 0
}
