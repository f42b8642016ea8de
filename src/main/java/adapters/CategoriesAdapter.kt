/*
 * Shows category names in a RecyclerView and turns a tap on a row into a navigation action. The
 * whole list is replaced by submitList and redrawn, and each bound row sets its own title and
 * click listener from the category at its position.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.tv.netstream.R
import com.tv.netstream.databinding.CatItemBinding
import com.tv.netstream.models.Cat

/** The category list; a tap opens the category's channels. */
class CategoriesAdapter : RecyclerView.Adapter<CategoriesAdapter.Holder>() {

    var items: List<Cat> = emptyList()

    class Holder(val binding: CatItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<Cat>?) {
        // A null list shows as empty; no per-item differences are computed, so every row is
        // redrawn.
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cat = items[position]
        holder.binding.root.findViewById<TextView>(R.id.cat_title).text = cat.name
        holder.binding.root.setOnClickListener {
            // The tapped category's name travels as the "cat" argument; findNavController finds
            // the controller that hosts the clicked view.
            it.findNavController().navigate(R.id.action_catFragment_to_channelsFragment, bundleOf("cat" to cat.name))
        }
    }
}
