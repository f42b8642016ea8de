package com.tv.netstream.fragments

import adapters.ChannelsAdapter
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

    private val binding by viewBinding<FragmentRecyclerBinding>()
    /**
     * Shares the activity's MainViewModel, so this search list uses the same pager as the
     * activity's other fragments.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    private val adapter by lazy {
        ChannelsAdapter()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.recycler.apply {
            addItemDecoration(SpacingDecoration(requireContext()))
            adapter = this@SearchFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // asLiveData collects the flow only while this observer is active; each emitted list
        // replaces the adapter's content.
        viewModel.pager.asLiveData().observe(this) {
            adapter.submitList(it)
        }
    }
}
