/*
 * Updates UpdateActivity's progress views from one UiTask snapshot: speed, percentage, bytes done
 * out of total, and estimated seconds left.
 */
package app.support

import android.app.Activity
import app.task.UiTask
import com.tv.netstream.R
import com.tv.netstream.activities.UpdateActivity

/** Work run on an activity's UI thread; kind 27 shows a download's progress on UpdateActivity. */
class ActivityRunnable(private val activity: Activity, private val kind: Int, private val task: UiTask) : Runnable {
    override fun run() {
        val screen = activity as UpdateActivity
        // An unknown total of -1 becomes 0, which sets the bar to 0%.
        val total = task.total.coerceAtLeast(0)
        // Seconds left are the remaining bytes divided by speed: total 1000, current 400 and speed
        // 200 give 3. A speed of 0 gives 0 and avoids division by zero.
        val left = if (task.speed > 0) (total - task.current).coerceAtLeast(0) / task.speed else 0
        screen.binding.apply {
            speedText.text = screen.getString(R.string.speed_txt, size(task.speed))
            // Long arithmetic before the cast: 400 * 100 / 1000 = 40.
            progressBar.progress = if (total > 0) (task.current * 100 / total).toInt() else 0
            percentText.text = "${progressBar.progress}%"
            progressText.text = screen.getString(R.string.dp_txt, size(task.current), size(total))
            titleText.text = screen.getString(R.string.tr_txt, "$left second")
        }
    }

    /**
     * 1 shl 20 is 1048576, so 1572864 shows as 1.5MB, 2048 as 2.0KB and 500 as 500B.
     */
    private fun size(bytes: Long) = when {
        bytes >= 1 shl 20 -> "%.1fMB".format(bytes / 1048576.0)
        bytes >= 1024 -> "%.1fKB".format(bytes / 1024.0)
        else -> "${bytes}B"
    }
}
