/*
 * Callback through which both filter views report a view, position, label and parameter map.
 */
package com.valrarel.xiaotuan.group.view;

import android.view.View;

import java.util.Map;

public interface OnEitClick {
    void  onEitClick(View view,int position,String s, Map<String,Object> map);
}
