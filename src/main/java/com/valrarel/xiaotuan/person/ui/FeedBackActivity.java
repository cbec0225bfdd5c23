/*
 * A feedback form where the user picks one reason from a fixed list of six, writes text and may
 * attach up to three screenshots. Each screenshot slot records its number in position before
 * opening the picker; onActivityResult uploads the image into url1, url2 or url3 and previews it.
 * Submit requires non-empty text and then sends the advice, the three URLs joined with commas, and
 * the label of the selected reason. The screen closes when errorCode is "0".
 */
package com.valrarel.xiaotuan.person.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.ToastUtils;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityFeedbackBinding;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;
import com.valrarel.xiaotuan.goods.utils.SlectImageUtils;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.oss.UploadHelper;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 反馈意见
 */
public class FeedBackActivity extends BaseActivity {

    private ActivityFeedbackBinding binding;
    private String content;
    /**
     * The screenshot slot (1 to 3) waiting for a picker result; onClick sets it, and
     * onActivityResult reads it.
     */
    private int position = 0;
    //反馈原因
    private String[] str = {
            "功能异常", "服务投诉", "订单支付", "物流配送", "新功能建议", "其它"
    };
    private StringBuilder sb = new StringBuilder();
    /**
     * Empty until a slot's upload returns, so slots left unused still take their place in the
     * comma-joined string.
     */
    private String url1 = "", url2 = "", url3 = "";
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> adpter;
    private List<GoodsBean> reasonList = new ArrayList<>();
    /**
     * Index of the chosen reason. It starts at 0, so if no reason is tapped the label sent is the
     * first entry, "功能异常".
     */
    int choose_position;


    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        binding.include.normalTitle.setText("意见反馈");
        // Each reason string is wrapped in a GoodsBean whose goodsName holds the text and whose
        // is_check marks the selection.
        for (String s : str) {
            GoodsBean bean = new GoodsBean();
            bean.goodsName = s;
            reasonList.add(bean);
        }
        binding.ivScreen1.setOnClickListener(this);
        binding.ivScreen2.setOnClickListener(this);
        binding.ivScreen3.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);
        initRecyclerview();
    }

    private void initRecyclerview() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.rvReason.setLayoutManager(manager);

        // Three-column grid of reason chips; convert marks a checked item as selected with the
        // orange colour and every other item with grey.
        adpter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_feedback_reason_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
                TextView tv_title = helper.getView(R.id.tv_reason);
                helper.setText(R.id.tv_reason, item.goodsName);
                if (item.is_check) {
                    tv_title.setSelected(true);
                    tv_title.setTextColor(ContextCompat.getColor(FeedBackActivity.this.activity, R.color.color_ff6505));

                } else {
                    tv_title.setSelected(false);
                    tv_title.setTextColor(ContextCompat.getColor(FeedBackActivity.this.activity, R.color.color_a9a9a9));
                }
            }
        };

        adpter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single selection: the tapped index is stored, every other item is unchecked, and
                // the whole list is redrawn.
                choose_position = position;
                for (int i = 0; i < reasonList.size(); i++) {
                    if (position == i) {
                        reasonList.get(position).is_check = true;
                    } else {
                        reasonList.get(i).is_check = false;
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
        binding.rvReason.setAdapter(adpter);
        adpter.setNewInstance(reasonList);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_screen1:
                position = 1;
                SlectImageUtils.selectImage(activity, false);
                break;

            case R.id.iv_screen2:
                position = 2;
                SlectImageUtils.selectImage(activity, false);
                break;

            case R.id.iv_screen3:
                position = 3;
                SlectImageUtils.selectImage(activity, false);
                break;
            case R.id.bt_submit:
                content = binding.etContent.getText().toString();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showShortToast(this,"请输入反馈信息");
                }else {
                    feedBack();
                }
                break;
            default:
                break;
        }
    }


    private void feedBack() {
        // Rebuilt on each submit, so repeated taps do not pile up URLs. With only the second slot
        // filled with u2, the result is ",u2,".
        sb = new StringBuilder();
        sb.append(url1 + "," + url2 + "," + url3);
        LoadingUtil.showLoading(this);
        Map<String,Object> map = PhoneModelUtils.getMap(this);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        // The advice is read again from the input box, not taken from content.
        map.put("advice", binding.etContent.getText().toString());
        map.put("pictures", sb.toString());
        map.put("label", reasonList.get(choose_position).goodsName);
        api.feedBack(map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String response) {
                        Log.i("feed", "feedback==" + response);
                        // Loading is hidden before the response is parsed. Any code other than "0"
                        // shows nothing further and the form stays open.
                        LoadingUtil.hideLoading(activity);
                        JSONObject obj = (JSONObject) JSON.parse(response);
                        String errorCode = obj.getString("errorCode");
                        if(errorCode.equals("0")){
                            ToastUtils.showShortToast(activity, "反馈成功，我们会尽快处理");
                            finish();
                        }

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item's compressed path is used.
                    String path = selectList.get(0).getCompressPath();
                    if (position == 1) {
                        url1 = UploadHelper.uploadImage(path);
                        // The preview loads the local file path, while the uploaded result is what
                        // is kept for submission.
                        Glide.with(this).load(path).into(binding.ivScreen1);
                    } else if (position == 2) {
                        url2 = UploadHelper.uploadImage(path);
                        Glide.with(this).load(path).into(binding.ivScreen2);
                    } else {
                        url3 = UploadHelper.uploadImage(path);
                        Glide.with(this).load(path).into(binding.ivScreen3);
                    }
                }
                break;
            default:
                break;
        }
    }

}
