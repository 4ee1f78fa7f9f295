/*
 * Hosts the app's navigation screen and sets up ads from a JSON configuration fetched over the
 * network. onCreate connects the nav host's controller to the bottom navigation bar, starts the
 * Facebook Audience Network and AdMob SDKs, then calls getAllData. getAllData loads the config
 * through a Volley queue held in the companion object, copies its fields into AdsPojo and picks
 * one active network. It then builds the ad managers and a banner manager bound to the adView
 * container. Back presses open a custom exit dialog instead of navigating back.
 */
package com.galvara.sportslivebd.activites

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galvara.sportslivebd.AdsPojo
import com.galvara.sportslivebd.BannerAdManager
import com.galvara.sportslivebd.InitAdManager
import com.galvara.sportslivebd.IntertestialAdManager
import com.galvara.sportslivebd.R
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    lateinit var navController: NavController
    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var main_dialog: Dialog
    private val TAG = "SplashActivity"

    /**
     * The queue is shared by every instance of this activity and is created lazily on the first
     * getAllData call. It is built from applicationContext, so it does not hold a reference to an
     * activity.
     */
    companion object {
        private var queue: RequestQueue? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The layout must contain a NavHostFragment with this id. If it does not, the !! on the
        // next line throws a NullPointerException.
        val navHostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment?
        navController = navHostFragment!!.navController
        // ui
        setSupportActionBar(findViewById(R.id.toolbar))
        val bottomNavigationView =
            findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigationView.setupWithNavController(navController)
        val mAdView = findViewById<LinearLayout>(R.id.adView)
        //for facebook
        AudienceNetworkAds.initialize(this@MainActivity)
        //for admob
        MobileAds.initialize(this@MainActivity) { status ->
            val statusMap = status.adapterStatusMap
            // Runs once AdMob initialization completes and logs one line for each mediation
            // adapter it reports.
            for (adapterClass in statusMap.keys) {
                val adapterStatus = statusMap[adapterClass]
                Log.d(
                    "MyApp", String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, adapterStatus!!.description, adapterStatus.latency
                    )
                )
            }
        }
        getAllData()
    }

    fun getAllData() {
        // A JVM system property named ads.url overrides the built-in address when it is set.
        val url = System.getProperty("ads.url", "https://config-host.example/multiple_app/sports/ads.json")
        val stringRequest = StringRequest(url, { response ->
            try {
                // Any missing key makes getString throw a JSONException. The catch below handles
                // it, so none of the later assignments or manager setup run.
                val jsonObject = JSONObject(response)
                AdsPojo.admob = jsonObject.getString("admob")
                AdsPojo.facebook = jsonObject.getString("facebook")
                AdsPojo.startapp = jsonObject.getString("startapp")
                AdsPojo.admobNative = jsonObject.getString("admob_native")
                AdsPojo.admobBannerid = jsonObject.getString("admob_bannerid")
                AdsPojo.admobIntertestialId = jsonObject.getString("admob_intertestial_id")
                AdsPojo.facebookBanner = jsonObject.getString("facebook_banner")
                AdsPojo.facebookIntertesial = jsonObject.getString("facebook_intertesial")
                AdsPojo.startappId = jsonObject.getString("startapp_id")
                AdsPojo.facebookNative = jsonObject.getString("facebook_native")
                AdsPojo.ad_clicks = jsonObject.getString("ad_clicks").toInt()
                // first enabled network wins: 1 admob, 2 facebook, 3 startapp, 0 none
                if (AdsPojo.admob.lowercase(Locale.ROOT) == "true") {
                    AdsPojo.activeNetwork = 1
                } else if (AdsPojo.facebook.lowercase(Locale.ROOT) == "true") {
                    AdsPojo.activeNetwork = 2
                } else if (AdsPojo.startapp.lowercase(Locale.ROOT) == "true") {
                    AdsPojo.activeNetwork = 3
                } else {
                    AdsPojo.activeNetwork = 0
                }
                // The managers are constructed only after AdsPojo is filled and activeNetwork is
                // chosen, so any values they read from AdsPojo are already set.
                InitAdManager(this)
                IntertestialAdManager(this)
                Log.i(TAG, "activeNetwork: " + AdsPojo.activeNetwork)
                // Set only on the success path. A failed parse or a network error leaves it
                // unchanged.
                AdsPojo.dataloaded = true
                BannerAdManager(
                    this,
                    findViewById<LinearLayout>(R.id.adView)
                )

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }) { error -> Log.i("Volley_error: ", error.toString()) }
        // One queue serves every call to getAllData.
        val requestQueue = queue ?: Volley.newRequestQueue(applicationContext).also { queue = it }
        // 600000 ms is a ten-minute initial timeout per attempt. Retries use Volley's default
        // count and backoff multiplier.
        val socketTimeout = 600000 // milliseconds
        stringRequest.retryPolicy = DefaultRetryPolicy(
            socketTimeout,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        requestQueue.add(stringRequest)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every menu item, whichever was tapped, opens the share chooser with a store link built from
     * the package id.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey Check out this Great app: https://play.google.com/store/apps/details?id=" + "com.galvara.sportslivebd"
        )
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, "Share To:"))
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back never pops the navigation stack here. It always shows the exit dialog.
     */
    override fun onBackPressed() {
        exitApp()
    }

    fun exitApp() {
        val inflater = LayoutInflater.from(this)
        val promptView = inflater.inflate(R.layout.activity_pop, null)

        // A new Dialog is built on each back press and replaces the previous main_dialog
        // reference.
        main_dialog = Dialog(this, R.style.CustomAlertDialog)
        main_dialog.setContentView(promptView)
        val lWindowParams = WindowManager.LayoutParams()
        val noBtn = promptView.findViewById<Button>(R.id.no)
        val yesBtn = promptView.findViewById<Button>(R.id.exit)
        val rateus = promptView.findViewById<Button>(R.id.rateus)
        noBtn.setOnClickListener {
            main_dialog.dismiss()
        }
        // finish closes this activity, and System.exit(0) then ends the whole process.
        yesBtn.setOnClickListener {
            finish()
            System.exit(0)
        }
        // Opens the store page for this app's own packageName through an ACTION_VIEW intent.
        rateus.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.packageName)
                )
            )
        }
        // Copies the dialog window's current attributes into fresh params and applies them again.
        // If the window is null, nothing changes.
        lWindowParams.copyFrom(main_dialog.window?.attributes)
        main_dialog.window?.setAttributes(lWindowParams)
        main_dialog.show()
        // These are set after show. With both disabled, only the buttons can close the dialog, not
        // the back key or a tap outside it.
        main_dialog.setCancelable(false)
        main_dialog.setCanceledOnTouchOutside(false)
    }

}
