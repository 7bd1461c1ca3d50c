/*
 * Wraps the app's default SharedPreferences. Reads return fixed defaults for missing keys, and
 * writes are null-checked first.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;

public class PrefsStore{

    private String defaultValue = "";
    private SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void requireKey(String key) {
        Objects.requireNonNull(key);
    }
    public void requireValue(String value) {
        Objects.requireNonNull(value);
    }


    public boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getText(String key) {
        // A missing key reads as an empty string, which Splash treats as meaning the key was never
        // saved.
        return prefs.getString(key, "");
    }
    public void saveText(String key, String val) {
        // A null key or value throws NullPointerException before anything is written.
        requireKey(key);
        requireValue(val);

        prefs.edit()
                .putString(key, val)
                .apply();
    }
}
