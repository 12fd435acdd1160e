/*
 * Stores one integer counter in the default shared preferences, reached through a lazily created
 * shared instance.
 */
package com.belvonia.torchlight;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingStore {
    SharedPreferences pref;
    
    public static SettingStore store;
    private String PRE_COUNTER="counter";
    public SettingStore(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SettingStore getInstance(Context context) {
        // The first caller's context builds the instance, and contexts passed on later calls are
        // ignored.
        if (store == null) {
            store = new SettingStore(context);
        }
        return store;
    }

    public int getCounter() {
        // Returns 0 until a counter has been stored.
        return pref.getInt(PRE_COUNTER, 0);
    }
    public void setCounter(int count) {
    	// commit writes synchronously, and its success flag is discarded.
    	pref.edit().putInt(PRE_COUNTER, count).commit();
    }
}
