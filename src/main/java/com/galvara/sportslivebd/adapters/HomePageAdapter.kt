/*
 * Binds Channel items to match rows showing both teams' names, logos and scores, the start date
 * and a live badge, and forwards a tapped row's Channel to the listener. On every third row it
 * also reveals one native ad container chosen by AdsPojo.activeNetwork and hands that container,
 * with the context, to NativeAdsManager. Other rows hide both containers. Logos are loaded through
 * Picasso into the row's two image views.
 */
package com.galvara.sportslivebd.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.ads.NativeAdLayout
import com.google.android.ads.nativetemplates.TemplateView
import com.galvara.sportslivebd.AdsPojo
import com.galvara.sportslivebd.NativeAdsManager
import com.galvara.sportslivebd.R
import com.galvara.sportslivebd.models.Channel
import com.squareup.picasso.Picasso

class HomePageAdapter(val posts: List<Channel>, val context: Context?, val listener: (Channel) -> Unit):
    RecyclerView.Adapter<HomePageAdapter.KategoriViewHolder>() {

    private val TAG="HomePageAdapter"

    inner class KategoriViewHolder(val view: View):RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KategoriViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_recycler,parent,false)
        return KategoriViewHolder(view)
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onBindViewHolder(holder: KategoriViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.team1Name).text = posts[position].team1Name
        holder.itemView.findViewById<TextView>(R.id.team2Name).text = posts[position].team2Name
        holder.itemView.findViewById<TextView>(R.id.startDate).text = posts[position].startDate
        Picasso.with(context).load(posts[position].team1Logo).into(
            holder.itemView.findViewById<ImageView>(R.id.team1Img))


        // every third row shows a native ad from the active network
        if ((position+1)%3 == 0){
            // Positions are zero-based, so the test above holds for positions 2, 5 and 8. With ten
            // channels, the third, sixth and ninth rows carry an ad. Network 3 hides both
            // containers, 2 uses the Facebook NativeAdLayout and 1 uses the TemplateView. Any
            // other value changes neither container's visibility.
            when (AdsPojo.activeNetwork){
                3->{

                    holder.view.findViewById<NativeAdLayout>(R.id.native_banner_ad_container).visibility = View.GONE
                    holder.view.findViewById<TemplateView>(R.id.my_template).visibility= View.GONE
                }
                2->{

                    holder.view.findViewById<NativeAdLayout>(R.id.native_banner_ad_container).visibility = View.VISIBLE
                    holder.view.findViewById<TemplateView>(R.id.my_template).visibility= View.GONE
                    // A new NativeAdsManager is constructed on every bind of an ad row, including
                    // when a recycled holder is bound again.
                    NativeAdsManager(context,holder.view.findViewById<NativeAdLayout>(R.id.native_banner_ad_container))
                }
                1->{

                    holder.view.findViewById<NativeAdLayout>(R.id.native_banner_ad_container).visibility = View.GONE
                    holder.view.findViewById<TemplateView>(R.id.my_template).visibility= View.VISIBLE
                    NativeAdsManager(context,holder.view.findViewById<TemplateView>(R.id.my_template))
                }

            }
        }else{
            // Holders are recycled, so a row that earlier showed an ad must hide both containers
            // again here.
            holder.view.findViewById<NativeAdLayout>(R.id.native_banner_ad_container).visibility = View.GONE
            holder.view.findViewById<TemplateView>(R.id.my_template).visibility= View.GONE

        }



        Picasso.with(context).load(posts[position].team2Logo).into(
            holder.itemView.findViewById<ImageView>(R.id.team2Img))
        holder.itemView.findViewById<TextView>(R.id.team1Score).text = posts[position].team1Score
        holder.itemView.findViewById<TextView>(R.id.team2Score).text = posts[position].team2Score

        // Only the exact lowercase string yes shows the live badge; any other value hides it.
        if (posts[position].isLive == "yes"){
           holder.itemView.findViewById<LinearLayout>(R.id.isLive).visibility = View.VISIBLE
        }else{
            holder.itemView.findViewById<LinearLayout>(R.id.isLive).visibility = View.GONE
        }
        holder.itemView.setOnClickListener { listener(posts[position]) }
    }
}
