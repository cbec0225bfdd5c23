/*
 * Binds icon-and-label entries: each row loads its picture from a local path or an image field,
 * colours the label by item type, and shows a count badge. The listType chosen at construction
 * applies to every row; 5 and 40 change the icon layout, and other values keep the layout file as
 * it is.
 */
package com.valrarel.xiaotuan.person.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.login.model.TakePhotoBean;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CommonImageTextAdapter extends BaseQuickAdapter<TakePhotoBean, BaseViewHolder> {
    Context context;
    /**
     * Only 5 and 40 are checked; for 40 the value itself is also used as the icon size in dp.
     */
    int listType;

    public CommonImageTextAdapter(int layoutResId, List<TakePhotoBean> data, Context context, int listType) {
        super(layoutResId, data);
        this.context = context;
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder holder, TakePhotoBean item) {
        TextView tvMsg = holder.getView(R.id.tv_msg);

        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        LinearLayout llGroup = holder.getView(R.id.ll_group);
        holder.setText(R.id.tv_name, item.tab);
        // The local path wins whenever it is not null; otherwise img is loaded.
        Glide.with(context).load(item.path == null ? item.img : item.path).into(ivPhoto);
        // Type 0 gets white text and every other type black.
        if (item.type == 0) {
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(context,R.color.white));
        } else {
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(context,R.color.black));
        }
        if (item.type == 6) {
            holder.setVisible(R.id.tv_msg, true);
        } else {
            holder.setVisible(R.id.tv_msg, false);
        }
        // This runs after the type-6 check on the same tv_msg view, so the count decides the final
        // state: a count of 3 shows "3", and 0 or less hides it with GONE.
        if (item.count > 0) {
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("" + item.count);
        } else {
            tvMsg.setVisibility(View.GONE);
        }

        // The group and the icon get newly built params in place of those from the layout file:
        // the group is wrap_content with a 5 dp left margin, and the icon is 50x50 dp.
        if (listType == 5) {
            tvMsg.setTextSize(12);
            LinearLayout.LayoutParams linearlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearlp.leftMargin = UIUtil.dip2px(context, 5);
            llGroup.setLayoutParams(linearlp);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = UIUtil.dip2px(context, 50);
            layoutParams.height = UIUtil.dip2px(context, 50);
            ivPhoto.setLayoutParams(layoutParams);
        } else if (listType == 40) {
            // Unlike the listType 5 branch, this edits the existing params, so anything else set
            // in the layout is kept. It adds a 15 dp top margin and makes the icon a 40 dp square.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivPhoto.getLayoutParams();
            layoutParams.topMargin = UIUtil.dip2px(context, 15);
            layoutParams.width = UIUtil.dip2px(context, listType);
            layoutParams.height = UIUtil.dip2px(context, listType);
            ivPhoto.setLayoutParams(layoutParams);
        }
    }



}
