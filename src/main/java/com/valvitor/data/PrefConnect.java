/*
 * Static typed reads and writes over one private SharedPreferences file shared by all callers.
 */
package com.valvitor.data;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefConnect {

    private static final String PREF_NAME = "provider_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk asynchronously, so a following read
        // already sees the value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Reading a key stored with another type throws ClassCastException rather than returning the
     * default.
     */
    public static int readInteger(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }
}
