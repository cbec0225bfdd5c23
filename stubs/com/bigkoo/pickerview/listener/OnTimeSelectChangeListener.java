/*
 * Stand-in for Android-PickerView's OnTimeSelectChangeListener (com.bigkoo.pickerview.listener),
 * which no registry here serves.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    /** Called whenever the user turns one of the wheels, with the time now shown. */
    void onTimeSelectChanged(Date date);
}
