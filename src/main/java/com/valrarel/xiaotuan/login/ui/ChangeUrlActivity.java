/*
 * Builds its layout in code to switch the API base address. An EditText is prefilled with
 * ApiConstant.BASE_URL, a label saves the field, and a list of preset addresses copies a tapped
 * entry into the field. Saving writes the text under "BASE_URL" with SpUtil. 200 ms later it
 * starts LoginActivity and kills the current process, so the saved value is picked up by a new
 * process.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Process;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.net.constant.ApiConstant;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.goods.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeUrlActivity extends BaseActivity {

    /**
     * Preset rows shown in this order. Each entry here becomes one list row.
     */
    private String[] urls = {"http://203.0.113.1:87/api-app/",
            "http://test-app.example/api-app/",
            "https://app.example/api-app/", "http://203.0.113.2:88/api-app/"};
    /**
     * GoodsBean is reused as the row model; only its goodsName field is set, holding the address
     * text.
     */
    private BaseQuickAdapter<GoodsBean, BaseViewHolder> dataAdapter;
    private EditText editText;

    @Override
    public void initView() {
        super.initView();
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText("切换地址");
        textView.setOnClickListener(v -> {
            // Saves the field text exactly as typed, so an empty field stores an empty string.
            SpUtil.saveOrUpdate("BASE_URL", editText.getText().toString());
            ToastUtils.show("保存修改成功");
            // 保存后重启应用使新地址生效
            Handler handler = new Handler();
            // Posted to the main looper with a 200 ms delay. LoginActivity is started before the
            // process is killed.
            handler.postDelayed(() -> {
                startActivity(new Intent(activity, LoginActivity.class));
                Process.killProcess(Process.myPid());
            }, 200);
        });
        // Places the icon above the label text.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.login_wx, 0, 0);
        editText = new EditText(this);
        editText.setText(ApiConstant.BASE_URL);
        RecyclerView recyclerView = new RecyclerView(this);
        initRecyclerView(recyclerView);
        linearLayout.addView(editText);
        linearLayout.addView(textView);
        linearLayout.addView(recyclerView);
        // The order of the addView calls sets the vertical order: field, save label, then list.
        setContentView(linearLayout);
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<GoodsBean> list = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            GoodsBean bean = new GoodsBean();
            bean.goodsName = urls[i];
            list.add(bean);
        }
        dataAdapter = new BaseQuickAdapter<GoodsBean, BaseViewHolder>(R.layout.item_text) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean bean) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(bean.goodsName);
            }
        };
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A row tap only fills the field. Nothing is stored until the label is tapped.
            editText.setText(list.get(position).goodsName);
        });
        recyclerView.setAdapter(dataAdapter);
        dataAdapter.setList(list);
    }
}
