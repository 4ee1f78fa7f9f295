/*
 * Fetches the home matches and binds them through HomePageAdapter, whose tap navigates to the
 * category screen; CategoryFragment uses the same showList loader. showList runs the Retrofit call
 * asynchronously. An answer with a body hides the progress bar and fills the list; any other
 * answer shows the error toast.
 */
package com.galvara.sportslivebd.fragments.homefragment

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvara.sportslivebd.R
import com.galvara.sportslivebd.adapters.HomePageAdapter
import com.galvara.sportslivebd.api.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Lists today's matches from homepage.php; tapping one goes to the categories.
 */
class HomeFragment : Fragment(R.layout.list_fragment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showList(ApiInterface.createAPI().homePage) {
            HomePageAdapter(it, context) { findNavController().navigate(R.id.categoryFragment) }
        }
    }
}

/**
 * Shows the list that call answers through the adapter that makeAdapter builds; a failure shows the toast.
 */
fun <T> Fragment.showList(call: Call<List<T>>, makeAdapter: (List<T>) -> RecyclerView.Adapter<*>) {
    call.enqueue(object : Callback<List<T>> {
        override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
            // Retrofit gives no body for an error status, so such a response goes to onFailure as
            // an HttpException and shows the same toast.
            val list = response.body() ?: return onFailure(call, HttpException(response))
            // If the fragment's view is gone when the answer comes, the list is dropped.
            val view = view ?: return
            view.findViewById<View>(R.id.progressBar).visibility = View.GONE
            val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerviewMatches)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = makeAdapter(list)
        }

        override fun onFailure(call: Call<List<T>>, t: Throwable) {
            Toast.makeText(context ?: return, "Error, Try Later!", Toast.LENGTH_LONG).show()
        }
    })
}
