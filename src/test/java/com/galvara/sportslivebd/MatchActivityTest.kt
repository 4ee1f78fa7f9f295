package com.galvara.sportslivebd

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.galvara.sportslivebd.activites.MatchActivity
import com.galvara.sportslivebd.activites.PlayActivity
import com.galvara.sportslivebd.activites.WebviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MatchActivityTest {
    private val server = Backend().serve()

    @After
    fun stop() = server.shutdown()

    /** MatchActivity as CategoryFragment opens it for cricket, once its matches have come. */
    private fun start(): MatchActivity {
        Constants.selected_category = "cricket"
        MatchActivity.selected = "cricket"
        val activity = Robolectric.buildActivity(MatchActivity::class.java).setup().get()
        idleUntil { activity.findViewById<RecyclerView>(R.id.recyclerviewMatches).childCount == 2 }
        return activity
    }

    @Test
    fun matchesOfTheCategoryOpenInPlayerOrWebView() {
        val activity = start()
        val request = server.takeRequest()
        assertEquals("/admin_cric_panel/matches.php?category=cricket", request.path)
        assertEquals("cricket", request.getHeader("category"))

        val rows = activity.findViewById<RecyclerView>(R.id.recyclerviewMatches)
        for ((row, screen, url) in listOf(
            Triple(0, PlayActivity::class.java, "https://streams.example/ban-ind.m3u8"),
            Triple(1, WebviewActivity::class.java, "https://streams.example/pak-sl.php"))) {
            rows.getChildAt(row).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("url"))
        }
    }

    @Test
    fun refreshAsksAgainAndAFailureShowsTheToast() {
        val activity = start()
        val refresh = activity.findViewById<View>(R.id.refresh_button)
        refresh.performClick()
        idleUntil { server.requestCount == 2 }
        assertEquals(2, server.requestCount)

        server.shutdown()
        refresh.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error, Try Later!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun playerAndWebViewTakeTheUrlFromTheirExtra() {
        val stream = Intent().putExtra("url", "https://streams.example/a.m3u8")
        val player = Robolectric.buildActivity(PlayActivity::class.java, stream).setup().get()
        val videoView = player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as VideoView
        assertEquals("https://streams.example/a.m3u8", shadowOf(videoView).videoPath)

        val page = Intent().putExtra("url", "https://streams.example/a.php")
        val web = Robolectric.buildActivity(WebviewActivity::class.java, page).setup().get()
        val webView = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://streams.example/a.php", shadowOf(webView).lastLoadedUrl)
    }
}
