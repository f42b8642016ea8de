/*
 * Shows search results from the pager flow of the view model shared with the activity, with the
 * flow converted to LiveData. One SearchCallback is the adapter's click handler and another
 * observes each emission.
 */
package com.tv.netstream.fragments

import app.adapters.ChannelAdapter
import app.home.callbacks.SearchCallback
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tv.netstream.R
import com.tv.netstream.databinding.FragmentRecyclerBinding
import app.store.SpacingDecoration
import viewmodels.MainViewModel

class SearchFragment : Fragment(R.layout.fragment_recycler) {

    val binding by viewBinding<FragmentRecyclerBinding>()
    private val viewModel by activityViewModels<MainViewModel>()

    val adapter by lazy {
        ChannelAdapter(SearchCallback(this, 0), false)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.recyclerChannels.apply {
            addItemDecoration(SpacingDecoration(requireContext()))
            adapter = this@SearchFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment itself, not its view, is the lifecycle owner here, so observation lasts
        // until the fragment is destroyed.
        viewModel.pager.asLiveData().observe(this, SearchCallback(this, 1))
    }
}
