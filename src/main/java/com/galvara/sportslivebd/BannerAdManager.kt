/*
 * Picks a banner view by AdsPojo.activeNetwork and adds it to the container. AdMob and Audience
 * Network also start a load. Any value other than 1 to 3 adds nothing.
 */
package com.galvara.sportslivebd

import android.app.Activity
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.startapp.sdk.ads.banner.Banner

/**
 * Puts the active network's banner into container.
 */
class BannerAdManager(activity: Activity, container: LinearLayout) {
    init {
        // The network is read once, at construction, so build this after the ads config has set
        // activeNetwork; a later change is not seen.
        when (AdsPojo.activeNetwork) {
            1 -> {
                val adView = AdView(activity)
                adView.adUnitId = AdsPojo.admobBannerid
                adView.adSize = AdSize.BANNER
                container.addView(adView)
                adView.loadAd(AdRequest.Builder().build())
            }
            2 -> {
                val adView = com.facebook.ads.AdView(
                    activity, AdsPojo.facebookBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50
                )
                container.addView(adView)
                adView.loadAd()
            }
            3 -> container.addView(Banner(activity))
        }
    }
}
