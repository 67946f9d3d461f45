package app.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import com.bumptech.glide.Glide
import listeners.CategoryClickListener

/**
 * The scene logos offered by the logo picker, loaded from their URLs; the current one is marked.
 * A tap picks the logo's URL.
 */
class LogoListAdapter(
    private val context: Context,
    private val callback: CategoryClickListener,
    private val selectedLogo: String
) : ItemListAdapter<String, LogoListAdapter.LogoHolder>() {

    fun setLogos(logos: ArrayList<String>) = setItems(logos)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogoHolder =
        LogoHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_logo, parent, false))

    inner class LogoHolder(view: android.view.View) : ItemViewHolder<String>(view) {
        private val logo: ImageView = view.findViewById<ImageView>(R.id.img_logo)!!

        override fun bind(item: String, itemPosition: Int) {
            val url = item
            Glide.with(context).load(url).into(logo)
            itemView.isSelected = url == selectedLogo
            itemView.setOnClickListener { callback.accept(it, url, itemPosition) }
        }
    }
}
