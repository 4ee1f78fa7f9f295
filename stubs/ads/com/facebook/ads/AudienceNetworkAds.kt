// Stand-in for the Audience Network SDK (no ad server): a load reports an ad at once; views show "Ad".
package com.facebook.ads

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}

interface Ad

interface AdListener {
    fun onAdLoaded(ad: Ad)
}

interface InterstitialAdListener : AdListener

interface NativeAdListener : AdListener

enum class AdSize { BANNER_HEIGHT_50 }

class AdView(context: Context, placementId: String, adSize: AdSize) : TextView(context), Ad {
    fun loadAd() {
        text = "Ad"
    }
}

class InterstitialAd(private val context: Context, placementId: String) : Ad {
    private var listener: InterstitialAdListener? = null

    fun setAdListener(listener: InterstitialAdListener) {
        this.listener = listener
    }

    /**
     * Calls onAdLoaded at once on the caller's thread, whereas the real SDK reports a load later
     * and may report an error instead.
     */
    fun loadAd() = listener?.onAdLoaded(this)

    fun show() = Dialog(context).apply { setContentView(TextView(context).apply { text = "Ad" }) }.show()
}

class NativeBannerAd(context: Context, placementId: String) : Ad {
    private var listener: NativeAdListener? = null

    fun setAdListener(listener: NativeAdListener) {
        this.listener = listener
    }

    fun loadAd() = listener?.onAdLoaded(this)
}

object NativeBannerAdView {
    enum class Type { HEIGHT_100 }

    @JvmStatic
    fun render(context: Context, ad: NativeBannerAd, type: Type): View = TextView(context).apply { text = "Ad" }
}

class NativeAdLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
