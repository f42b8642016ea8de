/*
 * Reacts when a channel toggle in the player screen becomes checked. It notifies the activity,
 * then launches a coroutine on the activity's lifecycle scope that switches to the stored channel
 * and list position. Unchecking does nothing.
 */
package app.player;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import com.tv.netstream.activities.PlayerActivity;
import com.tv.netstream.models.Channel;

import app.internal.Checks;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChannelCheckedListener implements CompoundButton.OnCheckedChangeListener {

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    PlayerActivity activity = this.activity;
    Checks.checkParameter(activity, "this$0");
    Channel channel = this.channel;
    Checks.checkParameter(channel, "$channel");
    if (isChecked) {
      // The activity is told of the selection before the switch coroutine is launched, so this
      // call always comes first.
      this.activity.onChannelSelected();
      // Because it runs on the lifecycle scope, the switch is cancelled along with that scope when
      // the activity is destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> ChannelSwitchCoroutineKt.switchChannel(activity, channel, this.position, continuation));
    }
  }

  public final PlayerActivity activity;
  public final Channel channel;
  public final int position;

  public ChannelCheckedListener(PlayerActivity activity, Channel channel, int position) {
    this.activity = activity;
    this.channel = channel;
    this.position = position;
  }
}
