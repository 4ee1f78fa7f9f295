package com.galvara.sportslivebd

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvara.sportslivebd.activites.MainActivity
import com.galvara.sportslivebd.activites.MatchActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.startapp.sdk.ads.banner.Banner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall screen lets all three home rows be laid out as children of the RecyclerView.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MainActivityTest {
    private val backend = Backend()
    private val server = backend.serve()
    private val ads = backend.data.getJSONObject("ads")

    @After
    fun stop() = server.shutdown()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recyclerviewMatches)

    /** MainActivity once its ads config and home rows have come. */
    private fun start(): MainActivity {
        // AdsPojo is a process-wide object whose values can outlive a test, so the flag is cleared
        // to wait for this launch's config.
        AdsPojo.dataloaded = false
        val activity = launch()
        idleUntil { AdsPojo.dataloaded && list(activity).childCount == 3 }
        return activity
    }

    @Test
    fun homeListsTodaysMatchesAndLeadsToTheCategories() {
        val activity = start()
        val rows = list(activity)
        val first = rows.getChildAt(0)
        assertEquals(
            listOf("Bangladesh", "245/6", "India", "0/0", "16 Dec 14:00"),
            listOf(R.id.team1Name, R.id.team1Score, R.id.team2Name, R.id.team2Score, R.id.startDate)
                .map { first.findViewById<TextView>(it).text.toString() })
        // only the exact "yes" shows the live marker
        assertEquals(listOf(true, false, false), (0..2).map { rows.getChildAt(it).findViewById<View>(R.id.isLive).isShown })

        first.performClick()
        // The destination is polled so that navigation posted to the looper has finished before
        // the assert.
        idleUntil { activity.navController.currentDestination!!.id == R.id.categoryFragment }
        assertEquals(R.id.categoryFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun categoriesOpenMatchActivityForTheTappedCategory() {
        val activity = launch()
        // Switches to the category screen as a tap on the bottom item would; two rows come from
        // the categories call.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.categoryFragment
        idleUntil { list(activity).childCount == 2 }
        val rows = list(activity)
        assertEquals(listOf("Cricket", "Football"), (0..1).map { (rows.getChildAt(it) as TextView).text.toString() })

        // Row 1 shows "Football", but the globals must get its lowercase c_text, "football",
        // before MatchActivity starts.
        rows.getChildAt(1).performClick()
        // nextStartedActivity records the start intent without running MatchActivity.
        assertEquals(MatchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("football", Constants.selected_category)
        assertEquals("football", MatchActivity.selected)
    }

    @Test
    fun adConfigPicksTheFirstEnabledNetworkAndShowsItsAds() {
        // Indexed by network number. Network 0 adds no banner, so getChildAt(0) is null and its
        // javaClass is null too.
        val banners = listOf(null, com.google.android.gms.ads.AdView::class.java, com.facebook.ads.AdView::class.java, Banner::class.java)
        for (network in 0..3) {
            // Enables network `network` and every later one. For 2, admob is "false" and facebook
            // and startapp are "true", so taking the first enabled network gives 2. For 0, all
            // three are "false".
            listOf("admob", "facebook", "startapp").forEachIndexed { i, name -> ads.put(name, (network in 1..i + 1).toString()) }
            // Dialogs from earlier loop passes stay counted, so the interstitial check compares
            // against this baseline.
            val dialogs = ShadowDialog.getShownDialogs().size
            val activity = start()
            assertEquals(network, AdsPojo.activeNetwork)
            val banner = activity.findViewById<LinearLayout>(R.id.adView).getChildAt(0)
            assertEquals(banners[network], banner?.javaClass)
            assertEquals(network > 0, banner is TextView && banner.text == "Ad")
            // the interstitial, shown once loaded
            assertEquals(if (network > 0) dialogs + 1 else dialogs, ShadowDialog.getShownDialogs().size)

            // the third home row binds again now that the network is known
            list(activity).adapter!!.notifyDataSetChanged()
            // With a condition that is always true, the looper runs just once, letting the
            // rebinding layout pass happen.
            idleUntil { true }
            val row = list(activity).getChildAt(2)
            val template = row.findViewById<TextView>(R.id.my_template)
            val nativeAdLayout = row.findViewById<ViewGroup>(R.id.native_banner_ad_container)
            // In the third row, only AdMob fills the template and only Audience Network adds one
            // rendered view to the layout.
            assertEquals(network == 1, template.isShown && template.text == "Ad")
            assertEquals(network == 2, nativeAdLayout.isShown && nativeAdLayout.childCount == 1)
        }
    }

    @Test
    fun aConfigMissingAKeyBuildsNoAdManager() {
        // Without startapp_id the config read stops partway, so dataloaded stays false and no
        // banner or interstitial is built.
        ads.remove("startapp_id")
        AdsPojo.dataloaded = false
        // Cleared so the wait below sees this launch's read of a key that comes before the missing
        // one.
        AdsPojo.facebookIntertesial = ""
        val activity = launch()
        // the keys before the missing one are read
        idleUntil { AdsPojo.facebookIntertesial != "" }
        assertFalse(AdsPojo.dataloaded)
        assertEquals(0, activity.findViewById<LinearLayout>(R.id.adView).childCount)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
    }

    @Test
    fun anyMenuItemSharesTheStoreLink() {
        val activity = launch()
        // Share starts a chooser, so the send intent is read from the chooser's EXTRA_INTENT.
        shadowOf(activity).clickMenuItem(R.id.share)
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/store/apps/details?id=com.galvara.sportslivebd"))
    }

    @Test
    fun backShowsTheExitPrompt() {
        val activity = launch()
        activity.onBackPressed()
        // main_dialog is the exit prompt: No dismisses it, and Rate us opens the store page.
        val prompt = activity.main_dialog
        assertTrue(prompt.isShowing)
        prompt.findViewById<Button>(R.id.no).performClick()
        assertFalse(prompt.isShowing)

        // A second back press shows the prompt again after No dismissed it.
        activity.onBackPressed()
        activity.main_dialog.findViewById<Button>(R.id.rateus).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("http://play.google.com/store/apps/details?id=com.galvara.sportslivebd", store.dataString)
    }
}
