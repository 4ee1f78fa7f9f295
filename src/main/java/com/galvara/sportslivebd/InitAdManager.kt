package com.galvara.sportslivebd

import android.app.Activity
import com.startapp.sdk.adsbase.StartAppSDK

/**
 * Starts the StartApp SDK when it is the active network.
 */
class InitAdManager(activity: Activity) {
    init {
        if (AdsPojo.activeNetwork == 3) {
            StartAppSDK.init(activity, AdsPojo.startappId, false)
        }
    }
}
