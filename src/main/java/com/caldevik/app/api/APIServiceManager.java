package com.caldevik.app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.caldevik.app.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one ApiService. Its base URL is the api_base_url string resource, read on the first
 * call; bodies go through Gson, so field names are the JSON keys. Answers are handed to the
 * callbacks on the main thread.
 */
public class APIServiceManager {
    private static ApiService apiService;

    public static synchronized ApiService getInstance(Context context) {
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }
}
