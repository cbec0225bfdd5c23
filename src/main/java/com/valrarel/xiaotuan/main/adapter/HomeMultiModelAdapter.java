/*
 * Renders a home feed of typed modules. A delegate maps each entity's type string to one of four
 * view types, and convert binds each row as a banner, a nested goods grid or a three-image block.
 * Row heights scale the item's height against a 1500-unit width to fit the screen width. mContext
 * is refreshed from getContext() at the start of each convert, and the helper methods read it, so
 * they depend on convert having run first. Click handlers are attached only when can_click is
 * true; each one serializes the tapped element to JSON and passes it to JumpPagesManager with the
 * context cast to BaseActivity.
 */
package com.valrarel.xiaotuan.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.DataBean;
import com.valrarel.xiaotuan.goods.utils.JumpPagesManager;
import com.valrarel.xiaotuan.main.bean.HomeMultiEntity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeMultiModelAdapter extends BaseDelegateMultiAdapter<HomeMultiEntity, BaseViewHolder> {


    private Context mContext;
    /**
     * Fixed per adapter instance; gates every click listener this adapter attaches, including
     * those on the nested grid and the banner.
     */
    private boolean can_click;

    public HomeMultiModelAdapter(boolean can_click) {
        this.can_click = can_click;
        // Any type string not listed falls back to GOODS_IMG, so an unknown module is drawn as a
        // one-column goods grid rather than failing.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<HomeMultiEntity>() {
            @Override
            public int getItemType(List<? extends HomeMultiEntity> data, int position) { // 按照规则返回具体type
                HomeMultiEntity item = data.get(position);
                switch (item.type) {
                    case "module_0_0":
                        return HomeMultiEntity.BANNER;
                    case "module_1_0":
                    case "module_2_0":
                    case "module_3_0":
                    case "module_4_0":
                    case "module_5_0":
                        return HomeMultiEntity.GOODS_IMG;
                    case "module_3_1":
                        return HomeMultiEntity.IMG3_1;
                    case "module_3_2":
                        return HomeMultiEntity.IMG3_2;
                    default:
                        return HomeMultiEntity.GOODS_IMG;
                }
            }
        });

        // IMG3_1 and IMG3_2 share one layout; convert tells them apart by view type and toggles
        // which large image is visible.
        getMultiTypeDelegate().addItemType(HomeMultiEntity.BANNER, R.layout.item_home_banner)
                .addItemType(HomeMultiEntity.GOODS_IMG, R.layout.item_home_horizontal_list_model)
                .addItemType(HomeMultiEntity.IMG3_1, R.layout.item_three_image_type2)
                .addItemType(HomeMultiEntity.IMG3_2, R.layout.item_three_image_type2);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeMultiEntity item) {
        // Must come first in convert because initGoodsImgeRecyclerview, initBanner and getParams
        // all read mContext.
        mContext = getContext();

        // Used only by the banner and three-image rows; the goods grid sizes itself from its
        // content.
        int height = item.height;

        switch (holder.getItemViewType()) {
            default:
                break;
            case HomeMultiEntity.GOODS_IMG:     // 商品类型推荐
                initGoodsImgeRecyclerview(holder.getView(R.id.recyclerview), item);
                break;
            case HomeMultiEntity.BANNER:   //轮播图
                List<String> imgeUrl = new ArrayList<>();
                // URLs are collected in element order, so banner page i shows element i, which the
                // banner click listener relies on.
                for (int i = 0; i < item.elements.size(); i++) {
                    imgeUrl.add(item.elements.get(i).url);
                }
                initBanner(imgeUrl, holder.getView(R.id.banner), item);
                holder.getView(R.id.banner).setLayoutParams(getParams(height));
                break;
            case HomeMultiEntity.IMG3_1:
            case HomeMultiEntity.IMG3_2:

                holder.getView(R.id.cons_layout).setLayoutParams(getParams(height));

                ImageView iv_left_image = holder.getView(R.id.iv_left_image);
                ImageView iv_right_image = holder.getView(R.id.iv_right_image);
                ImageView iv_2 = holder.getView(R.id.iv_2);
                ImageView iv_3 = holder.getView(R.id.iv_3);

                // IMG3_1 puts element 0 in the large left image and stacks elements 1 and 2 in
                // iv_2 and iv_3. It reads indices 0 to 2, so a list with fewer than three elements
                // throws IndexOutOfBoundsException.
                if (holder.getItemViewType() == HomeMultiEntity.IMG3_1) {
                    iv_left_image.setVisibility(View.VISIBLE);
                    iv_right_image.setVisibility(View.GONE);

                    // Element heights become layout weights that share the parent's space. For
                    // example, heights 300 and 600 give iv_2 one third and iv_3 two thirds.
                    iv_2.setLayoutParams(getParamsWeight(item.elements.get(1).height));
                    iv_3.setLayoutParams(getParamsWeight(item.elements.get(2).height));
                    Glide.with(mContext).load(item.elements.get(0).url).apply(GlideRoundTransform.getOptions(0).fitCenter()).into(iv_left_image);
                    Glide.with(mContext).load(item.elements.get(1).url).apply(GlideRoundTransform.getOptions(0).fitCenter()).into(iv_2);
                    Glide.with(mContext).load(item.elements.get(2).url).apply(GlideRoundTransform.getOptions(0).fitCenter()).into(iv_3);
                    if (can_click) {
                        iv_left_image.setOnClickListener(v -> JumpPagesManager.JumpPages((BaseActivity) mContext, JSON.toJSONString(item.elements.get(0))));
                        iv_2.setOnClickListener(v -> JumpPagesManager.JumpPages((BaseActivity) mContext, JSON.toJSONString(item.elements.get(1))));
                        iv_3.setOnClickListener(v -> JumpPagesManager.JumpPages((BaseActivity) mContext, JSON.toJSONString(item.elements.get(2))));
                    }

                } else {
                    // IMG3_2 mirrors IMG3_1: elements 0 and 1 are stacked on the left and element
                    // 2 fills the large right image, with listeners mapped to the same indices.
                    iv_right_image.setVisibility(View.VISIBLE);
                    iv_left_image.setVisibility(View.GONE);

                    iv_2.setLayoutParams(getParamsWeight(item.elements.get(0).height));
                    iv_3.setLayoutParams(getParamsWeight(item.elements.get(1).height));
                    Glide.with(mContext).load(item.elements.get(0).url).apply(GlideRoundTransform.getOptions(0).fitCenter()).into(iv_2);
                    Glide.with(mContext).load(item.elements.get(1).url).apply(GlideRoundTransform.getOptions(0).fitCenter()).into(iv_3);
                    Glide.with(mContext).load(item.elements.get(2).url).apply(GlideRoundTransform.getOptions(0).fitCenter()).into(iv_right_image);
                    if (can_click) {
                        iv_right_image.setOnClickListener(v -> JumpPagesManager.JumpPages((BaseActivity) mContext, JSON.toJSONString(item.elements.get(2))));
                        iv_2.setOnClickListener(v -> JumpPagesManager.JumpPages((BaseActivity) mContext, JSON.toJSONString(item.elements.get(0))));
                        iv_3.setOnClickListener(v -> JumpPagesManager.JumpPages((BaseActivity) mContext, JSON.toJSONString(item.elements.get(1))));
                    }
                }
                break;
        }

    }


    /**
     * Builds a fresh grid and inner adapter on every bind and feeds it item.elements directly.
     */
    private void initGoodsImgeRecyclerview(RecyclerView recyclerView, HomeMultiEntity item) {

        // This initial 4 is always overwritten, because every branch of the switch, including
        // default, assigns a column count.
        int column = 4;

        switch (item.type) {
            case "module_1_0":
            default:
                // "module_1_0" and any unlisted type both give a single column, which matches the
                // delegate's fallback to GOODS_IMG.
                column = 1;
                break;
            case "module_2_0":
                column = 2;
                break;
            case "module_3_0":
                column = 3;
                break;
            case "module_4_0":
                column = 4;
                break;
            case "module_5_0":
                column = 5;
                break;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, column);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The inner adapter receives the same column count as the grid, so its cell layout agrees
        // with the span count.
        HomeGoodsTypesettingMultiModelAdapter goodsTypesettingMultiModelAdapter = new HomeGoodsTypesettingMultiModelAdapter(column, true);
        recyclerView.setAdapter(goodsTypesettingMultiModelAdapter);
        goodsTypesettingMultiModelAdapter.setNewInstance(item.elements);
        // The inner list is item.elements itself, so the clicked position indexes the tapped
        // element directly.
        goodsTypesettingMultiModelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (can_click) {
                JumpPagesManager.JumpPages((BaseActivity) mContext, JSON.toJSONString(item.elements.get(position)));
            }
        });

    }


    /**
     * Sets up an image banner whose pages come from imgUrl, with a circle indicator and lifecycle
     * observation tied to mContext. mContext must therefore also be a LifecycleOwner.
     */
    private void initBanner(List<String> imgUrl, Banner banner, HomeMultiEntity item) {
        // DataBean.getTestData3 turns the URL list into the DataBean items that the banner adapter
        // binds.
        banner.setAdapter(new BannerImageAdapter<DataBean>(DataBean.getTestData3(imgUrl)) {
            @Override
            public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                Glide.with(holder.itemView)
                        .load(data.imageUrl)
                        .apply(GlideRoundTransform.getOptions(5).fitCenter())
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver((LifecycleOwner) mContext) // 添加生命周期观察者
                .setIndicator(new CircleIndicator(mContext));

        if (can_click) {
            // The banner position is matched against item.elements; this holds because the URLs
            // were gathered in that same order.
            banner.setOnBannerListener((data, position) -> JumpPagesManager.JumpPages((BaseActivity) mContext, JSON.toJSONString(item.elements.get(position))));
        }
    }


    /**
     * Width fills the parent and height is screenWidth / 1500 × height. For example, a 1080 px
     * screen with height 500 gives 1080 / 1500 × 500 = 360 px. The float result is truncated
     * toward zero.
     */
    private ViewGroup.LayoutParams getParams(int height) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int screenHeight = (int) (screenWidth / 1500f * height);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = screenHeight;
        return params;
    }

    /**
     * The int height is widened to a float weight. Both dimensions are MATCH_PARENT, so the weight
     * alone decides how the space is split.
     */
    private ViewGroup.LayoutParams getParamsWeight(int weight) {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, weight);
    }
}
