package app.player;

import android.app.Activity;

import com.tv.netstream.activities.UpdateActivity;

import app.support.ActivityRunnable;
import app.task.UiTask;

/**
 * Holds the activity that tasks are run on.
 */
public final class UiPoster {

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

    public final void post(UiTask task) {
        Activity activity = this.activity;
        // runOnUiThread runs the task at once on the UI thread and queues it from any other
        // thread.
        activity.runOnUiThread(new ActivityRunnable(activity, 27, task));
    }
}
