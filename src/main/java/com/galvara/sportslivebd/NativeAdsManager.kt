package com.galvara.sportslivebd

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

/**
 * Loads a native ad into the view it is given: Audience Network's into a NativeAdLayout, AdMob's
 * into a TemplateView.
 */
class NativeAdsManager {

    constructor(context: Context?, nativeAdLayout: NativeAdLayout) {
        val nativeBannerAd = NativeBannerAd(context!!, AdsPojo.facebookNative)
        nativeBannerAd.setAdListener(object : NativeAdListener {
            override fun onAdLoaded(ad: Ad) {
                // a recycled row may still hold the ad of its last bind
                nativeAdLayout.removeAllViews()
                nativeAdLayout.addView(
                    NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100)
                )
            }
        })
        nativeBannerAd.loadAd()
    }

    constructor(context: Context?, templateView: TemplateView) {
        AdLoader.Builder(context!!, AdsPojo.admobNative)
            .forNativeAd { templateView.setNativeAd(it) }
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
