/*
 * Runs the shopping-cart screen for ShopCartFragment. It loads one of three server cart lists
 * (chosen by fragment.mType), splits it into valid lines shown in dataAdapter and invalid lines
 * shown in invalidAdapter, and keeps check state on the beans themselves. enableButton turns the
 * checked valid lines into the total, tax and checkout count, and a snapshot in selectList.
 * getCartList uses that snapshot to re-check the same cartIds after a reload. Delete, favourite,
 * clear-invalid and quantity edits each send a request; most then reload through getCartList,
 * while a quantity edit patches the list in place. EventBus events carry quantity changes and
 * address edits in from other screens.
 */
package com.valrarel.xiaotuan.main.viewmodel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrarel.baselib.common.utils.KeyboardUtils;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.dialogfragment.BaseDialogFragment;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.common.widget.dialogfragment.ViewHolder;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.goods.bean.GoodsCartTypeBean;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.adapter.CartFragmetGoodsAdapter;
import com.valrarel.xiaotuan.main.bean.CouponListBean;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.main.ui.fragment.ShopCartFragment;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.pay.adapter.CouponListAdapter;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every view is reached through fragment.binding, so the fragment's binding must already exist
 * when the constructor runs and while any request callback can still arrive.
 */
public class ShopCartViewModel extends BaseObservable {
    /**
     * Valid (status 0) lines of the current cart type. getCartList replaces this reference on each
     * reload and hands the new list to dataAdapter, so click positions index the same list the
     * adapter shows.
     */
    private List<GoodsCartTypeBean> cartDataList = new ArrayList<>();
    /**
     * Lines of the current type whose status is not 0; they are never checkable or counted in
     * totals.
     */
    private List<GoodsCartTypeBean> invalidList = new ArrayList<>();
    private CartFragmetGoodsAdapter dataAdapter;
    private CartFragmetGoodsAdapter invalidAdapter;
    private Context mContext;
    /**
     * Raw parse of the selected server array before it is split into valid and invalid lines.
     */
    private List<GoodsCartTypeBean> AllGoodsList= new ArrayList<>();
    /**
     * true means shopping mode with the checkout group visible; false means edit mode with the
     * delete group visible.
     */
    private boolean is_dit=true;
    private BaseQuickAdapter<CouponListBean, BaseViewHolder> couponAdapter;
    ShopCartFragment fragment;
    /**
     * Holds references to each line's valrarelGoodsBuyTypeBO, not copies, so a buyNum updated on
     * the bean's BO appears in the next JSON serialisation.
     */
    private List<GoodsCartTypeBean.ValrarelGoodsBuyTypeBO> valrarelGoodsBuyTypeBOList = new ArrayList();
    /**
     * Replaced by couponList on each reload; the coupon dialog's adapter takes whichever list this
     * field holds when the dialog is built.
     */
    private List<CouponListBean> couponDataList= new ArrayList<>();;
    /**
     * Shipping address passed to order confirmation; set by queryAddress, by a CART_ADDRESS_EDIT
     * event, and possibly left null if neither has succeeded.
     */
    public AddressBean addressBean;
    /**
     * Snapshot of checked valid lines made by the last enableButton call; getCartList matches its
     * cartIds to restore checks after a reload.
     */
    private List<GoodsCartTypeBean> selectList= new ArrayList<>();;

    /**
     * Order matters: mContext and the adapters must be set before any network callback can touch
     * them, and queryAddress fills addressBean asynchronously.
     */
    public ShopCartViewModel(ShopCartFragment fragment) {
        this.fragment=fragment;
        mContext=fragment.getContext();
        // Registers onEvent; quantity and address changes arrive only through this subscription.
        EventBus.getDefault().register(this);
        initRecyclerview(fragment.binding.rvCartOrder);
        initInvalidRecyclerview();
        queryAddress();
    }

