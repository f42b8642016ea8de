package app.home.callbacks

import com.tv.netstream.fragments.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Moves the slide pager on every three seconds, wrapping back to the first
 * slide, for as long as the scope's job is active.
 */
class SlideAutoScroll(
    private val fragment: HomeFragment,
    private val slideCount: Int,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val job = coroutineScope.coroutineContext[Job]
        // Returns at once if the job was cancelled before the first wait.
        if (job != null && !job.isActive) return

        delay(3_000)
        while (true) {
            val pager = fragment.binding.viewPagerHome
            // After the last index, slideCount - 1, the pager goes back to 0. With 3 slides the
            // order is 0, 1, 2, 0.
            pager.setCurrentItem(
                if (pager.currentItem == slideCount - 1) 0 else pager.currentItem + 1,
                true,
            )

            val currentJob = coroutineScope.coroutineContext[Job]
            // The job is checked again after every move, before the next wait.
            if (currentJob != null && !currentJob.isActive) return
            delay(3_000)
        }
    }

}
