/*
 * Declares three GET endpoints relative to ApiInterface's base URL, each returning a Call whose
 * JSON array Gson maps into a model list.
 */
package com.galvara.sportslivebd.api;

import com.galvara.sportslivebd.models.Category;
import com.galvara.sportslivebd.models.Channel;
import com.galvara.sportslivebd.models.Matches;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiToken {


    @GET("categories.php")
    Call<List<Category>> getCategory();

    /**
     * The category goes in the query string as well as in the interceptor's header.
     */
    @GET("matches.php")
    Call<List<Matches>> getMatches(@Query("category") String category);

    @GET("homepage.php")
    Call<List<Channel>> getHomePage();
}
