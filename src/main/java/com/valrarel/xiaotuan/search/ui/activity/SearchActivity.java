/*
 * Search entry screen: it shows recent search terms restored from Hawk storage, hot keywords and
 * suggested categories fetched from the server, and a text box. Each non-empty search, whether by
 * Enter key, search button, chip tap or category tap, goes through addSearchList, which stamps the
 * term with the current time, rewrites the stored recent list newest first, opens
 * SearchGoodsResultActivity and closes this screen. Recent entries reuse GoodsBean with goodsName
 * as the term and goodsType as a millisecond timestamp; categories reuse it with goodsType as the
 * logo URL.
 */
package com.valrarel.xiaotuan.search.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.KeyboardUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivitySearchBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding binding;

    private Context mContext;
    /**
     * Recent searches in display order; rebuilt from set on every search and saved under the
     * "recentSearch" key.
     */
    private List<GoodsBean> searchDatalist = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> dataAdapter;
    private String searchContent;
    /**
     * Working set of recent entries; it must be cleared together with the stored list, or its old
     * entries would come back on the next search.
     */
    private HashSet<GoodsBean> set = new HashSet<>();
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> cateAdapter;
    private List<GoodsBean> hotKeyDatalist = new ArrayList<>();
    /**
     * Suggested categories from queryGuessCate; the adapter is given this same list and clicks
     * index into it.
     */
    private List<GoodsBean> cateList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mContext = this;
        // The recent list is read synchronously; the two queries after it fill their views later,
        // when the responses arrive.
        initRecentRecyclerview();
        initCommonCategoryRecyclerview();
        queryHotSearchKey();
        queryGuessCate();
        binding.ivDeleteRecent.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.tvSearch.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the search box text is updated for a reused instance; the recent, hot and category
        // views stay as they were.
        binding.etSearch.setText(intent.getStringExtra("content"));
    }

    /***
     * 最近
     */
    public void initRecentRecyclerview() {
        // Null when nothing has been saved yet, which the check below replaces with an empty list.
        searchDatalist = (List<GoodsBean>) Hawk.get("recentSearch");
        if(getIntent().getStringExtra("content") != null){
            binding.etSearch.setText(getIntent().getStringExtra("content"));
        }
        if(searchDatalist == null){
            searchDatalist = new ArrayList<>();
        }else{
            // Seeds the set from the stored list so new searches merge with earlier ones.
            set = new HashSet<>(searchDatalist);
        }
        for (int i = 0; i<searchDatalist.size(); i++){
            // Chips are added in stored order, which addSearchList saves newest first when it can
            // sort.
            binding.searchListRecentContainer.addView(getItemView(searchDatalist.get(i).goodsName));
        }
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN keeps one Enter press from searching twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(activity);
                    searchContent = binding.etSearch.getText().toString();
                    if (TextUtils.isEmpty(searchContent)) {
                        // With an empty box the search goes to IntentUtils.startSearchActivityNoId
                        // with empty arguments and this screen closes, without recording anything.
                        IntentUtils.startSearchActivityNoId(activity,null,null,"");
                        finish();
                    }else{
                        addSearchList(searchContent,null);
                    }
                }
                // Returning false lets the key event go on to the default handling.
                return false;
            }
        });
    }

    /**
     * Builds one chip for both the recent and hot rows; tapping it searches its keyword with no
     * category.
     */
    private View getItemView(String keyword) {
        //添加 TextView控件 并添加点击事件又去添加数据
        TextView textView = new TextView(this);
        // Converts dp to pixels for the screen density: 6dp top and bottom, 10dp left and right.
        int top = UIUtil.dip2px(mContext, 6);
        int bottom = UIUtil.dip2px(mContext, 6);
        int left = UIUtil.dip2px(mContext, 10);
        int right = UIUtil.dip2px(mContext, 10);
        textView.setPadding(left,top,right,bottom);
        textView.setText(keyword);
        // At most 10 ems on one line, so long terms do not widen or wrap the chip.
        textView.setMaxEms(10);
        textView.setTextSize(13);
        textView.setSingleLine();
        textView.setBackgroundResource(R.drawable.text_unselect_bg);
        textView.setOnClickListener(view -> {
            addSearchList(keyword,null);
        });
        return textView;
    }

    /***
     * 常用分类
     */
    private void initCommonCategoryRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.rvCommon.setLayoutManager(layoutManager);
        cateAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_common_circle_image_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GoodsBean bean) {
                CircleImageView circleImageView = holder.getView(R.id.circle_image);
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(bean.goodsName);
                // goodsType carries the category logo URL here, not a timestamp.
                Glide.with(mContext).load(bean.goodsType).into(circleImageView);
            }
        };
        cateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The numeric category id is passed as a string; a non-null id makes addSearchList
            // search by category.
            addSearchList(cateList.get(position).goodsName,cateList.get(position).id+"");
        });
        binding.rvCommon.setAdapter(cateAdapter);
    }


    private void addSearchList(String content,String id){
        GoodsBean bean = new GoodsBean();
        bean.goodsName = content;
        // Current time in milliseconds as a string; the sort below reads it back as the recency
        // key.
        bean.goodsType = System.currentTimeMillis()+"";
        // An equal entry of an earlier search is replaced, so the term takes the new time.
        set.remove(bean);
        set.add(bean);
        // HashSet order is unspecified, so without the sort the list has no recency order.
        searchDatalist = new ArrayList<>(set);
        // List.sort needs API 24 (N); below that the list keeps the set's iteration order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sorts newest first: for t1 at 2000 and goodsBean at 1000, s is 1000, so 1 is
            // returned and the older goodsBean goes after t1. Returning only the sign avoids
            // casting a long difference to int.
            searchDatalist.sort((goodsBean, t1) -> {
                try {
                    long y = Long.parseLong(t1.goodsType);
                    long x = Long.parseLong(goodsBean.goodsType);
                    long s = y - x;
                    if (s > 0)
                        return 1;
                    else if (s == 0)
                        return 0;
                    else
                        return -1;
                }catch (Exception e){
                    e.printStackTrace();
                }
                return 0;
            });
        }
        // Drops entries that List.contains finds equal, keeping the first and so the newest one
        // after sorting.
        List<GoodsBean> arrayList = new ArrayList<>();
        for (GoodsBean goodsBean : searchDatalist) {
            if (!arrayList.contains(goodsBean))
                arrayList.add(goodsBean);
        }
        // The old stored list is deleted before the new one is saved under the same key.
        Hawk.delete("recentSearch");
        Hawk.put("recentSearch",arrayList);
        Intent intent = new Intent(mContext, SearchGoodsResultActivity.class);
        intent.putExtra("content",content);
        // With no category the term is the search key; with a category id the search key is
        // cleared below and the id is passed instead.
        intent.putExtra("searchKey",content);
        if(null != id){
            intent.putExtra("cateId",id);
            intent.putExtra("searchKey","");
        }
        startActivity(intent);
        // Finishing leaves the result screen on top in place of this one.
        finish();
    }

    /***
     * 获取热销检索
     */
    private void queryHotSearchKey() {
        // Request parameters come from PhoneModelUtils.getMap for this context.
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .queryHotSearchKey(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {

                    @Override
                    public void onDataNext(String response) {
                        Log.i("register", "search==key" + response);
                        JSONObject jo = (JSONObject) JSON.parse(response);
                        // Only errorCode "0" fills the row; any other code leaves it empty with no
                        // message.
                        if(jo.getString("errorCode").equals("0")){
                            JSONArray jsonArray = jo.getJSONArray("data");
                            for(int i=0;i<jsonArray.size();i++){
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                String name = jsonObject.getString("keyName");
                                // Each hot keyword becomes a chip that behaves like a
                                // recent-search chip.
                                binding.searchListHotContainer.addView(getItemView(name));
                            }
                        }
                    }
                });
    }

    /***
     * 猜您想搜
     */
    private void queryGuessCate() {
        Map<String, Object> map = PhoneModelUtils.getMap(mContext);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .guessCate(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {

                    @Override
                    public void onDataNext(String response) {
                        Log.i("register", "search==cate" + response);
                        JSONObject jo = (JSONObject) JSON.parse(response);
                        if(jo.getString("errorCode").equals("0")){
                            JSONArray jsonArray = jo.getJSONArray("data");
                            for(int i=0;i<jsonArray.size();i++){
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                GoodsBean bean = new GoodsBean();
                                // The boxed Integer is unboxed into the int id.
                                bean.id = jsonObject.getInteger("id");
                                bean.goodsName = jsonObject.getString("cateName");
                                bean.goodsType = jsonObject.getString("cateLogo");
                                cateList.add(bean);
                            }
                            // The adapter shows cateList itself, so the click listener's indexes
                            // match what is displayed.
                            cateAdapter.setNewInstance(cateList);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_delete_recent:
                // Clears storage, the set, the list and the chips together, so no cleared term
                // reappears on the next search or on the next visit.
                Hawk.delete("recentSearch");
                set.clear();
                searchDatalist.clear();
                binding.searchListRecentContainer.removeAllViews();
                break;
            case R.id.tv_search:
                searchContent = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(searchContent)) {
                    IntentUtils.startSearchActivityNoId(activity,null,null,"");
                    finish();
                }else{
                    addSearchList(searchContent,null);
                }
                break;
            case R.id.tv_change:
                // This click is registered in initView but does nothing.
                break;
        }
    }
}
