package com.valrarel.baselib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrarel.baselib.base.BaseApplication;

/**
 * String settings kept in one SharedPreferences file of the application.
 */
public class SpUtil {

    private static final String FILE_NAME = "sp_data";

    private SpUtil() {
    }

    private static SharedPreferences getSp() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Written at once (commit), so the value survives a process kill right after the call.
     */
    public static void saveOrUpdate(String key, String value) {
        getSp().edit().putString(key, value).commit();
    }

    /**
     * Returns null when the key was never saved.
     */
    public static String find(String key) {
        return getSp().getString(key, null);
    }

    public static void clearAll() {
        getSp().edit().clear().commit();
    }
}
