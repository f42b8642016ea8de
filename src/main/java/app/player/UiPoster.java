package app.player;

import android.app.Activity;

import com.tv.netstream.activities.UpdateActivity;

import app.support.ActivityRunnable;
import app.task.UiTask;

import com.drake.net.interfaces.ProgressListener;

/**
 * Holds the activity that tasks are run on; as a download's progress listener it posts the
 * progress at most once an interval, and always the last one.
 */
public final class UiPoster implements ProgressListener {

    public final UpdateActivity activity;
    public final long interval;
    public long lastTime;
    public long lastValue;

    public  UiPoster(UpdateActivity activity) {
      super();
      this.activity = activity;
      this.lastTime = 0;
      this.interval = 500;
    }

    @Override
    public final void onProgress(long current, long total) {
        long now = System.currentTimeMillis();
        if (now - lastTime < interval && current != total) {
            return;
        }
        // Speed in bytes a second since the last post.
        post(new UiTask(current, total, (current - lastValue) * 1000 / Math.max(1, now - lastTime)));
        lastTime = now;
        lastValue = current;
    }

    public final void post(UiTask task) {
        Activity activity = this.activity;
        // runOnUiThread runs the task at once on the UI thread and queues it from any other
        // thread.
        activity.runOnUiThread(new ActivityRunnable(activity, 27, task));
    }
}
