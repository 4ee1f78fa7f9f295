/*
 * Builds the Retrofit client for the ApiToken endpoints, with the base URL taken from the api.url
 * system property or a default. An OkHttp network interceptor stamps each request, connects within
 * 5 seconds, writes within 10 and reads within 15, and Gson maps JSON bodies to models. Each call
 * builds a new client.
 */
package com.galvara.sportslivebd.api;

import com.galvara.sportslivebd.activites.MatchActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiInterface {

    public static ApiToken createAPI() {

        //Base URL of the API.
        String baseURL = System.getProperty("api.url", "https://backend.example/admin_cric_panel/");

        //Body-level logging interceptor; not attached to the client.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //For Custom  headers;

        OkHttpClient okClient = new OkHttpClient.Builder()

                .addNetworkInterceptor(chain -> {
                    Request originalRequest = chain.request();
                    // header replaces any existing User-Agent, while addHeader appends a value;
                    // MatchActivity.selected is read as each request is sent, so later changes to
                    // it reach this client too.
                    Request request = originalRequest.newBuilder()
                            .header("User-Agent", "UaSecurity")
                            .addHeader("category", MatchActivity.selected)
                            .build();
                    return chain.proceed(request);
                })

                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                //No HTTP response cache.
                .cache(null)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();

        // Retrofit generates the ApiToken implementation; its Call objects run through okClient.
        return retrofit.create(ApiToken.class);
    }

}
