/*
 * Store backed by the app-wide private SharedPreferences file named my_sp, opened once in the
 * injectable constructor.
 */
package com.dalmelia.ajid.smaos.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmelia.ajid.smaos.app.App;

import javax.inject.Inject;

public class PrefsStore implements Store {

    private final SharedPreferences prefs;

    @Inject
    public PrefsStore() {
        this.prefs = App.getInstance().getSharedPreferences("my_sp", Context.MODE_PRIVATE);
    }

}
