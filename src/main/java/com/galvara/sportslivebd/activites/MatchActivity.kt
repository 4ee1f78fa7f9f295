package com.galvara.sportslivebd.activites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galvara.sportslivebd.fragments.matchesfragment.SelectedMatchFragment

/**
 * Shows SelectedMatchFragment for the category chosen in CategoryFragment.
 */
class MatchActivity : AppCompatActivity() {

    companion object {
        // the category header that ApiInterface sends: "" until a category is chosen
        @JvmField
        var selected = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, SelectedMatchFragment())
            .commit()
    }
}
