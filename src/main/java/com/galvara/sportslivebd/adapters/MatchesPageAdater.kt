/*
 * Shows a list of Matches as rows whose team1Name text view holds each match's text, and hands the
 * tapped Matches object to the listener. The caller uses that object's url to pick a screen. Row
 * count and order follow posts as given.
 */
package com.galvara.sportslivebd.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvara.sportslivebd.R
import com.galvara.sportslivebd.models.Matches

class MatchesPageAdater(val posts: List<Matches>,val context: Context?,val listener: (Matches) -> Unit):
    RecyclerView.Adapter<MatchesPageAdater.KategoriViewHolder>() {


    inner class KategoriViewHolder(val view: View):RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KategoriViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_matches_recycler,parent,false)
        return KategoriViewHolder(view)
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onBindViewHolder(holder: KategoriViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.team1Name).text = posts[position].text
        // The click passes the item at the position from this bind.
        holder.itemView.setOnClickListener { listener(posts[position]) }
    }
}
