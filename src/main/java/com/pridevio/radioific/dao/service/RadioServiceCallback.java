/*
 * Loads the radio station list off the main thread and hands it, parsed into a RadioDAO, to a
 * ServiceCallBack. The constructor uses a saved timestamp to decide whether the cached JSON is
 * fresh enough. doInBackground then either reads that cache or downloads the list and stores the
 * body and the time. onPostExecute parses the string with Gson on the main thread. Storage.init
 * must have run first, since the constructor already reads preferences.
 */
package com.pridevio.radioific.dao.service;

import android.content.Context;
import android.os.AsyncTask;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pridevio.radioific.BuildConfig;
import com.pridevio.radioific.app.Storage;
import com.pridevio.radioific.dao.RadioDAO;

import java.io.IOException;
import java.util.Date;

import okhttp3.Request;

public class RadioServiceCallback extends AsyncTask<Void, Void, String> {

    public interface ServiceCallBack {
        void onSuccess(RadioDAO radioDAO);
    }

    private ServiceCallBack serviceCallBack;
    private String url;
    /**
     * Stays true when no timestamp was ever saved, so the first run always downloads.
     */
    private boolean fetchFromRemote = true;
    private String RADIO_DATA = "radio_data";
    private String RADIO_DATA_TIME = "radio_data_time";

    public RadioServiceCallback(Context mContext, ServiceCallBack serviceCallBack) {
        long radioDataMili = Storage.getInstance().getSharedPreferences().getLong(RADIO_DATA_TIME, 0);
        if (radioDataMili > 0) {
            Log.e("load", " --- Local infinity ----");
            long currentTime = new Date().getTime();
            // Whole days since the last save: a result of 1 or more means the cache is a day old.
            long dateDif = (currentTime - radioDataMili) / DateUtils.DAY_IN_MILLIS;
            Log.e("load", " --- Local infinity ----" + dateDif);
            // Example: data saved 30 hours ago gives 30/24 = 1, so it downloads; data saved 23
            // hours ago gives 0, so it uses the cache.
            if (dateDif >= 1) {
                fetchFromRemote = true;
            } else {
                fetchFromRemote = false;
            }
        }
        this.url = "https://stations.example/api/get_category_posts/?category_id=" + BuildConfig.CATEGORY_ID + "&count=500&include=title,url,custom_fields&custom_fields=customfield_reputation_1,customfield_music_link_1,customfield_categories,customfield_radiostation_name";
        this.serviceCallBack = serviceCallBack;
        Log.e("url", "" + url);
    }

    @Override
    protected String doInBackground(Void... voids) {
        String response = null;
        if (!fetchFromRemote) {
            Log.e("load", " --- Local ----");
            // If the text is absent this yields null, which reaches the callback as a null
            // RadioDAO.
            response = Storage.getInstance().getSharedPreferences().getString(RADIO_DATA, null);
        } else {
            Log.e("load", " --- Remote ----");
        Request request = new Request.Builder()
                .url(url)
                .build();
            try {
                okhttp3.Response answer = ServiceInit.getInstance().getClient().newCall(request).execute();
                // A non-2xx status is turned into an IOException so it goes through the same catch
                // below, leaving response null and the cache untouched.
                if (!answer.isSuccessful()) {
                    answer.close();
                    throw new IOException("HTTP " + answer.code());
                }
                response = answer.body().string();
                // The body and its timestamp are written only after a successful read, so a failed
                // download keeps the older cache and its age.
                Storage.getInstance().getSharedPreferences().edit().putString(RADIO_DATA, response).commit();
                Storage.getInstance().getSharedPreferences().edit().putLong(RADIO_DATA_TIME
                        , new Date().getTime()).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Gson gson = new Gson();
        // The callback gets a null RadioDAO after a failed fetch or a response that isn't JSON.
        RadioDAO radioDAO = null;
        try {
            radioDAO = gson.fromJson(s, RadioDAO.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        if (serviceCallBack != null) {
            serviceCallBack.onSuccess(radioDAO);
        }
    }
}
