/*
 * Process-wide holder for the app's private SharedPreferences file. init must run with a Context
 * before getSharedPreferences, which otherwise returns null.
 */
package com.pridevio.radioific.app;

import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static Storage ourInstance = new Storage();
    private SharedPreferences sharedPreferences;

    public static Storage getInstance() {
        return ourInstance;
    }

    private Storage() {
    }

    public void init(Context context) {
        sharedPreferences = context.getSharedPreferences("com.pridevio.disco", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
