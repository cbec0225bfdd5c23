/*
 * Holds the client key DouYinLaunchManager uses to configure the Douyin SDK.
 */
package com.valrarel.xiaotuan.douyinapi;

public class Config {

    public static final String clientkey = "YOUR_DOUYIN_CLIENT_KEY";

}
