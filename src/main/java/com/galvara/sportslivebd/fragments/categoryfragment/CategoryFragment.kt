/*
 * Fills the shared list layout with the categories call's results. A tap records the category's
 * c_text and opens MatchActivity.
 */
package com.galvara.sportslivebd.fragments.categoryfragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.galvara.sportslivebd.Constants
import com.galvara.sportslivebd.R
import com.galvara.sportslivebd.activites.MatchActivity
import com.galvara.sportslivebd.adapters.CategoryPageAdater
import com.galvara.sportslivebd.api.ApiInterface
import com.galvara.sportslivebd.fragments.homefragment.showList

/**
 * Lists the categories from categories.php; tapping one opens MatchActivity for its matches.
 */
class CategoryFragment : Fragment(R.layout.list_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showList(ApiInterface.createAPI().category) { categories ->
            CategoryPageAdater(categories, context) {
                // Both globals must hold c_text before the start: SelectedMatchFragment reads
                // Constants.selected_category, and ApiInterface sends MatchActivity.selected as
                // its header.
                Constants.selected_category = it.c_text
                MatchActivity.selected = it.c_text
                startActivity(Intent(context, MatchActivity::class.java))
            }
        }
    }
}
