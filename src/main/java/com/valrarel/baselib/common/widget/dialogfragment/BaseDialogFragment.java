package com.valrarel.baselib.common.widget.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog whose content is inflated from the layout that intLayoutId returns; convertView then
 * fills it. The chain setters set the window: dim, animation, side margins, bottom placement and
 * whether a tap outside or back closes it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private static final String KEY_MARGIN = "margin";
    private static final String KEY_DIM_AMOUNT = "dim_amount";
    private static final String KEY_SHOW_BOTTOM = "show_bottom";
    private static final String KEY_ANIM_STYLE = "anim_style";

    /**
     * Fills the views of a dialog once its layout is inflated.
     */
    public interface ViewHandlerListener {
        void convertView(ViewHolder holder, BaseDialogFragment dialog);
    }

    /**
     * Left and right margin in dp; 0 lets the dialog fill the width.
     */
    private int margin;
    private float dimAmount = 0.5f;
    private boolean showBottom;
    private int animStyle;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialogFragment dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(KEY_MARGIN);
            dimAmount = savedInstanceState.getFloat(KEY_DIM_AMOUNT);
            showBottom = savedInstanceState.getBoolean(KEY_SHOW_BOTTOM);
            animStyle = savedInstanceState.getInt(KEY_ANIM_STYLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    /**
     * The window exists once the dialog is shown, so its size and placement are set here.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        if (showBottom) {
            lp.gravity = Gravity.BOTTOM;
        }
        int marginPx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                getResources().getDisplayMetrics()));
        lp.width = getResources().getDisplayMetrics().widthPixels - 2 * marginPx;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        window.setAttributes(lp);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_MARGIN, margin);
        outState.putFloat(KEY_DIM_AMOUNT, dimAmount);
        outState.putBoolean(KEY_SHOW_BOTTOM, showBottom);
        outState.putInt(KEY_ANIM_STYLE, animStyle);
    }

    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialogFragment setDimAmout(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseDialogFragment setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    /**
     * false keeps the dialog open on a tap outside and on back.
     */
    public BaseDialogFragment setOutCancel(boolean outCancel) {
        setCancelable(outCancel);
        return this;
    }

    public BaseDialogFragment setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public void show(FragmentManager manager) {
        super.show(manager, getClass().getSimpleName());
    }
}
