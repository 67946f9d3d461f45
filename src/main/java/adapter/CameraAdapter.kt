/*
 * Shows each camera's name in a RecyclerView row and passes every tap, with the tapped camera and
 * its current position, to the CategoryClickListener; setItems replaces the whole list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CameraItemBinding
import listeners.CategoryClickListener
import model.Camera

/** The camera list grid: one item per camera; a tap hands the camera to the listener. */
class CameraAdapter(private val listener: CategoryClickListener) :
    RecyclerView.Adapter<CameraAdapter.CameraHolder>() {

    /**
     * Starts empty, so no rows show until setItems is called.
     */
    private var items: List<Camera> = emptyList()

    class CameraHolder(val binding: CameraItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(cameras: List<Camera>) {
        items = cameras
        // No diff is computed, so every row is rebound after a swap.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CameraHolder(CameraItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CameraHolder, position: Int) {
        val camera = items[position]
        holder.binding.name.text = camera.name
        // The position is read at tap time from bindingAdapterPosition, so it stays current if
        // rows have moved since this bind.
        holder.binding.root.setOnClickListener { listener.onItemClick(it, camera, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size
}
