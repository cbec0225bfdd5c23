/*
 * Stand-in for the Easemob helpdesk SDK's IntentBuilder (com.hyphenate.helpdesk.easeui.util),
 * which no registry here serves. The stand-in has no chat screen, so it builds an intent for this
 * package with action "com.hyphenate.helpdesk.CHAT" and the String extras "im_service_number" and
 * "title_name".
 */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {

    private static final String ACTION_CHAT = "com.hyphenate.helpdesk.CHAT";
    private static final String EXTRA_SERVICE_IM_NUMBER = "im_service_number";
    private static final String EXTRA_TITLE_NAME = "title_name";

    private final Context mContext;
    private String mServiceIMNumber;
    private String mTitleName;

    public IntentBuilder(Context context) {
        mContext = context;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        mServiceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        mTitleName = titleName;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(ACTION_CHAT);
        intent.setPackage(mContext.getPackageName());
        intent.putExtra(EXTRA_SERVICE_IM_NUMBER, mServiceIMNumber);
        intent.putExtra(EXTRA_TITLE_NAME, mTitleName);
        return intent;
    }
}
