/*
 * Stand-in for the Easemob helpdesk SDK's UIProvider (com.hyphenate.helpdesk.easeui), which no
 * registry here serves. Only keeps the application context.
 */
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {

    private static final UIProvider INSTANCE = new UIProvider();

    private Context mContext;

    private UIProvider() {
    }

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
