/*
 * Feeds the home slider's pages from a list of Slide, loading each image with Coil. Both callbacks
 * come from the caller: one receives a tapped slide's link string, the other the item count after
 * every submitList.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tv.netstream.databinding.SliderItemsBinding
import com.tv.netstream.models.Slide

/** The home slider's pages; a tap hands the slide's link on, a new list its count. */
class SlideAdapter(
    private val onSlideClick: (String) -> Unit,
    private val onCountChanged: (Int) -> Unit,
) : RecyclerView.Adapter<SlideAdapter.Holder>() {

    var items: List<Slide> = emptyList()

    class Holder(val binding: SliderItemsBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<Slide>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
        // The count is reported after the redraw is requested, also for a null list, which reports
        // 0.
        onCountChanged(items.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SliderItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val slide = items[position]
        holder.binding.image.load(slide.image)
        // Only the link string is handed on, not the Slide.
        holder.binding.root.setOnClickListener { onSlideClick(slide.link) }
    }
}
