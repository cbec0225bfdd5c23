/*
 * Search box view that reports its text on the Enter key: it hides the soft keyboard and passes
 * the typed string as the value argument of OnEitClick, with type 0 and a null map.
 */
package com.valrarel.xiaotuan.group.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.valrarel.baselib.common.utils.KeyboardUtils;
import com.valrarel.xiaotuan.R;

public class SearchView extends FrameLayout {

    private Context mContext;
    private EditText et_search;
    private OnEitClick onEitClick;

    public SearchView(Context context) {
        super(context);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must be set before the user presses Enter, since the key listener calls it without a null
     * check.
     */
    public void setOnEditClick(OnEitClick onEitClick) {
        this.onEitClick = onEitClick;
    }

    public void setHint(String hint) {
        et_search.setHint(hint);
    }

    public void setInputType(int InputType) {
        et_search.setInputType(InputType);
    }


    private void initView() {
        mContext = getContext();
        inflate(getContext(), R.layout.view_search, this);
        et_search = findViewById(R.id.tv_search);
        et_search.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is acted on, so one Enter press, which also delivers an ACTION_UP,
            // fires the callback once.
            if (keyCode == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {

                    KeyboardUtils.hideSoftInput(et_search);
                    String txt = et_search.getText().toString();
                    onEitClick.onEitClick(v, 0, txt, null);

                }
            // Returning false leaves the key event unconsumed, so the EditText's default Enter
            // handling still runs.
            return false;
        });
    }


}
