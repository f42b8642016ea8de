/*
 * Lists channels in a RecyclerView, one row per ChannelItem, with the title as text and the logo
 * loaded by Coil. submitList replaces the whole list, and each bound row wires its click to the
 * caller's onClick with that row's item.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tv.netstream.databinding.ChannelItemBinding
import com.tv.netstream.models.ChannelItem

/** A channel list: logo and title a row; a tap hands the row's channel to onClick. */
class ChannelAdapter(
    private val onClick: (ChannelItem) -> Unit,
    flag: Boolean,
) : RecyclerView.Adapter<ChannelAdapter.Holder>() {

    var items: List<ChannelItem> = emptyList()

    class Holder(val binding: ChannelItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list shows as empty, and the full list is redrawn because no per-item changes are
     * computed.
     */
    fun submitList(list: List<ChannelItem>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ChannelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.channelTitle.text = item.title
        // Coil loads the logo from item.logo into the image view without blocking the bind.
        holder.binding.channelImage.load(item.logo)
        // The listener captures this position's item, so a recycled holder gets a new listener for
        // its new item.
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}
