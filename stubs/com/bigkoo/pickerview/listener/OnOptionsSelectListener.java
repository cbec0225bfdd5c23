/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener),
 * which no registry here serves.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /**
     * Called on submit with the chosen index of each column (a one-column picker gives 0 for the
     * second and third) and the submit button.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
