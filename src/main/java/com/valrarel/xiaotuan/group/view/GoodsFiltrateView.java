/*
 * A full-size white filter panel for goods lists. It inflates a layout with five option groups and
 * a min/max price pair, and keeps each option's checked state on its GoodsBean. After each change
 * it rebuilds a parameter map and hands it to an OnEitClick callback. The fixed groups
 * (new/recommended, trade type, price band) allow one choice each. Brand and category lists come
 * from the host through setBrandData and setCateData and allow up to three. setOnEditClickListener
 * must be called before the panel is used: the click and focus handlers call the callback with no
 * null check, and getSlectItemMap writes into the map it supplies.
 */
package com.valrarel.xiaotuan.group.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.search.adapter.FiltrateListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsFiltrateView extends FrameLayout implements View.OnClickListener {

    /**
     * Brand options, replaced as a whole by setBrandData. Each bean's is_check flag is the
     * selection state that getSlectItemMap reads.
     */
    private List<GoodsBean> brandDatalist = new ArrayList<>();
    private List<GoodsBean> cateDatalist = new ArrayList<>();
    /**
     * One adapter per option group. Each is built in initView over that group's list field and
     * redrawn after its flags change.
     */
    private FiltrateListAdapter brandAdapter, cateAdapter, disAdapter, priceAdapter, goodsTypeAdapter;
    private List<GoodsBean> disDatalist = new ArrayList<>();
    private List<GoodsBean> goodsTypeList = new ArrayList<>();
    /**
     * Price bands, created in initListData. That method must run before initPriceRecyclerview
     * reads entries 0 to 2.
     */
    private ArrayList<GoodsBean> priceDatalist;
    private Context mContext;
    private RecyclerView rv_brand;
    private RecyclerView rv_category;

    /**
     * The text last seen in each price field when the other field gained focus. The focus
     * listeners compare against these so that only changed values are reported.
     */
    private String c_high_price = "";
    private String c_low_price = "";
    private TextView tv_sure;
    private EditText et_low_price;
    private EditText et_high_price;
    private OnEitClick onEitClick;
    /**
     * When non-null, the category whose id equals Integer.parseInt(cateId) is kept checked on
     * click and on reset, and is put first in cateIds. It must hold integer text.
     */
    private String cateId;
    /**
     * Expand state of the brand and category grids, toggled by onClick. Both start expanded.
     */
    boolean isBrandExpand = true;
    boolean isCateExpand = true;
    /**
     * A caller-owned map that getSlectItemMap fills in place and returns, so the host sees each
     * key change through its own reference.
     */
    private Map<String,Object> map;
    /**
     * Swaps the list reference, so the click handler and getSlectItemMap read the new beans as
     * well. brandAdapter already exists because every constructor runs initView.
     */
    public void setBrandData(List<GoodsBean> list) {
        brandDatalist = list;
        brandAdapter.setList(list);
    }

    /**
     * Works like setBrandData, for categories. An entry matching cateId is not checked here; that
     * happens only on its next click or on reset.
     */
    public void setCateData(List<GoodsBean> list) {
        cateDatalist = list;
        cateAdapter.setList(list);
    }

    /**
     * Stores the callback and the map that later queries fill in. It must be called before the
     * user touches the panel.
     */
    public void setOnEditClickListener(OnEitClick onEitClick,Map<String,Object> map) {

        this.onEitClick = onEitClick;
        this.map = map;
    }

    public GoodsFiltrateView(@NonNull Context context) {
        super(context);
        initView();
    }

    public GoodsFiltrateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public GoodsFiltrateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Inflates the filter layout into this view, then stretches the outer ConstraintLayout and the
     * NestedScrollView to match the parent (-1 is MATCH_PARENT). It then wires each group.
     * initListData runs first because initPriceRecyclerview reads priceDatalist entries by index.
     */
    private void initView() {
        mContext = getContext();
        inflate(getContext(), R.layout.dialog_filtrate, this);
        initListData();
        RecyclerView rv_discount = findViewById(R.id.rv_discount);
        RecyclerView rv_goods_type = findViewById(R.id.rv_goods_type);
        // The trade-type row and its title are made visible here, whatever the layout sets.
        rv_goods_type.setVisibility(VISIBLE);
        findViewById(R.id.tv_goods_type).setVisibility(VISIBLE);
        ConstraintLayout cons_layout = findViewById(R.id.cons_layout);
        NestedScrollView nest = findViewById(R.id.nest);
        ViewGroup.LayoutParams layoutParams = cons_layout.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -1;

        cons_layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) nest.getLayoutParams();
        layoutParams1.width = -1;
        layoutParams1.height = -1;
        nest.setLayoutParams(layoutParams1);
        rv_brand = findViewById(R.id.rv_brand);
        rv_category = findViewById(R.id.rv_category);
        RecyclerView rv_price_range = findViewById(R.id.rv_price_range);
        TextView tv_brand_right = findViewById(R.id.tv_brand_right);
        TextView tv_category_right = findViewById(R.id.tv_category_right);
        et_low_price = findViewById(R.id.et_low_price);
        et_high_price = findViewById(R.id.et_high_price);
        tv_sure = findViewById(R.id.tv_sure);
        TextView tv_reset = findViewById(R.id.tv_reset);
        initDisCountRecyclerview(rv_discount);
        initGoodsTypeRecyclerview(rv_goods_type);
        initPriceRecyclerview(rv_price_range, et_low_price, et_high_price);
        initDisBrandRecyclerview(rv_brand);
        initDisCategoryRecyclerview(rv_category);
        tv_brand_right.setOnClickListener(this);
        tv_category_right.setOnClickListener(this);
        tv_reset.setOnClickListener(v -> {
            clearSelectAndQuery();
        });
        // Confirm passes only the label and a null map. The current parameters reach the host
        // through the map it supplied, which earlier handlers have already filled.
        tv_sure.setOnClickListener(v -> onEitClick.onEitClick(v,0, "确定", null));

        // An edit in one price field is reported when focus moves to the other. When the high
        // field gains focus, a low value that differs from c_low_price triggers a query (position
        // 0), and then the current high text is stored. Example: typing 50 in the low field and
        // tapping the high field sends minPrice 50, because 50 differs from the empty c_low_price.
        et_high_price.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // 更改了 才点击
                if(!et_low_price.getText().toString().equals(c_low_price)){
                    onEitClick.onEitClick(v, 0, "价格", getSlectItemMap());
                }
                c_high_price = et_high_price.getText().toString();

            }
        });
        // Mirror of the high-field listener, using position 1: a changed high value is reported
        // when the low field gains focus.
        et_low_price.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if(!et_high_price.getText().toString().equals(c_high_price)){
                    onEitClick.onEitClick(v, 1, "价格", getSlectItemMap());
                }
                c_low_price = et_low_price.getText().toString();
            }
        });

    }

    /**
     * Builds the fixed options. The discount row gets two items: index 0 maps to goodsNew and
     * index 1 to recommend. There are three price bands whose labels match the texts
     * initPriceRecyclerview writes, and three trade types that getSlectItemMap maps to texe 1 to
     * 3.
     */
    private void initListData() {
        GoodsBean bean = new GoodsBean();
        bean.goodsName = "新品";
        disDatalist.add(bean);
        GoodsBean bean1 = new GoodsBean();
        bean1.goodsName = "推荐商品";
        disDatalist.add(bean1);
        priceDatalist = new ArrayList<>();
        GoodsBean bean_1 = new GoodsBean();
        GoodsBean bean_2 = new GoodsBean();
        GoodsBean bean_3 = new GoodsBean();
        bean_1.goodsName = "64-79";
        priceDatalist.add(bean_1);
        bean_2.goodsName = "79-133";
        priceDatalist.add(bean_2);
        bean_3.goodsName = "133-377";
        priceDatalist.add(bean_3);
        GoodsBean type1 = new GoodsBean();
        GoodsBean type2 = new GoodsBean();
        GoodsBean type3 = new GoodsBean();
        type1.goodsName = "一般贸易";
        goodsTypeList.add(type1);
        type2.goodsName = "跨境保税";
        goodsTypeList.add(type2);
        type3.goodsName = "海外直邮";
        goodsTypeList.add(type3);
    }

    /**
     * Single-choice row: the tapped item toggles and all others clear, so tapping a checked item
     * leaves none checked. The whole list is redrawn, then the tapped label and the refreshed map
     * go to the callback.
     */
    private void initDisCountRecyclerview(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        disAdapter = new FiltrateListAdapter(R.layout.item_text, disDatalist, mContext);
        disAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < disDatalist.size(); i++) {
                if (i == position) {
                    disDatalist.get(i).is_check = !disDatalist.get(i).is_check;
                } else {
                    disDatalist.get(i).is_check = false;
                }

            }
            disAdapter.notifyDataSetChanged();
            onEitClick.onEitClick(view,0, disDatalist.get(position).goodsName, getSlectItemMap());
        });
        rv.setAdapter(disAdapter);
    }
    /**
     * The same single-choice toggle as the discount row, applied to the trade types.
     */
    private void initGoodsTypeRecyclerview(RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        goodsTypeAdapter = new FiltrateListAdapter(R.layout.item_text, goodsTypeList, mContext);
        goodsTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < goodsTypeList.size(); i++) {
                if (i == position) {
                    goodsTypeList.get(i).is_check = !goodsTypeList.get(i).is_check;
                } else {
                    goodsTypeList.get(i).is_check = false;
                }

            }
            goodsTypeAdapter.notifyDataSetChanged();
            onEitClick.onEitClick(view,0, goodsTypeList.get(position).goodsName, getSlectItemMap());
        });
        rv.setAdapter(goodsTypeAdapter);
    }

    /**
     * Sets the price fields from the checked band, or empties them. At construction no band is
     * checked, so both fields start empty.
     */
    private void initPriceRecyclerview(RecyclerView rv, EditText low_et,EditText high_et) {
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        if(priceDatalist.get(0).is_check){
            low_et.setText("64");
            high_et.setText("79");
        }else if(priceDatalist.get(1).is_check){
            low_et.setText("79");
            high_et.setText("133");
        }else if(priceDatalist.get(2).is_check){
            low_et.setText("133");
            high_et.setText("377");
        }
        else {
            low_et.setText("");
            high_et.setText("");
        }
        priceAdapter = new FiltrateListAdapter(R.layout.item_text, priceDatalist, mContext);
        // A single-choice toggle that also fills the price fields from the tapped band. Tapping
        // index 1 while it is unchecked checks it and writes 79 and 133; tapping it again unchecks
        // it and empties both fields. The text is written on every loop pass, but always from the
        // tapped position, so the final values are the same.
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < priceDatalist.size(); i++) {
                if (i == position) {
                    priceDatalist.get(i).is_check = !priceDatalist.get(i).is_check;
                } else {
                    priceDatalist.get(i).is_check = false;
                }
                if (position == 0&&priceDatalist.get(position).is_check) {
                    low_et.setText("64");
                    high_et.setText("79");
                } else if (position == 1&&priceDatalist.get(position).is_check) {
                    low_et.setText("79");
                    high_et.setText("133");
                } else if (position == 2&&priceDatalist.get(position).is_check) {
                    low_et.setText("133");
                    high_et.setText("377");
                }else{
                    low_et.setText("");
                    high_et.setText("");
                }
            }
            priceAdapter.notifyDataSetChanged();
            onEitClick.onEitClick(view,0, priceDatalist.get(position).goodsName, getSlectItemMap());
        });

        rv.setAdapter(priceAdapter);
    }

    /**
     * A three-column multi-select grid, capped at three checked brands.
     */
    private void initDisBrandRecyclerview(RecyclerView rv) {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));

        brandAdapter = new FiltrateListAdapter(R.layout.item_text, brandDatalist, mContext);
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            // num ends as the count of checked items other than the tapped one, because the tapped
            // item's own flag is subtracted and then added back. With three others checked,
            // tapping a fourth gives num 3 and is refused with a toast. Tapping one of the checked
            // three gives num 2 and unchecks it.
            int num = 0;
            for (int i = 0; i < brandDatalist.size(); i++) {
                if (i == position && brandDatalist.get(i).is_check) {
                    num--;
                }
                if (brandDatalist.get(i).is_check) {
                    num++;
                }
            }
            if (num > 2) {
                ToastUtils.showShortToast(mContext, "最多选三个");
                return;
            }
            brandDatalist.get(position).is_check = !brandDatalist.get(position).is_check;

            // Only the tapped cell is redrawn, since no other flag changed.
            brandAdapter.notifyItemChanged(position);
            onEitClick.onEitClick(view,0,brandDatalist.get(position).goodsName, getSlectItemMap());
        });
        rv.setAdapter(brandAdapter);
    }

    /**
     * A category grid with the same three-item cap as the brand grid.
     */
    private void initDisCategoryRecyclerview(RecyclerView rv) {
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));

        cateAdapter = new FiltrateListAdapter(R.layout.item_text, cateDatalist, mContext);
        cateAdapter.setOnItemClickListener((adapter, view, position) -> {
            int num = 0;
            for (int i = 0; i < cateDatalist.size(); i++) {
                if (i == position && cateDatalist.get(i).is_check) {
                    num--;
                }
                if (cateDatalist.get(i).is_check) {
                    num++;
                }
            }
            if (num > 2) {
                ToastUtils.showShortToast(mContext, "最多选三个");
                return;
            }
            cateDatalist.get(position).is_check = !cateDatalist.get(position).is_check;
            // The preset category cannot be turned off: after the toggle, its flag is set back to
            // true. parseInt throws if cateId is not integer text.
            if(cateId!=null){
                if(cateDatalist.get(position).id==Integer.parseInt(cateId)){
                    cateDatalist.get(position).is_check = true;
                }
            }
            cateAdapter.notifyItemChanged(position);
            onEitClick.onEitClick(view,0, cateDatalist.get(position).goodsName, getSlectItemMap());
        });
        rv.setAdapter(cateAdapter);
    }

    /**
     * Clears every group, then queries once with the label 重置 and the rebuilt map, even when
     * nothing was selected. The disAdapter check covers all adapters, since initView creates them
     * together. The preset category stays checked.
     */
    public void clearSelectAndQuery() {
        //1: 首先将二级的item 改变状态
        if(disAdapter!=null){
            for (GoodsBean bean : disDatalist) {
                bean.is_check = false;
            }
            disAdapter.notifyDataSetChanged();
            for (GoodsBean bean : goodsTypeList) {
                bean.is_check = false;
            }
            goodsTypeAdapter.notifyDataSetChanged();
            // Setting text does not move focus, so the focus listeners do not fire, and
            // c_low_price and c_high_price keep their old values.
            et_high_price.setText("");
            et_low_price.setText("");

            for (GoodsBean bean : priceDatalist) {
                bean.is_check = false;
            }
            priceAdapter.notifyDataSetChanged();

            for (GoodsBean bean : brandDatalist) {
                bean.is_check = false;
            }
            brandAdapter.notifyDataSetChanged();
            for (GoodsBean bean : cateDatalist) {
                bean.is_check = false;
                if(cateId!=null){
                    if(bean.id==Integer.parseInt(cateId)){
                        bean.is_check = true;
                    }
                }

            }
            cateAdapter.notifyDataSetChanged();
        }



        //2: 再查询
        onEitClick.onEitClick(null,0, "重置", getSlectItemMap());
    }

    @Override
    public void onClick(View v) {
        // Each header toggles its grid. Collapsing hides the grid and shows up_arrow; expanding
        // shows the grid with down_arrow.
        switch (v.getId()) {
            case R.id.tv_brand_right:
                if (isBrandExpand) {
                    ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_arrow, 0);
                    isBrandExpand = false;
                    rv_brand.setVisibility(GONE);
                } else {
                    rv_brand.setVisibility(VISIBLE);
                    ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
                    isBrandExpand = true;
                }
                break;

            case R.id.tv_category_right:
                if (isCateExpand) {
                    ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_arrow, 0);
                    isCateExpand = false;
                    rv_category.setVisibility(GONE);
                } else {
                    ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
                    isCateExpand = true;
                    rv_category.setVisibility(VISIBLE);
                }
                break;

        }
    }


    /**
     * Writes every filter parameter into the caller's map and returns that same map. goodsNew and
     * recommend are 1 or -1. texe is the index of the checked trade type plus one, or -1 when none
     * is checked.
     */
    private Map<String, Object> getSlectItemMap() {
        Map<String, Object> map = this.map;
        if (disDatalist.size() > 0) {
            map.put("goodsNew", disDatalist.get(0).is_check ? 1 : -1);
            map.put("recommend", disDatalist.get(1).is_check ?  1 :-1);
        }
        if(goodsTypeList.get(0).is_check){
            map.put("texe", 1);
        }else if(goodsTypeList.get(1).is_check){
            map.put("texe", 2);
        }else  if(goodsTypeList.get(2).is_check){
            map.put("texe", 3);
        }else {
            map.put("texe", -1);
        }

        // Ids are joined with a trailing comma: checked ids 5 and 9 give "5,9,", and none gives an
        // empty builder. The value stored is the StringBuilder itself, not a String.
        StringBuilder brand_id = new StringBuilder();
        for (GoodsBean bean : brandDatalist) {
            if (bean.is_check) {
                brand_id.append(bean.id + ",");
            }
        }
        map.put("brandIds", brand_id);

        StringBuilder cate_id = new StringBuilder();
        // A preset cateId is written first: cateId "7" with checked id 12 gives "7,12,".
        if(cateId!=null){
            cate_id.append(cateId + ",");
        }

        for (GoodsBean bean : cateDatalist) {
            if (bean.is_check) {
                cate_id.append(bean.id + ",");
            }
        }
        map.put("cateIds", cate_id);
        // Both fields must hold integer text, or parseInt throws. An empty field is sent as "".
        if (et_low_price != null && !TextUtils.isEmpty(et_low_price.getText().toString())) {
            map.put("minPrice", Integer.parseInt(et_low_price.getText().toString()));
            String high = et_high_price.getText().toString();
            map.put("maxPrice", TextUtils.isEmpty(high) ? "" : Integer.parseInt(high));
        } else {
            // this.map and the local map are the same object, so both branches write to the
            // caller's map.
            this.map.put("minPrice", "");
            String high = et_high_price.getText().toString();
            this.map.put("maxPrice", TextUtils.isEmpty(high) ? "" : Integer.parseInt(high));
        }
        return this.map;
    }
}
