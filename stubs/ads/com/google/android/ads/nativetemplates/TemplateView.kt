// Stand-in for AdMob's native template view: a box that shows "Ad" once it has an ad.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun setNativeAd(nativeAd: NativeAd) {
        text = "Ad"
    }
}
