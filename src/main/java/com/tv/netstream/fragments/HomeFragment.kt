package com.tv.netstream.fragments

import adapters.ChannelsAdapter
import adapters.SliderAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tv.netstream.R
import com.tv.netstream.databinding.FragmentHomeBinding
import app.store.SpacingDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodels.MainViewModel

class HomeFragment : Fragment(R.layout.fragment_home) {

    private val binding by viewBinding<FragmentHomeBinding>()
    /**
     * Fragment-scoped, so this is a separate MainViewModel from the one the activity and its
     * shared fragments use.
     */
    private val viewModel by viewModels<MainViewModel>()

    private val pagerAdapter by lazy {
        SliderAdapter()
    }

    private val recyclerAdapter by lazy {
        ChannelsAdapter()
    }
    private var loadJob: Job? = null

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.pager.apply {
            // Lets neighbouring pages show inside the pager's padding.
            setClipToPadding(false)
            setCurrentItem(0)
            adapter = pagerAdapter
        }

        binding.recycler.apply {
            addItemDecoration(SpacingDecoration(requireContext()))
            adapter = recyclerAdapter
        }

        viewModel.homeData.observe(viewLifecycleOwner) {
            pagerAdapter.submitList(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-advance while the screen is not in front; the isActive guard then lets
        // onResume start a new job.
        loadJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        binding.pager.apply {
            // Auto-advance starts only if the slider already holds more than one page at resume.
            // The count is fixed for that job's lifetime.
            if (pagerAdapter.itemCount > 1) loadPageAt(pagerAdapter.itemCount)
        }
    }

    // Starts paging through the slider unless a paging job is already running
    private fun loadPageAt(i: Int) {
        if (loadJob?.isActive == true) {
            return
        }

        // The view lifecycle scope also cancels the loop when the view is destroyed.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                delay(3000L)
                // Wraps to the first page. With 4 pages, every 3 s: 0, 1, 2, 3, 0. The divisor
                // must be positive, which the caller's check ensures.
                binding.pager.currentItem = (binding.pager.currentItem + 1) % i
            }
        }
    }
}
