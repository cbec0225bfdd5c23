/*
 * Dialog whose content is a layout inflated from a resource ID, with the root view exposed through
 * getView. setLocation stretches the window to full width with dp side padding and a gravity, and
 * dismiss hides the soft keyboard first.
 */
package com.valrarel.baselib.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CommonDialog extends Dialog {

    TextView cancel_tv, sure_tv, title_tv;
    private final View view;

    public View getView() {
        return view;
    }

    public CommonDialog(Context context, int style, int layoutId) {

        super(context, style);
        // With a null parent, layout_ attributes on the XML root are not applied.
        view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
    }

    /**
     * 0代表填充整个屏幕
     * @param padding 左右边距(dp)
     * @param location 对齐方式(Gravity)
     */
    public void setLocation(int padding, int location){

        Window win = this.getWindow();
        // The padding is converted from dp to pixels and applied only left and right, so a padding
        // of 0 lets the MATCH_PARENT width span the whole screen.
        win.getDecorView().setPadding(UIUtil.dip2px(getContext(),padding), 0,
                UIUtil.dip2px(getContext(),padding), 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = location;
        win.setAttributes(lp);

    }

    @Override
    public void dismiss() {

        // The keyboard is hidden only when the focused view is a TextView, EditText included, and
        // before super.dismiss while the window token still exists.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        super.dismiss();
    }

}