    /**
     * Binds dataAdapter to cartDataList as adapter mode 1 and wires the check-box logic that keeps
     * group and global select-all states in step.
     */
    public void initRecyclerview(RecyclerView rvcartorder) {
        rvcartorder.setLayoutManager(new LinearLayoutManager(mContext));
        dataAdapter = new CartFragmetGoodsAdapter(R.layout.item_fragment_cart_goods_list, cartDataList,1);
        rvcartorder.setAdapter(dataAdapter);
        dataAdapter.setEmptyView(GuessYouLikeDataUi.setEmptyView(fragment.getActivity(), "您的购物车空空如也~", "",R.mipmap.cart_null,1));
        // Opens the goods detail page using the goodsId of the tapped line.
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            IntentUtils.startGoodsDetailActivity(fragment.getActivity(),cartDataList.get(position).valrarelGoodsBuyTypeBO.goodsId,0);
        });
        // is_all_check starts true and is cleared by any unchecked line found in the loop below.
        dataAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            Log.i("cart", "cartlist==" +cartDataList.size());
            boolean is_all_check=true;
            switch (view1.getId()){
                case R.id.iv_check:

                    // Check state lives on the bean, not in the view, so it survives rebinding and
                    // is read by enableButton.
                    cartDataList.get(position).is_Check=!cartDataList.get(position).is_Check;
                    int fist=0;
                    boolean is_item_all_check = true;
                    // recompute the check state of this item's group and of the whole list
                    for (int i=0;i<cartDataList.size();i++){
                        if (cartDataList.get(i).texe==cartDataList.get(position).texe){
                            if (!cartDataList.get(i).is_Check)
                                is_item_all_check=false;
                            if (cartDataList.get(i).is_fist)
                                fist=i;
                        }
                        if (!cartDataList.get(i).is_Check)
                            is_all_check=false;
                    }
                    cartDataList.get(fist).is_item_all_check=  is_item_all_check;
                    // Both the tapped row and its group head row are redrawn, because the head
                    // shows the group check state.
                    dataAdapter.notifyItemChanged(position);
                    dataAdapter.notifyItemChanged(fist);
                    // Recomputes totals and the selectList snapshot after the toggle.
                    enableButton(1);
                    break;
            }
            // Syncs the select-all control with whether every line in the list is now checked.
            changeTextState(is_all_check);
        });
    }


    /**
     * Uses the same item layout in adapter mode 2. The adapter starts on cartDataList, and
     * getCartList gives it invalidList whenever invalid lines exist; the group holding it is
     * hidden when there are none.
     */
    public void initInvalidRecyclerview() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        fragment.binding.rvCartOrderInvalid.setLayoutManager(linearLayoutManager1);
        invalidAdapter = new CartFragmetGoodsAdapter(R.layout.item_fragment_cart_goods_list, cartDataList,2);
        fragment.binding.rvCartOrderInvalid.setAdapter(invalidAdapter);

    }

    /**
     * Sums only checked lines with status 0, multiplying each by buyNum and by i; every call in
     * this class passes 1. totalnum counts lines, not units. The function also rebuilds selectList
     * as a fresh list.
     */
    public void enableButton(int i) {
        selectList = new ArrayList<>();
        int totalnum = 0;
        float price=0;
        float tax=0;
        boolean  isSelect= false;
        for (GoodsCartTypeBean goodsSkuPdiListBOS:cartDataList){
            if (goodsSkuPdiListBOS.is_Check){
                if (goodsSkuPdiListBOS.status==0){
                    isSelect= true;
                    selectList.add(goodsSkuPdiListBOS);
                    // Worked example: price 1999, buyNum 2, i 1 adds 3998; divided by 100 below,
                    // it shows as ¥39.98.
                    price=price+goodsSkuPdiListBOS.price*goodsSkuPdiListBOS.buyNum*i;
                    tax=tax+goodsSkuPdiListBOS.tax*goodsSkuPdiListBOS.buyNum*i;
                    totalnum++;
                }

            }
        }
        // With nothing selected the checkout button is disabled, so tv_shop never fires with an
        // empty selection.
        if (isSelect){
            fragment.binding.tvShop.setEnabled(true);
            fragment.binding.tvShop.setText("结算(" + totalnum + ")");
            fragment.binding.tvTotalPrice.setText("¥" + (price/100));
            fragment.binding.tvIncludeTax.setText("商品税费：¥" + (tax/100));
        }else{
            fragment.binding.tvShop.setEnabled(false);
            fragment.binding.tvShop.setText("结算(0)");
            fragment.binding.tvTotalPrice.setText("¥0");
            fragment.binding.tvIncludeTax.setText("商品税费：¥0");
        }

    }


    /**
     * type 0 shows the coupon list; type 1 shows the add-address button instead. In this class it
     * is only called with 0.
     */
    private void showCouponDialog(int type) {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_get_coupon)
                .setConvertListener((ViewHolder holder, BaseDialogFragment dialog) -> {
                    RecyclerView rv_coupon = holder.getView(R.id.rv_coupon);
                    ImageView iv_close = holder.getView(R.id.iv_close);
                    Button bt_add_address = holder.getView(R.id.bt_add_address);
                    TextView tv_title =   holder.getView(R.id.tv_title);
                    // Only type 0 fills rv_coupon, so the coupon list is built fresh each time the
                    // dialog opens.
                    if (type==0){
                        tv_title.setText("领券");
                        initCouponRecyclerview(rv_coupon);
                    }else if (type==1) {
                        ( (Button) holder.getView(R.id.bt_add_address)).setVisibility(View.VISIBLE);
                        tv_title.setText("选择地址");

                    }
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    bt_add_address.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The add-address flag is 0 for cart type 1 (the normal list) and 1
                            // for the bonded and direct types; tv_address uses the same mapping.
                            if (fragment.mType==1){
                                IntentUtils.startAddAddress(fragment.getActivity(),0);
                            }else{
                                IntentUtils.startAddAddress(fragment.getActivity(),1);

                            }

                        }
                    });
                }).setDimAmout(0.3f).setAnimStyle(R.style.PopupWindow)
                .setShowBottom(true).setOutCancel(true)
                .show(fragment.getActivity().getSupportFragmentManager());
    }

    /**
     * Sends every valid line in the cart, checked or not, as JSON to CouponListAdapter.
     */
    public void initCouponRecyclerview(RecyclerView rv_coupon) {
        rv_coupon.setLayoutManager(new LinearLayoutManager(mContext));
        // valrarelGoodsBuyTypeBOList is shared by the coupon dialog, checkout and couponList. Each
        // clears it before refilling, so contents from an earlier use never leak in.
        valrarelGoodsBuyTypeBOList.clear();
        for (GoodsCartTypeBean goodsCartTypeBean:cartDataList){
            valrarelGoodsBuyTypeBOList.add(goodsCartTypeBean.valrarelGoodsBuyTypeBO);
        }
        // The fragment must be hosted by HomeActivity, or this cast throws ClassCastException.
        couponAdapter = new CouponListAdapter(R.layout.item_cart_coupon_list, couponDataList,(HomeActivity)fragment.getActivity(), JSON.toJSON(valrarelGoodsBuyTypeBOList).toString());
        rv_coupon.setAdapter(couponAdapter);
    }

    /**
     * The select-all view's selected state is the flag that tv_select_all reads back, so it must
     * be set here together with the icon.
     */
    private void changeTextState(boolean isSelect) {
        if (isSelect) {
            fragment.binding.tvSelectAll.setSelected(true);
            fragment.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_check,0,0,0);
        } else {
            fragment.binding.tvSelectAll.setSelected(false);
            fragment.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_un_check,0,0,0);
        }
    }

    /**
     * Single click handler for the cart screen's buttons, dispatched on view id.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                clearInvalidGoods();
                break;
            case R.id.view_check_coupon:
                showCouponDialog(0);
                break;
            case R.id.tv_edit:
                // Toggles between shopping and edit mode by swapping the visible button groups.
                if (is_dit) {
                    is_dit=false;
                    fragment.binding.tvEdit.setText("完成");
                    fragment.binding.groupDelete.setVisibility(View.VISIBLE);
                    fragment.binding.groupShop.setVisibility(View.GONE);
                }else{
                    is_dit=true;
                    fragment.binding.tvEdit.setText("编辑");
                    fragment.binding.groupDelete.setVisibility(View.GONE);
                    fragment.binding.groupShop.setVisibility(View.VISIBLE);
                }
                // Entering or leaving edit mode clears every check, so a selection made for
                // checkout is never deleted by accident, and the reverse.
                for (int i=0;i<cartDataList.size();i++){
                    cartDataList.get(i).is_Check=false;
                    cartDataList.get(i).is_item_all_check=false;
                }
                enableButton(1);
                changeTextState(false);
                dataAdapter.notifyDataSetChanged();
                break;
            // Collects checked valid lines and their cartIds, then opens order confirmation with
            // the current address and cart type.
            case R.id.tv_shop:
                valrarelGoodsBuyTypeBOList.clear();
                List<String> cartlist = new ArrayList<>();
                for (GoodsCartTypeBean goodsCartTypeBean :cartDataList){
                    if (goodsCartTypeBean.is_Check){
                        if (goodsCartTypeBean.status==0){
                            valrarelGoodsBuyTypeBOList.add(goodsCartTypeBean.valrarelGoodsBuyTypeBO);
                            // Each id carries its own trailing comma and List.toString adds
                            // brackets, so ids 12 and 15 produce "[12,, 15,]".
                            cartlist.add(goodsCartTypeBean.cartId+",");
                        }
                    }
                }
                IntentUtils.sartConfirmOrder(mContext, JSON.toJSON(valrarelGoodsBuyTypeBOList).toString(), addressBean,fragment.mType,cartlist.toString());

                break;
            // Joins every checked cartId with a trailing comma, for example "12,15,".
            case R.id.tv_delete_goods:
                StringBuilder cartIds = new StringBuilder("");
                for (GoodsCartTypeBean goodsCartTypeBean:cartDataList){
                    if (goodsCartTypeBean.is_Check){
                        cartIds.append(goodsCartTypeBean.cartId+",");
                    }
                }

                // cartDelete strips the last character, so it must never receive an empty string.
                if (cartIds.length()>0){
                    cartDelete(cartIds.toString());
                }

                break;
            // Builds goods ids in List.toString form (for example "[101,, 202,]") and a
            // trailing-comma cartId string. After favouriting succeeds, the cartId string is
            // passed on to cartDelete.
            case R.id.tv_join_collect:
                List<String> arrayList = new ArrayList<>();
                StringBuilder cartIdsstr = new StringBuilder();
                for (GoodsCartTypeBean goodsCartTypeBean:cartDataList){
                    if (goodsCartTypeBean.is_Check){
                        arrayList.add(goodsCartTypeBean.valrarelGoodsBuyTypeBO.goodsId+",");
                        cartIdsstr.append(goodsCartTypeBean.cartId+",");
                    }
                }
                if (arrayList.size()>0){
                    cartAddCollect(arrayList.toString(),cartIdsstr.toString());
                }


                break;
            case R.id.tv_select_all:
                // The select-all state is flipped first and then read back, so every line and each
                // group head takes the new value.
                changeTextState(!fragment.binding.tvSelectAll.isSelected());
                for (int i=0;i<cartDataList.size();i++){
                    if (cartDataList.get(i).is_fist)
                        cartDataList.get(i).is_item_all_check=fragment.binding.tvSelectAll.isSelected();
                    cartDataList.get(i).is_Check=fragment.binding.tvSelectAll.isSelected();
                }
                // Redraws all rows because every bean's check state may have changed.
                dataAdapter.notifyItemRangeChanged(0,dataAdapter.getData().size());
                enableButton(1);
                break;
            case R.id.tv_common:
                // Tapping the tab that is already active does nothing. Otherwise the list is
                // cleared at once and getCartList(1) loads it and updates mType.
                if (fragment.mType!=1){
                    chageState(view);
                    dataAdapter.setNewInstance(new ArrayList<>());
                    getCartList(1);
                }


                break;
            case R.id.tv_cross:
                if (fragment.mType!=2){
                    chageState(view);
                    dataAdapter.setNewInstance(new ArrayList<>());
                    getCartList(2);
                }

                break;
            case R.id.tv_direct:
                if (fragment.mType!=3){
                    chageState(view);
                    dataAdapter.setNewInstance(new ArrayList<>());
                    getCartList(3);
                }

                break;
            case R.id.tv_address:
               // Opens the address picker using the same type-to-flag mapping as the add-address
               // button.
               IntentUtils.startTradeAddress(fragment.getActivity(),"修改地址",fragment.mType==1?0:1);
               break;

        }

    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TagEvent tagEvent) {
        int data = tagEvent.getData();
        if (data == AppConstant.CART_NUM_CHANGE) {
            // getData2 is the row position and the content string is the new quantity;
            // Integer.parseInt throws on non-numeric content.
            updateCartNum(tagEvent.getData2(), Integer.parseInt(tagEvent.getContent()));

        }else if (tagEvent.getData()==AppConstant.CART_ADDRESS_EDIT){
            // A null content leaves the current address untouched.
            if (tagEvent.getContent()!=null){
                addressBean= JSON.parseObject(tagEvent.getContent(),AddressBean.class);
                fragment.binding.tvAddress.setText(addressBean.province+addressBean.city+addressBean.area);
            }

        }
    }

    /**
     * Resets all three tab colours to black, highlights the tapped tab and clears the select-all
     * indicator before the reload.
     */
    private void chageState(View view) {
        fragment.binding.tvCommon.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.black));
        fragment.binding.tvCross.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.black));
        fragment.binding.tvDirect.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.black));
        changeTextState(false);
        ((TextView) view).setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.main_color));
        if (addressBean!=null){
            fragment.binding.tvAddress.setText(addressBean.province+addressBean.city+addressBean.area);
        }else{
            // With no address known, the label falls back to a fixed default location text.
            addressBean=null;
            fragment.binding.tvAddress.setText("江苏省苏州市昆山市");
        }

    }

    /**
     * Sets mType before the request, so later calls that reuse fragment.mType (cartDelete reload,
     * clearInvalidGoods) target this type even while the response is pending.
     */
    public void  getCartList(int type) {
        fragment.mType=type;
       Map<String, Object> map = PhoneModelUtils.getMap(fragment.getActivity());
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .cartList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String respond) {
                        Log.i("cart", "cartlist==" + respond);
                        LoadingUtil.hideLoading(fragment);
                        JSONObject jsonObject = (JSONObject) JSON.parse(respond);
                        String code = jsonObject.getString("errorCode");
                        // Both lists are replaced with fresh references before parsing, so lines
                        // from an earlier type are never mixed in.
                        cartDataList=new ArrayList<>();
                        invalidList=new ArrayList<>();
                        if (code.equals("0")) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            // 1 picks "normal", 2 picks "bonded", and any other value picks
                            // "direct".
                            if (type ==1 ){
                                AllGoodsList = JSON.parseArray(jsonData.getJSONArray("normal").toString(), GoodsCartTypeBean.class);
                            }else if (type ==2 ){
                                AllGoodsList = JSON.parseArray(jsonData.getJSONArray("bonded").toString(), GoodsCartTypeBean.class);
                            }else {
                                AllGoodsList = JSON.parseArray(jsonData.getJSONArray("direct").toString(), GoodsCartTypeBean.class);
                            }
                            // Splits lines by status. Valid lines whose cartId appears in
                            // selectList are re-checked, so a reload after a quantity, clear or
                            // delete keeps the user's selection.
                            for (GoodsCartTypeBean cartTypeBean : AllGoodsList){
                                if (cartTypeBean.status!=0){
                                    invalidList.add(cartTypeBean);
                                }else{
                                    for (GoodsCartTypeBean goodsCartTypeBean:selectList){
                                        if (cartTypeBean.cartId==goodsCartTypeBean.cartId){
                                            cartTypeBean.is_Check=true;
                                        }
                                    }

                                    cartDataList.add(cartTypeBean);
                                }
                            }
                            if (invalidList.size()>0){
                                fragment.binding.groupInvalid.setVisibility(View.VISIBLE);
                                fragment.binding.tvNum.setText("失效商品"+invalidList.size()+"件");
                                invalidAdapter.setNewInstance(invalidList);
                            }else{
                                fragment.binding.groupInvalid.setVisibility(View.GONE);
                            }

                            // Tab counts are the raw array sizes and include invalid lines.
                            fragment.binding.tvCommon.setText("一般贸易("+jsonData.getJSONArray("normal").size()+")");
                            fragment.binding.tvCross.setText("跨境保税("+jsonData.getJSONArray("bonded").size()+")");
                            fragment.binding.tvDirect.setText("海外直邮("+jsonData.getJSONArray("direct").size()+")");
                            // The adapter now holds the new cartDataList reference. enableButton
                            // then recomputes totals and replaces selectList, and couponList
                            // refreshes coupons for the new contents.
                            dataAdapter.setNewInstance(cartDataList);
                            enableButton(1);
                            couponList();

                        }else{
                            ToastUtils.showShortToast(fragment.getActivity(), jsonObject.getString("errorMsg"));
                        }
                    }
                });
    }

    /**
     * Expects a comma-separated id string with one trailing comma.
     */
    public void  cartDelete(String cartIds) {
        // On success this loading indicator is hidden by the getCartList reload that follows; on
        // an error code it is hidden here.
        LoadingUtil.showLoading(fragment);
        // Drops the trailing comma: "12,15," becomes "12,15".
        String cartIdsOut = cartIds.substring(0, cartIds.length()-1);
        Map<String, Object> map = PhoneModelUtils.getMap(fragment.getActivity());
        map.put("cartIds", cartIdsOut);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .cartDelete(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String respond) {
                        Log.i("cart", "cartlistdelete==" + respond);
                        JSONObject jsonObject = (JSONObject) JSON.parse(respond);
                        String code = jsonObject.getString("errorCode");
                        if (code.equals("0")) {
                            // Reloads the current type; the checks of surviving lines are restored
                            // through selectList.
                            getCartList(fragment.mType);
                        }else{
                            LoadingUtil.hideLoading(fragment);
                            ToastUtils.showShortToast(fragment.getActivity(), jsonObject.getString("errorMsg"));
                        }
                    }
                });
    }

    /**
     * postion indexes cartDataList; the cartId is read before the request so the success handler
     * can match lines by id rather than by position.
     */
    public void  updateCartNum(int postion,int num) {
        int cartIdstr=cartDataList.get(postion).cartId;
        LoadingUtil.showLoading(fragment);
        Map<String, Object> map = PhoneModelUtils.getMap(fragment.getActivity());
        map.put("cartId", cartIdstr);
        map.put("number", num);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .updateCartNum(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String respond) {
                        Log.i("cart", "cartlistupdate==" + respond);
                        LoadingUtil.hideLoading(fragment);
                        JSONObject jsonObject = (JSONObject) JSON.parse(respond);
                        String code = jsonObject.getString("errorCode");
                        if (code.equals("0")) {
                           // Updates both the bean and its buy-type BO, so totals and the JSON
                           // sent to checkout and coupons both carry the new quantity.
                           for (GoodsCartTypeBean goodsCartTypeBean :cartDataList){
                              if (goodsCartTypeBean.cartId==cartIdstr){
                                  goodsCartTypeBean.buyNum=num;
                                  goodsCartTypeBean.valrarelGoodsBuyTypeBO.buyNum=num;
                               }
                           }
                            // Only totals are recomputed here; the list is not reloaded after a
                            // quantity change.
                            enableButton(1);
                        }else{
                            ToastUtils.showShortToast(fragment.getActivity(), jsonObject.getString("errorMsg"));
                            KeyboardUtils.hideSoftInput(fragment.getActivity());
                            // The row is rebound from the unchanged buyNum, so the rejected
                            // quantity disappears from the screen.
                            dataAdapter.notifyItemChanged(postion);
                        }
                    }
                });
    }

    /**
     * The request key texe carries the current cart type, so only that type's invalid lines are
     * cleared.
     */
    public void  clearInvalidGoods() {
        LoadingUtil.showLoading(fragment);
       Map<String, Object> map = PhoneModelUtils.getMap(fragment.getActivity());
        map.put("texe", fragment.mType);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .clearInvalidCart(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String respond) {
                        Log.i("cart", "cartlistclear==" + respond);
                        LoadingUtil.hideLoading(fragment);
                        JSONObject jsonObject = (JSONObject) JSON.parse(respond);
                        String code = jsonObject.getString("errorCode");
                        if (code.equals("0")) {
                            // On success the current type is reloaded, which hides the invalid
                            // group when nothing remains.
                            getCartList(fragment.mType);

                        }else{
                            ToastUtils.showShortToast(fragment.getActivity(), jsonObject.getString("errorMsg"));
                        }
                    }
                });
    }


    /**
     * Favouriting shows its own loading indicator. On success cartDelete shows another and removes
     * the same lines from the cart.
     */
    public void  cartAddCollect(String favoriteGoods,String cartIds) {
        LoadingUtil.showLoading(fragment);
        Map<String, Object> map = PhoneModelUtils.getMap(fragment.getActivity());
        map.put("goodsIds", favoriteGoods);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .cartAddCollect(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String respond) {
                        Log.i("cart", "cartlistcollect==" + respond);
                        LoadingUtil.hideLoading(fragment);
                        JSONObject jsonObject = (JSONObject) JSON.parse(respond);
                        String code = jsonObject.getString("errorCode");
                        if (code.equals("0")) {
                                ToastUtils.showShortToast(fragment.getActivity(), "收藏成功");
                                // cartIds still has its trailing comma, which cartDelete strips.
                                cartDelete(cartIds);

                        }else{
                            ToastUtils.showShortToast(fragment.getActivity(), jsonObject.getString("errorMsg"));
                        }
                    }
                });
    }

    /**
     * Requests the default address with crossAddress 0 and defaultFlag 1. There is no loading
     * indicator, and any failure leaves addressBean as it was.
     */
    public void queryAddress() {
        Map<String, Object> map = PhoneModelUtils.getMap(fragment.getActivity());
        map.put("crossAddress", 0);
        map.put("defaultFlag", 1);
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .selectDefaultOneAddress(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String respond) {
                        Log.i("adddress", "tradeaddress==" + respond);
                        JSONObject jsonObject = (JSONObject) JSON.parse(respond);
                        String code = jsonObject.getString("errorCode");
                        // An empty data object counts as having no default address, so the label
                        // is left unchanged.
                        if (code.equals("0")&&jsonObject.getJSONObject("data").size()!=0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            addressBean= JSON.parseObject(data.toString(), AddressBean.class);
                            fragment.binding.tvAddress.setText(addressBean.province+addressBean.city+addressBean.area);

                        }
                    }
                });
    }


    /**
     * Builds the goods list from every valid line, checked or not, and asks the server for coupons
     * at the shopping-cart draw point.
     */
    public void  couponList() {
        valrarelGoodsBuyTypeBOList.clear();
        for (GoodsCartTypeBean goodsCartTypeBean:cartDataList){
            valrarelGoodsBuyTypeBOList.add(goodsCartTypeBean.valrarelGoodsBuyTypeBO);
        }
        Map<String, Object> map = PhoneModelUtils.getMap(fragment.getActivity());
        map.put("drawPoint", "shoppingCart");
        // JSON.toJSON gives the library's JSON structure, which is placed in the request map
        // rather than a string.
        map.put("goodsList", JSON.toJSON(valrarelGoodsBuyTypeBOList));
        HttpManager.getInstance().getApi(HttpClientApi.class)
                .couponList(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String respond) {
                        Log.i("cart", "coupon==" + respond);
                        JSONObject jsonObject = (JSONObject) JSON.parse(respond);
                        String code = jsonObject.getString("errorCode");
                        if (code.equals("0")&&jsonObject.containsKey("data")) {
                            // Replaces the coupon list reference; a coupon dialog opened
                            // afterwards uses this new list.
                            couponDataList = JSON.parseArray(jsonObject.getJSONArray("data").toString(), CouponListBean.class);
                            if (couponDataList.size()>0){
                                fragment.binding.group.setVisibility(View.VISIBLE);
                                // The banner names only the first coupon in the response.
                                fragment.binding.tvHaveCoupon.setText("您有一张券"+"\""+couponDataList.get(0).couponName+"\""+"可领取");
                            }else {
                                fragment.binding.group.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

}
