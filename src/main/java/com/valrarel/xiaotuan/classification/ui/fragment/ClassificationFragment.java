/*
 * Builds the classification screen: a left list of categories, a right list of grouped rows for
 * the chosen entry, and a brand list shown only on the hot tab. On first becoming visible it sets
 * up the right and brand lists, then starts three requests: categories, hot recommendations with
 * brands, and the brand wall. The left list is built only when the category response arrives, with
 * two fixed entries in front. Left position 0 means hot, 1 means brand wall, and 2 onward index
 * dataJSONArray at position minus 2. Each left click rebuilds rightCateList in place, and the
 * right adapter holds that same list.
 */
package com.valrarel.xiaotuan.classification.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.classification.adapter.ClassifyLeftTextListAdapter;
import com.valrarel.xiaotuan.classification.adapter.ClassifyRightBrandListAdapter;
import com.valrarel.xiaotuan.classification.adapter.ClassifyRightTextImageListAdapter;
import com.valrarel.xiaotuan.classification.ui.activity.BrandDetailListActivity;
import com.valrarel.xiaotuan.classification.ui.bean.BrandListBean;
import com.valrarel.xiaotuan.databinding.FragmentClassifyBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassificationFragment extends BaseFragment {

    private Context mContext;
    private FragmentClassifyBinding binding;
    /**
     * Replaced by the parsed list in queryHotCate; the brand click listener reads this field at
     * click time, so it sees the replacement.
     */
    private List<BrandListBean> brandList = new ArrayList<>();
    private ClassifyRightBrandListAdapter classifyAdapter;
    private ClassifyLeftTextListAdapter leftAdapter;
    private ClassifyRightTextImageListAdapter rightAdapter;

    /**
     * Raw category array from queryLeftRightCate, read again on each left click to build the
     * sub-category rows.
     */
    private JSONArray dataJSONArray;
    /**
     * Groups shown by the right adapter. The same instance is passed in initRightRecyclerview, so
     * clearing, refilling and notifying it updates the view.
     */
    private List<List<BrandListBean>> rightCateList = new ArrayList<>();
    /**
     * One group per brand-wall category, filled by queryBrandList at the same index as
     * cateBrandtitleList.
     */
    private List<List<BrandListBean>> rightBrandWallList = new ArrayList<>();
    /**
     * Left entries; GoodsBean is used with goodsName as the label and id as the category id.
     */
    private List<GoodsBean> leftDatalist = new ArrayList<>();

    /**
     * Stays null until the hot response arrives.
     */
    private List<BrandListBean> hotList;
    /**
     * Brand-wall category names, handed to the right adapter at construction and filled in step
     * with rightBrandWallList.
     */
    private List<String> cateBrandtitleList = new ArrayList<>();


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classify,container,false);
        mContext = getActivity();
        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        Log.i("classify","classifyfist");
        LoadingUtil.showLoading(ClassificationFragment.this);
        initRightRecyclerview();
        initBrandRecyclerview(binding.rvBrand);
        queryLeftRightCate();
        queryHotCate();//为您推荐
        queryBrandList();//品牌墙
    }

    /**
     * Called only after leftDatalist is filled. It always holds the two fixed entries by then, so
     * get(0) exists.
     */
    private void initLeftRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvLeft.setLayoutManager(manager);

        // The first entry starts selected to match the hot group shown at first.
        leftDatalist.get(0).is_check=true;
        binding.tvTitle.setText("热门分类");
        leftAdapter = new ClassifyLeftTextListAdapter(R.layout.item_classify_left, leftDatalist, mContext);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            binding.tvTitle.setText(leftDatalist.get(position).goodsName);
            // Single selection: only the clicked entry stays checked.
            for(int i=0;i<leftDatalist.size();i++){
                if(i==position){
                    leftDatalist.get(position).is_check=true;
                }else {
                    leftDatalist.get(i).is_check=false;
                }
            }
            leftAdapter.notifyDataSetChanged();
            rightCateList.clear();
            // Hot tab: re-adds the hotList group that was cleared above.
            if(position==0){
                rightCateList.add(hotList);//热门数据加进去
            }else if(position==1){
                // Marks the first brand-wall row with type 2 for the adapter. The check covers a
                // brand-wall response that has not arrived yet or came back empty.
                if (!rightBrandWallList.isEmpty() && !rightBrandWallList.get(0).isEmpty()) {
                    rightBrandWallList.get(0).get(0).type = 2;
                }
                rightCateList.addAll(rightBrandWallList);//品牌墙数据加进去
            }else{
                // Subtracting 2 skips the two fixed entries; for example, position 4 reads
                // dataJSONArray element 2.
                JSONArray cateTwoVOList =  ((JSONObject) dataJSONArray.get(position-2)).getJSONArray("valrarelCenterGoodsCateTwoVOS");
                List<BrandListBean> list = new ArrayList<>();
                for (int j=0;j<cateTwoVOList.size();j++){
                    BrandListBean beans = new BrandListBean();
                    JSONObject jsonData = (JSONObject) cateTwoVOList.get(j);
                    beans.cateTwoName = jsonData.getString("cateTwoName");
                    // Each sub-category row carries the clicked left label as its title and type
                    // 3.
                    beans.cateBrandtitle = leftDatalist.get(position).goodsName;
                    beans.cateLogo = jsonData.getString("cateLogo");
                    beans.id = jsonData.getInteger("id");
                    beans.cateId = jsonData.getInteger("cateId");
                    beans.is_check=true;
                    beans.type = 3;
                    list.add(beans);
                }
                rightCateList.add(list);
            }
            rightAdapter.notifyDataSetChanged();
            // The brand list shows only on the hot tab.
            if (position==0){
                binding.rvBrand.setVisibility(View.VISIBLE);
            }else {
                binding.rvBrand.setVisibility(View.GONE);
            }

        });
        binding.rvLeft.setAdapter(leftAdapter);
    }
    private void initRightRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvRight.setLayoutManager(manager);
        rightAdapter = new ClassifyRightTextImageListAdapter(R.layout.item_classify_right_list, rightCateList, mContext,cateBrandtitleList);
        binding.rvRight.setAdapter(rightAdapter);

    }
    private void initBrandRecyclerview(RecyclerView recyclerView) {
        binding.rvBrand.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        classifyAdapter = new ClassifyRightBrandListAdapter(R.layout.item_brand_recommend, brandList, mContext);
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens brand detail for the clicked brand's id from the current brandList field.
            IntentUtils.startBrandDetailActivity(mContext, BrandDetailListActivity.class,brandList.get(position).id);
        });
        recyclerView.setAdapter(classifyAdapter);
    }

    //为你推荐数据
    private void queryHotCate() {
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        HttpClientApi apiService = HttpManager.getInstance().getApi(HttpClientApi.class);
        apiService.queryHotCate(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(ClassificationFragment.this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("register", "classify===hot"+s);
                        // Only errorCode "0" is handled; any other code leaves the screen
                        // unchanged.
                        JSONObject obj = (JSONObject) JSON.parse(s);
                        if (obj.getString("errorCode").equals("0")) {
                            JSONObject jsonData = obj.getJSONObject("data");
                            hotList = JSONObject.parseArray(jsonData.getJSONArray("cateTwoVOList").toString(), BrandListBean.class);//为您推荐
                            // The first hot row gets the "热门分类" title and type 1 so the adapter
                            // draws it as the group header.
                            if (!hotList.isEmpty()) {
                                hotList.get(0).cateBrandtitle="热门分类";
                                hotList.get(0).type = 1;
                            }
                            brandList = JSONObject.parseArray(jsonData.getJSONArray("brandVOList").toString(), BrandListBean.class);//品牌
                            // Adds the hot group only while the left list is unbuilt or still on
                            // the hot tab, so a late response does not put hot rows under another
                            // tab.
                            if (leftDatalist.isEmpty() || leftDatalist.get(0).is_check) {
                                rightCateList.add(hotList);
                            }
                            // Passes the same rightCateList instance back in, so later in-place
                            // edits still reach the adapter.
                            rightAdapter.setNewInstance(rightCateList);

                            // The first brand starts selected.
                            if (!brandList.isEmpty()) {
                                brandList.get(0).is_check=true;
                            }
                            classifyAdapter.setNewInstance(brandList) ;
                            classifyAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    //品牌数据
    private void queryBrandList() {
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        HttpClientApi apiService = HttpManager.getInstance().getApi(HttpClientApi.class);
        apiService.queryBrandWall(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(ClassificationFragment.this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("register", "classify===brandwall"+s);
                        JSONObject obj = (JSONObject) JSON.parse(s);
                        if (obj.getString("errorCode").equals("0")) {
                            JSONArray dataarray = obj.getJSONArray("data");
                            // Each category's brands become one right-hand group, and its name
                            // goes to cateBrandtitleList at the same index. Each call appends
                            // without clearing.
                            for(int i=0;i<dataarray.size();i++){
                                JSONObject jsonData = (JSONObject) dataarray.get(i);
                                List<BrandListBean> list = JSONObject.parseArray(jsonData.getJSONArray("goodsBrandVOList").toString(), BrandListBean.class);
                                String cateName = jsonData.getString("cateName");
                                cateBrandtitleList.add(cateName);
                                rightBrandWallList.add(list);
                            }
                        }
                    }
                });
    }

    private void queryLeftRightCate() {
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        HttpClientApi apiService = HttpManager.getInstance().getApi(HttpClientApi.class);
        apiService.queryLeftRightCate(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(ClassificationFragment.this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("register", "classify===leftall"+s);
                        // Hides loading as soon as this response arrives, whatever its errorCode.
                        LoadingUtil.hideLoading(ClassificationFragment.this);
                        JSONObject obj = (JSONObject) JSON.parse(s);
                        if (obj.getString("errorCode").equals("0")) {
                            dataJSONArray = obj.getJSONArray("data");
                            GoodsBean bean = new GoodsBean();
                            GoodsBean bean2 = new GoodsBean();
                            bean.goodsName = "为你推荐" ;
                            bean2.goodsName = "品牌墙";
                            // The two fixed entries come first, which is why left positions after
                            // them are offset by 2.
                            leftDatalist.add(bean);
                            leftDatalist.add(bean2);
                            for(int i=0;i<dataJSONArray.size();i++){
                                JSONObject jsonData = (JSONObject) dataJSONArray.get(i);
                                GoodsBean beans = new GoodsBean();
                                beans.goodsName = jsonData.getString("cateName");
                                beans.id = jsonData.getInteger("id");
                                leftDatalist.add(beans);
                            }
                            // The left list is built here because it needs the parsed categories.
                            initLeftRecyclerview();
                        }
                    }
                });
    }


}
