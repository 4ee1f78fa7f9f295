/*
 * Fetches the matches for the category held in Constants.selected_category and lists them, opening
 * a tapped match's url in either a player or a web view. The view fields are bound in
 * onViewCreated before the first loadMatches call. The refresh button hides the list and shows the
 * progress bar before loading again. Each successful response builds a new adapter and replaces
 * the list's contents, while a failed or bodiless response ends in a toast.
 */
package com.galvara.sportslivebd.fragments.matchesfragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvara.sportslivebd.Constants
import com.galvara.sportslivebd.R
import com.galvara.sportslivebd.activites.PlayActivity
import com.galvara.sportslivebd.activites.WebviewActivity
import com.galvara.sportslivebd.adapters.MatchesPageAdater
import com.galvara.sportslivebd.api.ApiInterface
import com.galvara.sportslivebd.models.Matches

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class SelectedMatchFragment : Fragment() {

    /**
     * Assigned in onViewCreated; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.matches_fragment, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerviewMatches)
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
        val refreshButton = view.findViewById<FloatingActionButton>(R.id.refresh_button)
        refreshButton.setOnClickListener {
            recyclerView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            loadMatches()
        }

        loadMatches()
    }


    private fun loadMatches() {

        // The request is queued rather than run here, so this returns at once and the results
        // arrive in the callback below.
        val request = ApiInterface.createAPI()
        val call = request.getMatches(Constants.selected_category)
        call.enqueue(object : Callback<List<Matches>> {
            override fun onResponse(call: Call<List<Matches>>, response: Response<List<Matches>>) {

                Log.i("TokenError","Error ->${response.body()}")
                // A non-success status has no body and is reported as a failure.
                val matches = response.body() ?: return onFailure(call, HttpException(response))

                progressBar.visibility = View.GONE

                // .php links open in the web view, everything else in the player
                val adapter = MatchesPageAdater(matches, context){
                    // endsWith is case-sensitive, so a url ending in .PHP goes to the player. Both
                    // screens receive the url under the extra key url.
                    if(!it.url.endsWith(".php")){
                        val intent = Intent(context, PlayActivity::class.java)
                        intent.putExtra("url",it.url)
                        startActivity(intent)
                    }else{
                        val intent = Intent(context, WebviewActivity::class.java)
                        intent.putExtra("url",it.url)
                        startActivity(intent)
                    }
                }

                // The layout manager and adapter are set on each response, so a refresh discards
                // the previous adapter rather than updating it.
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,  false)
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = adapter
                recyclerView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE

            }

            override fun onFailure(call: Call<List<Matches>>, t: Throwable) {
                // On failure the list and progress bar keep the visibility they had, so after a
                // refresh the progress bar stays shown.
                Log.i("TokenError","Error ->${t.localizedMessage}")
                // No toast once the fragment has left its activity.
                Toast.makeText(context ?: return,"Error, Try Later!",Toast.LENGTH_LONG).show()
            }
        })
    }

}
