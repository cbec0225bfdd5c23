package com.valrarel.baselib.common.widget.dialogfragment;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds views under the root of a dialog's layout and keeps each one after the first lookup.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    /**
     * The view is cast to the type the caller expects. Returns null when the layout has no such
     * id.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
