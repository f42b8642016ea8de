/*
 * Lists categories in the shared recycler layout. When the view is created it gets spacing and the
 * adapter. Once the activity is created, the view model's result goes to the state handler, which
 * is handed both the view model's load function and the adapter's submitList to call.
 */
package com.tv.netstream.fragments

import adapters.CategoriesAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tv.netstream.R
import com.tv.netstream.helpers.showState
import com.tv.netstream.databinding.FragmentRecyclerBinding
import app.store.SpacingDecoration
import viewmodels.CategoriesViewModel

class CatsFragment : Fragment(R.layout.fragment_recycler) {

    private val viewModel by viewModels<CategoriesViewModel>()
    private val binding by viewBinding<FragmentRecyclerBinding>()

    private val adapter by lazy {
        CategoriesAdapter()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // The layout's empty message is shared with the channel lists, so the word is swapped
        // here; text without that word stays as it is.
        binding.emptyErrorTxt.apply {
            text = text.toString().replace("channels", "categories")
        }

        binding.recyclerChannels.apply {
            addItemDecoration(SpacingDecoration(requireContext()))
            adapter = this@CatsFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each emitted category list replaces the adapter's list; loading and errors show on the
        // state handler.
        viewModel.result.observe(viewLifecycleOwner) {
            binding.stateHandler.showState(requireActivity(), it, viewModel::load, adapter::submitList)
        }
    }
}
