/*
 * Binds each TakePhotoBean in a list to a row layout: the bean's tab text goes into the name view
 * and its path is loaded with Glide into the photo view, with a default image shown if the load
 * fails.
 */
package com.valrarel.xiaotuan.login.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;

import java.util.List;

public class TakePhotoAdapter extends BaseQuickAdapter<TakePhotoBean, BaseViewHolder> {

    /**
     * Context given by the caller and used only as the scope for Glide loads.
     */
    Context context;

    public TakePhotoAdapter(int layoutResId, List<TakePhotoBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TakePhotoBean item) {
        ImageView image=helper.getView(R.id.iv_photo);
        helper.setText(R.id.tv_name,item.tab);
        Glide.with(context)
                .load(item.path)
                .apply(GlideRoundTransform.getOptions(0).error(R.mipmap.photo_normal))
                .into(image);


    }
}
