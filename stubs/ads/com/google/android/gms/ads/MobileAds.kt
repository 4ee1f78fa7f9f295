// Stand-in for Google Mobile Ads (no ad server): a load reports an ad at once; views show "Ad".
package com.google.android.gms.ads

import android.content.Context
import android.widget.TextView
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    // no mediation adapters here, so the status lists none
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        listener.onInitializationComplete(object : InitializationStatus {
            override val adapterStatusMap = emptyMap<String, AdapterStatus>()
        })
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

enum class AdSize { BANNER }

class AdView(context: Context) : TextView(context) {
    var adUnitId = ""
    var adSize: AdSize? = null

    fun loadAd(request: AdRequest) {
        text = "Ad"
    }
}

class AdLoader private constructor(private val listener: NativeAd.OnNativeAdLoadedListener) {
    /**
     * Hands over an ad at once on the calling thread, whereas the real AdLoader loads in the
     * background and can fail.
     */
    fun loadAd(request: AdRequest) = listener.onNativeAdLoaded(NativeAd())

    class Builder(context: Context, adUnitId: String) {
        private lateinit var listener: NativeAd.OnNativeAdLoadedListener

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { this.listener = listener }
        fun build() = AdLoader(listener)
    }
}
