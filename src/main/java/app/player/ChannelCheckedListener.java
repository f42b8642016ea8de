package app.player;

import android.widget.CompoundButton;

import com.tv.netstream.activities.PlayerActivity;
import com.tv.netstream.models.Channel;

import app.internal.Checks;
import app.reflect.PropertyRef;
import app.util.AsyncHelper;

/**
 * Each listener is bound to one channel row, and its fields are fixed at construction.
 */
public final class ChannelCheckedListener implements CompoundButton.OnCheckedChangeListener {

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    PropertyRef[] properties = PlayerActivity.propertyRefs;
    PlayerActivity activity = this.activity;
    Checks.checkParameter(activity, "this$0");
    Channel channel = this.channel;
    Checks.checkParameter(channel, "$channel");
    // Only checking a row triggers a switch; unchecking does nothing.
    if (isChecked) {
      // onChannelSelected runs before the switch coroutine is launched.
      this.activity.onChannelSelected();
      AsyncHelper.launch(com.unity3d.scar.adapter.common.f_2.H(activity), null, 0,
        new ChannelSwitchCoroutine(activity, channel, this.position, null), 3);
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
