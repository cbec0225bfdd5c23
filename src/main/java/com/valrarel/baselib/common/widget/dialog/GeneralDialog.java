/*
 * Dialog that uses a single inflated layout as its whole content and exposes that root view, so
 * callers can look up child views. setLocation stretches the window to full width, with dp side
 * padding and a gravity. dismiss hides the soft keyboard when a text view has focus, then closes.
 */
package com.valrarel.baselib.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GeneralDialog extends Dialog {

    private final View view;

    public GeneralDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        // Because the parent is null, layout params on the layout's root are not resolved against
        // a container.
        view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
    }

    public View getView() {
        return view;
    }

    public void setLocation(int padding, int align) {

        Window window = getWindow();
        // Padding on the decor view leaves a gap on the left and right of the full-width window.
        // For example, padding 16 at density 3 gives 48 px on each side.
        window.getDecorView().setPadding(UIUtil.dip2px(getContext(), padding), 0, UIUtil.dip2px(getContext(), padding), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        // align is a gravity value, such as Gravity.BOTTOM, that places the window on the screen.
        attributes.gravity = align;
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        //隐藏软键盘
        View showFocus = getCurrentFocus();
        // EditText extends TextView, so input fields pass this check. The keyboard is hidden
        // before super.dismiss, while the focused view is still in the window.
        if (showFocus instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(showFocus.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
