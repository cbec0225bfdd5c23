/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), which no registry
 * here serves. One wheel per field chosen by setType (year, month, day, hour, minute, second),
 * kept inside the range date; submit reports the shown time.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mCurrent;

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.startDate != null) {
            mStart = (Calendar) options.startDate.clone();
        } else {
            mStart = Calendar.getInstance();
            mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            mEnd = (Calendar) options.endDate.clone();
        } else {
            mEnd = Calendar.getInstance();
            mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        mCurrent = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clampCurrent();

        boolean[] type = options.type;
        for (int k = 0; k < FIELDS.length; k++) {
            if (type != null && k < type.length && type[k]) {
                final int index = k;
                mWheels[k] = addWheel();
                mWheels[k].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        onWheelChanged(index, newVal);
                    }
                });
            }
        }
        refreshWheels();
    }

    @Override
    protected void onSubmit(View submitView) {
        dismiss();
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(mCurrent.getTime(), submitView);
        }
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keeps the day, cut to the length of the new month.
            int day = mCurrent.get(Calendar.DAY_OF_MONTH);
            mCurrent.set(Calendar.DAY_OF_MONTH, 1);
            mCurrent.set(field, value);
            mCurrent.set(Calendar.DAY_OF_MONTH, Math.min(day, mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mCurrent.set(field, value);
        }
        clampCurrent();
        refreshWheels();
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(mCurrent.getTime());
        }
    }

    private void clampCurrent() {
        if (mCurrent.before(mStart)) {
            mCurrent.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mCurrent.after(mEnd)) {
            mCurrent.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    /**
     * Sets each shown wheel to the current value, offering only the values that keep the time
     * inside the range given the fields before it.
     */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int k = 0; k < FIELDS.length; k++) {
            int field = FIELDS[k];
            int min = field == Calendar.YEAR ? 1 : (field == Calendar.DAY_OF_MONTH ? 1 : 0);
            int max;
            switch (field) {
                case Calendar.YEAR:
                    max = 9999;
                    break;
                case Calendar.MONTH:
                    max = Calendar.DECEMBER;
                    break;
                case Calendar.DAY_OF_MONTH:
                    max = mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case Calendar.HOUR_OF_DAY:
                    max = 23;
                    break;
                default:
                    max = 59;
                    break;
            }
            if (atStart) {
                min = Math.max(min, mStart.get(field));
            }
            if (atEnd) {
                max = Math.min(max, mEnd.get(field));
            }
            // Only when the range ends before it starts.
            max = Math.max(min, max);
            int value = mCurrent.get(field);
            if (mWheels[k] != null) {
                String[] labels = new String[max - min + 1];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = label(k, min + i);
                }
                setWheelRange(mWheels[k], min, max, labels, value);
            }
            atStart = atStart && value == mStart.get(field);
            atEnd = atEnd && value == mEnd.get(field);
        }
    }

    private static String label(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.MONTH) {
            return (value + 1) + LABELS[index];
        }
        if (field == Calendar.YEAR || field == Calendar.DAY_OF_MONTH) {
            return value + LABELS[index];
        }
        return String.format(Locale.ROOT, "%02d", value) + LABELS[index];
    }
}
