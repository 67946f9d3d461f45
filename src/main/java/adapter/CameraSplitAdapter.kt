/*
 * Binds each camera to a tile and, when VLC is enabled, keeps one VlcPlayerController per tile in
 * two maps: one keyed by adapter position and one by holder. A bind makes a new player only when
 * the position has none or its player is not this holder's. Recycling a holder destroys that
 * holder's player. setItems destroys every player. pauseAll only stops playback and keeps the
 * players.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VlcPlayerBinding
import app.player.VideoLayoutCallback
import app.vlc.player.ClickingExpandMessage
import app.vlc.player.LoggerProvider.log
import app.vlc.player.VlcPlayerController
import model.Camera

/**
 * A page of live tiles: one VlcPlayerController per camera when VLC is enabled (else the tile
 * shows only the name and the expand button, which opens the full-screen view).
 */
class CameraSplitAdapter(private val callback: VideoLayoutCallback, private val enableVlc: Boolean) :
    RecyclerView.Adapter<CameraSplitAdapter.TileHolder>() {

    private var items: List<Camera> = emptyList()
    /**
     * Players by adapter position; getPlayers hands out this same map, not a snapshot.
     */
    private val players = HashMap<Int, VlcPlayerController>()
    /**
     * The holder-to-player link; both maps must hold the same player objects, so every removal
     * below drops the player from both.
     */
    private val holderPlayers = HashMap<TileHolder, VlcPlayerController>()

    class TileHolder(val binding: VlcPlayerBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(cameras: List<Camera>) {
        // The old players are destroyed first, because their positions would otherwise point at
        // the cameras of the new list.
        releaseAll()
        items = cameras
        notifyDataSetChanged()
    }

    /** The players made so far, by position. */
    fun getPlayers(): Map<Int, VlcPlayerController> = players

    fun pauseAll() = players.values.forEach { it.stopPlayback() }

    fun releaseAll() {
        players.values.forEach { it.destroy() }
        players.clear()
        holderPlayers.clear()
    }

    override fun onViewRecycled(holder: TileHolder) {
        // Dropping the player from both maps means the next bind at that position makes a fresh
        // one.
        holderPlayers.remove(holder)?.let { players.values.remove(it); it.destroy() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TileHolder(VlcPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TileHolder, position: Int) {
        val camera = items[position]
        holder.binding.name.text = camera.name
        holder.binding.expandButton.setOnClickListener {
            log.debug(ClickingExpandMessage)
            callback.attachView(it, camera)
        }
        holder.binding.controls.visibility = if (enableVlc) View.VISIBLE else View.GONE
        // A player is kept only when this position's player is the one this holder already shows.
        // Example: holder H, last bound at position 2, is now bound at position 4. H's old player
        // and position 4's player, if another holder has it, are both destroyed and replaced.
        if (enableVlc && (players[position] == null || players[position] !== holderPlayers[holder])) {
            holderPlayers.remove(holder)?.let { players.values.remove(it); it.destroy() }
            players.remove(position)?.let { holderPlayers.values.remove(it); it.destroy() }
            val player = VlcPlayerController(holder.binding, camera, callback, false)
            players[position] = player
            holderPlayers[holder] = player
            // The callback gets the video view only when a new player was made.
            callback.attachLayout(holder.binding.videoView, camera)
        }
    }

    override fun getItemCount() = items.size
}
