// Stand-in for StartApp's banner (no ad server): a box that shows "Ad".
package com.startapp.sdk.ads.banner

import android.app.Activity
import android.widget.TextView

class Banner(activity: Activity) : TextView(activity) {
    init {
        text = "Ad"
    }
}
