/*
 * Lists the user's shipping addresses for one crossType value and lets the user add, edit, delete
 * or mark one as default, or pick one to hand back to the caller. Each resume reloads the list
 * through queryAddress, which parses the server array into addressList and hands it to the
 * adapter. The row handlers look rows up in addressList by adapter position, so they depend on it
 * matching what the adapter shows. A delete removes just that row locally, while setting a default
 * reloads the whole list from the server.
 */
package com.valrarel.xiaotuan.person.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityTradeAddressBinding;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.person.adapter.TradeAddressListAdapter;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TradeAddressListActivity extends BaseActivity {
    private ActivityTradeAddressBinding binding;
    /**
     * Last list parsed from the server; the click handlers read a row's id, phone and defaultFlag
     * from here by position.
     */
    private List<AddressBean> addressList;
    private TradeAddressListAdapter addressAdapter;
    /**
     * Title extra from the launching intent; a value containing "修改" turns a row tap into a pick
     * that returns the address.
     */
    private String title;
    private Context mContext;
    /**
     * The crossType extra, 0 when absent; it is sent as crossAddress with every request and also
     * passed to the adapter and the add screen.
     */
    private int type;
    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this,R.layout.activity_trade_address);
        mContext = this;
        title = getIntent().getStringExtra("title");
        // Read before initRecyclerview below, because the adapter is built with this value.
        type = getIntent().getIntExtra("crossType",0);
        binding.include.normalTitle.setText("收货地址");
        // The add screen gets the same crossType; the new row shows up because onResume reloads
        // the list on return.
        binding.btAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,AddTradeAddressActivity.class);
                intent.putExtra("title","添加地址");
                intent.putExtra("crossType",type);
                startActivity(intent);
            }
        });
        initRecyclerview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start as well as on each return from the add and edit screens, so the
        // list always comes fresh from the server.
        queryAddress();
    }

    public void initRecyclerview(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvAddress.setLayoutManager(linearLayoutManager);
        // Starts with an empty list; real rows arrive only once queryAddress succeeds.
        addressAdapter = new TradeAddressListAdapter(R.layout.item_trade_address_list,new ArrayList<>(),this,type);
        // Shown by the adapter whenever it holds no rows, including before the first response.
        addressAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(activity, "还未添加地址哦~", "", R.mipmap.address_null, 1)
        );
        binding.rvAddress.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_default:
                    setDefaultAddress(i);
                    break;

                case R.id.tv_delete:
                    // Passes both the server id and the position; deleteAddress also needs the
                    // position to read the row's defaultFlag and to remove it afterwards.
                    deleteAddress(addressList.get(i).id,i);
                    break;

                case R.id.tv_edit:
                    // The edit screen is told which address to load only through the id extra.
                    Intent intent = new Intent(activity, AddTradeAddressActivity.class);
                    intent.putExtra("title", "修改地址");
                    intent.putExtra("id", addressList.get(i).id);
                    startActivity(intent);
                    break;
            }
        });
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only a title containing "修改" makes a tap select the row: it returns the address
                // with result code 102, posts the same address as JSON on EventBus under
                // CART_ADDRESS_EDIT, and closes; with any other title a tap does nothing.
                if (title.contains("修改")){
                    Intent intent  = new Intent();
                    intent.putExtra("address",(Serializable)addressList.get(position));
                    setResult(102,intent);
                    EventBus.getDefault().post(new TagEvent(AppConstant.CART_ADDRESS_EDIT,JSON.toJSON(addressList.get(position)).toString()));
                    finish();
                }
            }
        });

    }
    public void queryAddress(){
        // Starts from the common request map built by PhoneModelUtils and adds crossAddress so the
        // server returns addresses of this kind.
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        map.put("crossAddress",type);
        // The loading indicator is hidden in onDataNext below.
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .queryUserAddress(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String token) {
                        Log.i("adddress", "tradeaddress==" + token);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSON.parse(token);
                        // Only errorCode "0" replaces the list; any other code keeps the current
                        // rows and shows no message.
                        if (json.getString("errorCode").equals("0")){
                            JSONArray jsonArray = json.getJSONArray("data");
                            // The data array is serialized again and parsed into AddressBean
                            // objects, and the adapter receives that new list.
                            addressList = JSON.parseArray(jsonArray.toString(),AddressBean.class);
                            addressAdapter.setNewInstance(addressList);


                        }
                    }

                });
    }
    /**
     * id is the server id to delete and index is the row position; the row's defaultFlag is sent
     * along with it.
     */
    public void  deleteAddress(int id,int index){
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        map.put("userAddressId",id);
        map.put("crossAddress",type);
        map.put("defaultFlag",addressList.get(index).defaultFlag);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .deleteAddress(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp){
                    @Override
                    public void onDataNext(String token) {
                        Log.i("adddress", "tradeaddress==" + token);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSON.parse(token);
                        if (json.getString("errorCode").equals("0")){
                            // On success only this row is removed from the adapter, without a new
                            // query.
                            addressAdapter.remove(addressList.get(index));
                        }else {
                            ToastUtils.showShortToast(activity,json.getString("errorMsg"));
                        }
                    }
                });
    }
    /**
     * Sends the chosen row's id and consignee phone; on success the list is queried again, so
     * every row's default state comes from the server.
     */
    public void setDefaultAddress(int position){
        Map<String,Object> map = PhoneModelUtils.getMap(activity);
        map.put("userAddressId",addressList.get(position).id);
        map.put("phone",addressList.get(position).consigneePhone);
        map.put("crossAddress",type);
        LoadingUtil.showLoading(activity);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .setDefaultAddress(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String token) {
                        Log.i("adddress", "tradeaddress==" + token);
                        LoadingUtil.hideLoading(activity);
                        JSONObject json = (JSONObject) JSON.parse(token);
                        if (json.getString("errorCode").equals("0")){
                            queryAddress();
                        }else {
                            ToastUtils.showShortToast(activity,json.getString("errorMsg"));
                        }
                    }
                });
    }
}
