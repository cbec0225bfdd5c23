/*
 * Binds a team's staff entries to an avatar and name. The head image loads through Glide with a
 * default icon on error. The current user (oneself == 1) gets a main-colour border, and everyone
 * else gets a transparent one.
 */
package com.valrarel.xiaotuan.main.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.main.bean.TeamListBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommonCircleImageTextAdapter extends BaseQuickAdapter<TeamListBean.StaffVOList, BaseViewHolder> {
Context context;
    public CommonCircleImageTextAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeamListBean.StaffVOList item) {
        CircleImageView ivPhoto = helper.getView(R.id.iv_photo);
         helper.setText(R.id.tv_name, item.staffName);
        Glide.with(getContext())
                .load(item.headImg)
                .apply(GlideRoundTransform.getOptions(0).error(R.mipmap.icon_default))
                .into(ivPhoto);
        // Both branches set the border colour, so a recycled view never keeps the previous
        // person's highlight.
        if (item.oneself==1){
            ivPhoto.setBorderColor(ContextCompat.getColor(getContext(), R.color.main_color));
        }else {
            ivPhoto.setBorderColor(ContextCompat.getColor(getContext(), R.color.transparent));

        }
    }
}
