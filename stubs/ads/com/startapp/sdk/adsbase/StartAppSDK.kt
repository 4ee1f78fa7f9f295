// Stand-in for StartApp's SDK (no ad server): a load reports an ad at once; showAd is a dialog of "Ad".
package com.startapp.sdk.adsbase

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

object StartAppSDK {
    @JvmStatic
    fun init(context: Context, appId: String, returnAdsEnabled: Boolean) {
    }
}

open class Ad

class StartAppAd(private val context: Context) : Ad() {
    fun loadAd(listener: AdEventListener) = listener.onReceiveAd(this)

    fun showAd() = Dialog(context).apply { setContentView(TextView(context).apply { text = "Ad" }) }.show()
}
