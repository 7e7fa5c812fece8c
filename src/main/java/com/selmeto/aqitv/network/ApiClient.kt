/*
 * Builds the Retrofit service on the first read of client, then returns that same instance on
 * every later read. Requests use an OkHttp client with 15-second connect, write and read timeouts,
 * resolve relative paths against Constants.RETROFIT_BASE_URL, and have their bodies parsed with
 * Gson.
 */
package com.selmeto.aqitv.network

import com.selmeto.aqitv.utils.Constants
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var retrofit: Retrofit? = null
    private var apiInterface: ApiInterface? = null
    /**
     * Callers need no setup step, because the first read of this property builds everything.
     */
    val client: ApiInterface
        get() {
        if (apiInterface == null) {
            val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(Constants.RETROFIT_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build()
            }
            // The `!!` holds because the block above assigns retrofit whenever it was still null.
            apiInterface = retrofit!!.create(ApiInterface::class.java)
        }
        return apiInterface!!
    }
}
