/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), which no
 * registry here serves. One wheel listing the items (by toString); submit reports the chosen
 * index.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel;
    private List<T> mItems = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel = addWheel();
        setPicker(null);
    }

    /** The items to choose from; null counts as none. */
    public void setPicker(List<T> items) {
        mItems = items == null ? new ArrayList<T>() : items;
        if (mItems.isEmpty()) {
            setWheelRange(mWheel, 0, 0, new String[]{""}, 0);
            return;
        }
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(mItems.get(i));
        }
        setWheelRange(mWheel, 0, labels.length - 1, labels, 0);
    }

    /** With no items there is no choice: the picker only closes. */
    @Override
    protected void onSubmit(View submitView) {
        dismiss();
        if (!mItems.isEmpty() && mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheel.getValue(), 0, 0, submitView);
        }
    }
}
