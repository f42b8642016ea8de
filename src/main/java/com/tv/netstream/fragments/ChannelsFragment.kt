/*
 * Shows a channel list whose taps go to the hosting MainActivity, so the cast in the adapter fails
 * anywhere else. When the view is created it gets spacing and the adapter. The view model's data
 * is observed after the activity is created and reaches the adapter through the state handler.
 */
package com.tv.netstream.fragments

import app.adapters.ChannelAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tv.netstream.R
import com.tv.netstream.activities.MainActivity
import com.tv.netstream.helpers.showState
import com.tv.netstream.databinding.FragmentRecyclerBinding
import app.store.SpacingDecoration
import viewmodels.ChannelsViewModel

class ChannelsFragment : Fragment(R.layout.fragment_recycler) {

    private val binding by viewBinding<FragmentRecyclerBinding>()
    private val viewModel by viewModels<ChannelsViewModel>()

    /**
     * Built lazily on first use in onViewCreated, once per fragment instance, so it outlives a
     * recreated view.
     */
    private val adapter by lazy {
        ChannelAdapter((requireActivity() as MainActivity)::onChannelClicked, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.recyclerChannels.apply {
            addItemDecoration(SpacingDecoration(requireContext()))
            adapter = this@ChannelsFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each emitted channel list replaces the adapter's list, with loading and errors on the
        // state handler; the fragment's view is the observer's lifecycle owner.
        viewModel.data.observe(viewLifecycleOwner) {
            binding.stateHandler.showState(requireActivity(), it, viewModel::loadData, adapter::submitList)
        }
    }
}
