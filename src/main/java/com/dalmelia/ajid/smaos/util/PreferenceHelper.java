/*
 * Wraps one private SharedPreferences file for int values. put writes through apply, which updates
 * memory at once and disk later. get boxes either the stored value or the given default, so it
 * never returns null.
 */
package com.dalmelia.ajid.smaos.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private final SharedPreferences prefs;

    public PreferenceHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public Integer get(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
