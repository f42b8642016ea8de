/*
 * Builds the home screen from a slide pager and a channel list; HomeSetupAction makes both
 * adapters, and HomeCallback observes the view model's status. The slider's auto-scroll runs as
 * one coroutine job held in loadJob. onResume starts it when there is more than one slide, and
 * onPause cancels it. loadPageAt starts no second job while the first is still active.
 */
package com.tv.netstream.fragments

import app.adapters.ChannelAdapter
import app.adapters.SlideAdapter
import app.home.callbacks.HomeCallback
import app.home.callbacks.HomeSetupAction
import app.home.callbacks.SlideAutoScroll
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
import kotlinx.coroutines.launch
import viewmodels.MainViewModel

class HomeFragment : Fragment(R.layout.fragment_home) {

    val binding by viewBinding<FragmentHomeBinding>()
    /**
     * Scoped to this fragment, unlike the activity-shared view model used by the search and bottom
     * channel lists.
     */
    val viewModel by viewModels<MainViewModel>()

    val pagerAdapter by lazy {
        HomeSetupAction(this, 2)() as SlideAdapter
    }

    val recyclerAdapter by lazy {
        HomeSetupAction(this, 0)() as ChannelAdapter
    }
    var loadJob: Job? = null

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        binding.viewPagerHome.apply {
            setClipToPadding(false)
            setCurrentItem(0)
            adapter = pagerAdapter
        }

        binding.recyclerHome.apply {
            addItemDecoration(SpacingDecoration(requireContext()))
            adapter = recyclerAdapter
        }

        viewModel.status.observe(viewLifecycleOwner, HomeCallback(this, 1))
    }

    override fun onPause() {
        super.onPause()
        loadJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        binding.viewPagerHome.apply {
            if (pagerAdapter.itemCount > 1) loadPageAt(pagerAdapter.itemCount)
        }
    }

    // Starts paging through the slider unless a paging job is already running
    fun loadPageAt(i: Int) {
        if (loadJob?.isActive == true) {
            return
        }

        // Launched in the view's lifecycle scope, so the job also ends when the view is destroyed,
        // not only on pause.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Wraps to the first page. With 4 pages, every 3 s: 0, 1, 2, 3, 0.
            SlideAutoScroll(this@HomeFragment, i).run(this)
        }
    }
}
