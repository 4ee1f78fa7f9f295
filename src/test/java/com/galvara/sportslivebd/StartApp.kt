package com.galvara.sportslivebd

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.galvara.sportslivebd.activites.MainActivity
import com.galvara.sportslivebd.adapters.HomePageAdapter
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (README), not a test: Robolectric, the app's host here, starts MainActivity against
 * the backend stand-in; this prints the rows that the home screen lists and the ad network that became active.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        Backend().serve()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerviewMatches)
        idleUntil { AdsPojo.dataloaded && list.adapter != null }
        (list.adapter as HomePageAdapter).posts.forEach(::println)
        println("active ad network: ${AdsPojo.activeNetwork}")
    }
}

/** Runs the main looper at least once, then until done or ten seconds pass. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    } while (!done() && System.currentTimeMillis() < end)
}
