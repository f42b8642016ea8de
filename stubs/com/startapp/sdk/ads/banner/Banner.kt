// Stand-in for the StartApp SDK's banner (not served): an empty view that never fills by itself.
package com.startapp.sdk.ads.banner

import android.app.Activity
import android.widget.FrameLayout

class Banner(activity: Activity) : FrameLayout(activity)
