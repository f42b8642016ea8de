package com.tv.netstream.fragments

import app.adapters.ChannelAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tv.netstream.App
import com.tv.netstream.R
import com.tv.netstream.activities.MainActivity
import com.tv.netstream.helpers.showState
import com.tv.netstream.models.ChannelItem
import com.tv.netstream.databinding.FragmentRecyclerBinding
import app.store.SpacingDecoration
import viewmodels.MainViewModel

class ChannelFragmentBottom : Fragment(R.layout.fragment_recycler) {

    private val binding by viewBinding<FragmentRecyclerBinding>()
    /**
     * Scoped to the activity, so this MainViewModel instance is the one SearchFragment also uses.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    private val adapter by lazy {
        ChannelAdapter((requireActivity() as MainActivity)::onChannelClicked, false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.recyclerChannels.apply {
            addItemDecoration(SpacingDecoration(requireContext()))
            adapter = this@ChannelFragmentBottom.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The ad manager is handed the activity before channels are requested. Both steps run
        // every time this callback runs.
        App.instance.adManager.showAd(requireActivity())
        viewModel.fetchIfNeeded()

        // Each emitted channel list replaces the adapter's list; loading and errors show on the
        // state handler.
        viewModel.items.observe(viewLifecycleOwner) {
            binding.stateHandler.showState(requireActivity(), it, viewModel::fetchIfNeeded, adapter::submitList)
        }
    }
}
