/*
 * Lists team shops with section headers. Position 0 is labelled "当前团店" and position 1 starts
 * "可选团店"; backgrounds cycle through five drawables by position. Each row nests a horizontal list
 * of the team's staff. Taps on tv_join go through the base adapter's child-click mechanism, and
 * staff taps go to the OnEitClick registered with setOnCheckListener.
 */
package com.valrarel.xiaotuan.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.group.view.OnEitClick;
import com.valrarel.xiaotuan.main.bean.TeamListBean;

import java.util.List;

public class SelectGroupShopAdapter extends BaseQuickAdapter<TeamListBean, BaseViewHolder> {
    /**
     * Holds only the most recently created inner adapter, because each bind replaces it.
     */
    private CommonCircleImageTextAdapter subAdapter;
    private OnEitClick onEitClick;

    public SelectGroupShopAdapter(int layoutResId) {
        super(layoutResId);
        //点击控件
        addChildClickViewIds(R.id.tv_join);
    }

    Context context;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamListBean item) {
        // Refreshed on every bind so that initSecondRecyclerview can build its layout manager.
        context = getContext();
        // Layout position drives both the headers and the background, so the first row is always
        // presented as the current shop.
        int position = baseViewHolder.getLayoutPosition();
        RecyclerView recycler_second = baseViewHolder.getView(R.id.rv_consumer);
        View view_bottom = baseViewHolder.getView(R.id.view_bottom);
        View view_shop = baseViewHolder.getView(R.id.view_shop);
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        baseViewHolder.setText(R.id.tv_shop_name, item.teamName);
        if (position == 0) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("当前团店");
            view_bottom.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("可选团店");
            view_bottom.setVisibility(View.GONE);
        } else {
            view_bottom.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
        }
        // For any non-negative position the remainder is 0 to 4. The default case is reached only
        // for a negative position, such as -1, because -1 % 5 is -1 in Java.
        switch (position % 5) {
            case 0:
                view_shop.setBackgroundResource(R.drawable.group_shop_bg);
                break;
            case 1:
                view_shop.setBackgroundResource(R.mipmap.shop_bg2);
                break;
            case 2:
                view_shop.setBackgroundResource(R.mipmap.shop_bg3);
                break;
            case 3:
                view_shop.setBackgroundResource(R.mipmap.shop_bg4);
                break;
            case 4:
                view_shop.setBackgroundResource(R.mipmap.shop_bg5);
                break;
            default:
                view_shop.setBackgroundResource(R.mipmap.shop_bg5);
                break;
        }

        initSecondRecyclerview(recycler_second, item.staffVOList, position);
    }

    private void initSecondRecyclerview(RecyclerView recyclerView, List<TeamListBean.StaffVOList> consumerVOList, int position) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        subAdapter = new CommonCircleImageTextAdapter(R.layout.item_circle_image_text);
        // Staff taps report the tapped staffCode with a null fourth argument. onEitClick must have
        // been set through setOnCheckListener before any tap, otherwise this throws
        // NullPointerException.
        subAdapter.setOnItemClickListener((adapter, view, pos) -> {
            onEitClick.onEitClick(view, pos, consumerVOList.get(pos).staffCode, null);
        });
        recyclerView.setAdapter(subAdapter);
        // setList hands the team's staff list to the inner adapter, so the tapped pos indexes
        // consumerVOList directly.
        subAdapter.setList(consumerVOList);
    }


    /**
     * Registers the receiver for staff-avatar taps in every row, including rows bound before this
     * call, since their listeners read the field when tapped.
     */
    public void setOnCheckListener(OnEitClick onEitClick) {
        this.onEitClick = onEitClick;
    }

}
