/*
 * Runs MatchActivity, PlayActivity and WebviewActivity under Robolectric, each test with a Backend
 * server that @After shuts down. The first test sets the category as CategoryFragment would, then
 * checks the request, the row taps and refresh. The second points api.url at a server that answers
 * 500. The third starts the player and the web view directly with a url extra.
 */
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
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
    /**
     * serve() also sets api.url, which the second test replaces with its failing server.
     */
    private val server = Backend().serve()

    @After
    fun stop() = server.shutdown()

    @Test
    fun matchesOfTheCategoryOpenInPlayerOrWebViewAndRefreshAsksAgain() {
        // as CategoryFragment opens it for cricket
        Constants.selected_category = "cricket"
        MatchActivity.selected = "cricket"
        val activity = Robolectric.buildActivity(MatchActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerviewMatches)
        idleUntil { rows.childCount == 2 }
        // takeRequest gives the first recorded request, the matches call made at launch.
        val request = server.takeRequest()
        // The category goes both as a query parameter and as the header that ApiInterface takes
        // from MatchActivity.selected.
        assertEquals("/admin_cric_panel/matches.php?category=cricket", request.path)
        assertEquals("cricket", request.getHeader("category"))

        // Row 0's stream url opens the player, and row 1's page url opens the web view.
        for ((row, screen, url) in listOf(
            Triple(0, PlayActivity::class.java, "https://streams.example/ban-ind.m3u8"),
            Triple(1, WebviewActivity::class.java, "https://streams.example/pak-sl.php"))) {
            rows.getChildAt(row).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("url"))
        }

        activity.findViewById<View>(R.id.refresh_button).performClick()
        // Refresh repeats the matches call, which is the second request this server records.
        idleUntil { server.requestCount == 2 }
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anErrorStatusShowsTheToastButNotOnceTheScreenIsGone() {
        val failing = MockWebServer()
        failing.enqueue(MockResponse().setResponseCode(500))
        // Replaces the url that serve() set, so this screen's matches call gets the 500.
        System.setProperty("api.url", failing.url("/").toString())
        Robolectric.buildActivity(MatchActivity::class.java).setup()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error, Try Later!", ShadowToast.getTextOfLatestToast())

        // the next request waits until the server stops, after the screen has gone
        Robolectric.buildActivity(MatchActivity::class.java).setup().destroy()
        failing.shutdown()
        // The sleep lets the failing call's callback be queued; the count must stay at the first
        // screen's one toast.
        Thread.sleep(1000)
        idleUntil { true }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun playerAndWebViewTakeTheUrlFromTheirExtra() {
        val stream = Intent().putExtra("url", "https://streams.example/a.m3u8")
        val player = Robolectric.buildActivity(PlayActivity::class.java, stream).setup().get()
        // Each activity's view is the only child of android.R.id.content.
        val videoView = player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as VideoView
        assertEquals("https://streams.example/a.m3u8", shadowOf(videoView).videoPath)

        val page = Intent().putExtra("url", "https://streams.example/a.php")
        val web = Robolectric.buildActivity(WebviewActivity::class.java, page).setup().get()
        val webView = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://streams.example/a.php", shadowOf(webView).lastLoadedUrl)
    }
}
