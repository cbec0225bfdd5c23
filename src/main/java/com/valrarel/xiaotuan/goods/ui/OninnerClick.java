/*
 * Callback a property chip uses to report a tap, passing its view and a position.
 */
package com.valrarel.xiaotuan.goods.ui;

import android.view.View;

public interface OninnerClick {
    void onInnerClick(View v, int position);
}
