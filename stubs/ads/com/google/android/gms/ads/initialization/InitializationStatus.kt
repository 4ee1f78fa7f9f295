// Stand-in for Google Mobile Ads' initialization types.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

interface InitializationStatus {
    val adapterStatusMap: Map<String, AdapterStatus>
}

/**
 * Unlike the real AdapterStatus, this has no initialization state.
 */
interface AdapterStatus {
    val description: String
    val latency: Int
}
