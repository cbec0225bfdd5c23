package com.valrarel.baselib.net.constant;

import android.text.TextUtils;

import com.valrarel.baselib.common.utils.SpUtil;

/**
 * Server address. The address saved as "BASE_URL" on the switch-address screen wins over the
 * default. The address must end with "/".
 */
public class ApiConstant {

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/api-app/";

    public static String BASE_URL = getBaseUrl();

    /**
     * Reads the saved address again and keeps it in BASE_URL. An empty saved address counts as
     * none.
     */
    public static String getBaseUrl() {
        String url = SpUtil.find("BASE_URL");
        BASE_URL = TextUtils.isEmpty(url) ? DEFAULT_BASE_URL : url;
        return BASE_URL;
    }
}
