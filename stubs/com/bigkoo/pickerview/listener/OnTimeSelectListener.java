/*
 * Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener), which
 * no registry here serves.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** Called on submit with the chosen time and the submit button. */
    void onTimeSelect(Date date, View v);
}
