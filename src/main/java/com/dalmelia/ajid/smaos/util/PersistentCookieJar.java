/*
 * Keeps OkHttp cookies in a map that is mirrored into SharedPreferences. The constructor rebuilds
 * the map from the stored strings, saveFromResponse writes to both, and loadForRequest drops
 * expired entries from both before returning those that match the URL. Both callbacks are
 * synchronized because they share the map and the editor writes.
 */
package com.dalmelia.ajid.smaos.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps every cookie in SharedPreferences "cookies", so the session survives a restart. Each key is
 * the cookie's origin and name, each value its Set-Cookie form.
 */
public class PersistentCookieJar implements CookieJar {

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new HashMap<>();

    public PersistentCookieJar(Context context) {
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Every stored key has the form origin|name, so the text before the first '|' is the
            // URL that the stored Set-Cookie string is parsed against. A string that fails to
            // parse is left out of the map but stays in the preferences.
            HttpUrl url = HttpUrl.parse(entry.getKey().substring(0, entry.getKey().indexOf('|')));
            Cookie cookie = url == null ? null : Cookie.parse(url, (String) entry.getValue());
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = (cookie.secure() ? "https://" : "http://") + cookie.domain() + cookie.path() + "|" + cookie.name();
            cookies.put(key, cookie);
            editor.putString(key, cookie.toString());
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Cookie> entry = it.next();
            // Expired cookies, including those a server sent already expired to delete them, are
            // removed here on load rather than when saved. Removing through the iterator keeps the
            // loop valid while the map shrinks.
            if (entry.getValue().expiresAt() < System.currentTimeMillis()) {
                it.remove();
                editor.remove(entry.getKey());
            } else if (entry.getValue().matches(url)) {
                result.add(entry.getValue());
            }
        }
        // One apply covers all removals in this pass, and it also runs when nothing was removed.
        editor.apply();
        return result;
    }
}
