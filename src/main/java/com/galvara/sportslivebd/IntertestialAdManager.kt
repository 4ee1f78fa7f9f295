/*
 * Starts an interstitial load for the network in AdsPojo.activeNetwork and shows the ad from that
 * network's load callback, so an ad appears only after its load reports success. A failed load
 * shows nothing, and a value other than 1 to 3 does nothing. Each ad object lives only in a local
 * or its callback.
 */
package com.galvara.sportslivebd

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

/**
 * Loads the active network's interstitial and shows it once loaded.
 */
class IntertestialAdManager(activity: Activity) {
    init {
        when (AdsPojo.activeNetwork) {
            1 -> InterstitialAd.load(
                activity, AdsPojo.admobIntertestialId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        interstitialAd.show(activity)
                    }
                })
            2 -> {
                val interstitialAd = com.facebook.ads.InterstitialAd(activity, AdsPojo.facebookIntertesial)
                interstitialAd.setAdListener(object : InterstitialAdListener {
                    override fun onAdLoaded(ad: Ad) {
                        interstitialAd.show()
                    }
                })
                // The listener is set first because the load reports to whichever listener is set,
                // and one added afterwards could miss an ad that arrives at once.
                interstitialAd.loadAd()
            }
            3 -> {
                val startAppAd = StartAppAd(activity)
                startAppAd.loadAd(object : AdEventListener {
                    override fun onReceiveAd(ad: com.startapp.sdk.adsbase.Ad) {
                        startAppAd.showAd()
                    }
                })
            }
        }
    }
}
