/*
 * Shows a second-level home template. The template id arrives as the intent extra "id" and is sent
 * with the device parameter map to homeSecondTemplate. The reply's name becomes the title, and
 * each entry of its modules array is parsed into a HomeMultiEntity for the multi-type adapter. The
 * page number decides whether the parsed modules replace the list (page 1) or are appended to it,
 * and initView only requests page 1.
 */
package com.valrarel.xiaotuan.main.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityTradeAddressBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.adapter.HomeMultiModelAdapter;
import com.valrarel.xiaotuan.main.bean.HomeMultiEntity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: HomeSecondTemplate
 */
public class MainSecondH5TemplateActivity extends BaseActivity {

    private ActivityTradeAddressBinding binding;
    private HomeMultiModelAdapter adapter;
    private List<HomeMultiEntity> homeDataList = new ArrayList<>();
    /**
     * Holds the page being requested. It is set when a request starts and incremented after each
     * successful reply, so after the first load it holds 2. The request itself does not send it.
     */
    private int mPage;
    private String id;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trade_address);
        id = getIntent().getStringExtra("id");
        binding.include.normalTitle.setText("");
        binding.btAddAddress.setVisibility(View.GONE);
        initRecyclerview();
        homeTemplate(1);
    }

    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvAddress.setLayoutManager(layoutManager);
        // Constructed with true; what the flag changes is decided inside HomeMultiModelAdapter.
        adapter = new HomeMultiModelAdapter(true);
        binding.rvAddress.setAdapter(adapter);
    }

    private void homeTemplate(int page) {
        mPage = page;
        Map<String, Object> map = PhoneModelUtils.getMap(this);
        map.put("templateId", id);
        HttpClientApi httpClientApi = HttpManager.getInstance().getApi(HttpClientApi.class);
        httpClientApi.homeSecondTemplate(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(MainSecondH5TemplateActivity.this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String data) {
                        Log.i("home","homeTemplate=="+data);
                        LoadingUtil.hideLoading(activity);
                        JSONObject resultData = (JSONObject) JSON.parse(data);
                        if (resultData.getString("errorCode").equals("0")) {
                            mPage ++;
                            JSONObject jsonObject = resultData.getJSONObject("data");
                            binding.include.normalTitle.setText(jsonObject.getString("name"));
                            JSONArray array = jsonObject.getJSONArray("modules");
                            // A fresh list is built for each reply, so the list handed to the
                            // adapter for an earlier page is not changed by this one.
                            homeDataList = new ArrayList<HomeMultiEntity>();
                            for (int i = 0; i < array.size(); i++) {
                                // Each module is re-serialised and parsed on its own, in the order
                                // the server sent it.
                                HomeMultiEntity backData = JSON.parseObject(((JSONObject) array.get(i)).toString(), HomeMultiEntity.class);
                                homeDataList.add(backData);
                            }
                            // Ends smartLayout's load-more animation, whichever branch follows.
                            binding.smartLayout.finishLoadMore();
                            // Tests the page argument captured by this call, not mPage, so a reply
                            // replaces or appends according to the page it was requested for.
                            if (page == 1) {
                                adapter.setList(homeDataList);
                            } else {
                                adapter.addData(homeDataList);
                            }
                        }
                    }
                });

    }

}
