/*
 * Shows a list of Category items as rows whose team1Name text view holds each item's text, and
 * reports a tapped row's Category to the listener passed in. The list is read as given, so rows
 * follow its order and count.
 */
package com.galvara.sportslivebd.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvara.sportslivebd.R
import com.galvara.sportslivebd.models.Category

class CategoryPageAdater(val posts: List<Category>,val context: Context?,val listener: (Category) -> Unit):
    RecyclerView.Adapter<CategoryPageAdater.CategoryPageAdater_>() {


    inner class CategoryPageAdater_(val view: View):RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryPageAdater_ {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_recycler,parent,false)
        return CategoryPageAdater_(view)
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onBindViewHolder(holder: CategoryPageAdater_, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.team1Name).text = posts[position].text
        // The lambda keeps the position this row was bound with and passes the item at that index
        // in posts.
        holder.itemView.setOnClickListener { listener(posts[position]) }
    }
}
