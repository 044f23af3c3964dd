package com.brivetec.bhojpurivideos.utils;

import android.content.Context;

/**
 * Strings kept in private SharedPreferences files; each value lives in the file prefsName under key.
 */
public class SharedPrefsUtils {

    public static String getSharedPrefString(Context context, String prefsName, String key, String defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setSharedPrefString(Context context, String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
