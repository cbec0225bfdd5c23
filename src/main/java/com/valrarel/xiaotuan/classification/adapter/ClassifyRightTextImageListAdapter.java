/*
 * Binds each group, a list of BrandListBean, into a titled section holding a three-column grid of
 * image-and-name tiles. The first element's type selects the section. Types 1 and 3 take their
 * title from that element, and type 3 also shows a hot label that opens a hot-sell list for its
 * cateId. Any other case takes the title from cateBrandtitleList at the row position. convert sets
 * the shared cateType field and initClassifyRecyclerview copies it at once, so each grid's click
 * handler opens brand detail for type 2 and a sub-category search otherwise.
 */
package com.valrarel.xiaotuan.classification.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.ui.activity.BrandDetailListActivity;
import com.valrarel.xiaotuan.classification.ui.bean.BrandListBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;

import java.util.List;

public class ClassifyRightTextImageListAdapter extends BaseQuickAdapter<List<BrandListBean>, BaseViewHolder> {

    Context context;
    boolean is_brand;
    private int cateType;
    private List<String> cateBrandtitleList;

    public ClassifyRightTextImageListAdapter(int layoutResId, List<List<BrandListBean>> data, Context context, List<String> cateBrandtitleList) {
        super(layoutResId, data);
        this.context = context;
        this.cateBrandtitleList = cateBrandtitleList;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<BrandListBean> item) {
        // The layout position indexes cateBrandtitleList in the fallback branch, so that list
        // needs an entry for every row landing there; for example, row 4 holding an empty group
        // reads cateBrandtitleList.get(4).
        int position = helper.getLayoutPosition();
        RecyclerView rv = helper.getView(R.id.rv_classify);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvHot = helper.getView(R.id.tv_hot);

        // The size check comes first, so an empty group never reads item.get(0) here and falls
        // through to the type 2 branch.
        if (item.size() > 0 && item.get(0).type == 1) {
            cateType = 1;
            tvTitle.setText(item.get(0).cateBrandtitle);
            tvHot.setVisibility(View.GONE);
        } else if (item.size() > 0 && item.get(0).type == 3){
            //3热卖
            cateType = 3;
            tvTitle.setText(item.get(0).cateBrandtitle);
            tvHot.setVisibility(View.VISIBLE);
        } else {
            cateType = 2;
            tvTitle.setText(cateBrandtitleList.get(position));
            tvHot.setVisibility(View.GONE);
        }

        // The listener is attached even while tvHot is hidden, and item.get(0).cateId is read only
        // when it is clicked.
        tvHot.setOnClickListener(v -> {
            IntentUtils.startHotSell(context, item.get(0).cateId);
        });

        initClassifyRecyclerview(rv, item);

    }

    private BaseQuickAdapter<BrandListBean, BaseViewHolder> classifyAdapter;

    /**
     * Must run right after convert sets cateType, because it snapshots that shared field; called
     * at another time it would pick up the type of whichever row was bound last.
     */
    private void initClassifyRecyclerview(RecyclerView recyclerView, List<BrandListBean> brand) {
        // each row keeps the type it was bound with
        int rowCateType = cateType;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        classifyAdapter = new BaseQuickAdapter<BrandListBean, BaseViewHolder>(R.layout.item_img_text_list) {
            @Override
            protected void convert(BaseViewHolder helper, BrandListBean item) {
                ImageView ivPhoto = helper.getView(R.id.iv_photo);
                TextView tvName = helper.getView(R.id.tv_name);
                // A tile counts as a brand only when it has a brandName and no cateTwoName; it
                // then shows the brand name and logo and reveals view_bg. Any other tile shows
                // cateTwoName with cateLogo.
                if (item.cateTwoName == null && item.brandName != null) {
                    is_brand = true;
                    tvName.setText(item.brandName);
                    Glide.with(context).load(item.brandLogo).apply(GlideRoundTransform.getOptions(5)).into(ivPhoto);
                    helper.setVisible(R.id.view_bg, true);
                } else {
                    is_brand = false;
                    tvName.setText(item.cateTwoName);
                    Glide.with(context).load(item.cateLogo).apply(GlideRoundTransform.getOptions(5)).into(ivPhoto);
                }
            }
        };
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // rowCateType 2 covers both an empty group and any first-element type other than 1 or
            // 3. For example, a group whose first type is 2 opens BrandDetailListActivity with the
            // tapped element's id, while type 1 or 3 starts a search with cateTwoName and the id
            // as a string.
            if (rowCateType == 2){
                IntentUtils.startBrandDetailActivity(context, BrandDetailListActivity.class, brand.get(position).id);
            } else {
                IntentUtils.startSearchActivitySubId(context, brand.get(position).cateTwoName , brand.get(position).id + "", "");
            }
        });
        recyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setNewInstance(brand);
    }

}
