package com.valrarel.baselib.common.widget.dialogfragment;

import android.os.Bundle;

/**
 * Dialog built from any layout: the caller gives the layout id and a listener that fills its
 * views.
 */
public class CommonDialog extends BaseDialogFragment {

    private static final String KEY_LAYOUT_ID = "layout_id";

    private int layoutId;
    private ViewHandlerListener convertListener;

    public static CommonDialog newInstance() {
        return new CommonDialog();
    }

    public CommonDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BaseDialogFragment setConvertListener(ViewHandlerListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(KEY_LAYOUT_ID);
        }
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    /**
     * The listener is not saved with the state, so a dialog recreated by the system shows its
     * layout unfilled.
     */
    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_LAYOUT_ID, layoutId);
    }
}
