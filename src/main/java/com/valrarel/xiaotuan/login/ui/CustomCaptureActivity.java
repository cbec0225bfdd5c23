/*
 * QR scanner for team invites. A camera preview runs through DefaultCameraScan, and both live
 * scans and images picked from the gallery go through finishData. A goods link yields the teamCode
 * and goodsId query values. Another link on the same host yields the text between "!!" markers as
 * the invite code. With type extra 1 the code goes back to the caller with result code 102;
 * otherwise userList is called with a callback that runs dealJump. Text matching neither pattern
 * switches analysis back on so scanning continues.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.util.CodeUtils;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.constant.AppConstant;
import com.valrarel.xiaotuan.databinding.ActivityCustomCaptureBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CustomCaptureActivity extends BaseLoginActivity implements CameraScan.OnScanResultCallback {
    private ActivityCustomCaptureBinding binding;
    private CameraScan mCameraScan;
    /**
     * Last extracted invite code, starting empty. A goods link without teamCode sets it to null,
     * because getQueryParameter returns null for an absent key.
     */
    private String inviteCode = "";

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_custom_capture);

        initCamera();
    }

    private void initCamera() {
        // Draws the status bar over the preview. The title bar is made transparent and gets a
        // white back icon.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false).init();

        binding.include.rlBg.setBackgroundResource(R.color.transparent);
        binding.include.normalTitle.setTextColor(ContextCompat.getColor(activity, R.color.transparent));
        binding.include.normalTitleBack.setImageResource(R.mipmap.back_white);


        //初始化 CameraScan
        mCameraScan = new DefaultCameraScan(this, binding.previewView);
        //设置扫描回调
        mCameraScan.setOnScanResultCallback(this)
                //振动
                .setVibrate(true)
                //启动预览
                .startCamera();

        binding.ivAlbum.setOnClickListener(v -> openAlbum());
        binding.ivFlash.setOnClickListener(v -> {
            // Toggles the torch, then reads the state back so the icon's selected state matches
            // the actual torch.
            mCameraScan.enableTorch(!mCameraScan.isTorchEnabled());
            binding.ivFlash.setSelected(mCameraScan.isTorchEnabled());
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the camera before the activity's own teardown.
        mCameraScan.release();
        super.onDestroy();
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 123);
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        // Analysis stops on the first hit, so one code is handled once. It resumes only when the
        // text matches neither branch.
        mCameraScan.setAnalyzeImage(false);
        // Analysis is switched off before handling, so one scanned code is processed once.
        finishData(result.getText());
        return true;
    }

    private void finishData(String result) {
        // The goods-link test must come first. Its prefix also contains the generic host string,
        // so swapping the branches would send goods links to the marker branch.
        if (result != null && result.contains("https://applet.example/wxtgoods/goods")) {
            Uri uri = Uri.parse(result);
            // Example: a link ending in ?teamCode=AB12&goodsId=35 gives inviteCode "AB12" and
            // goodsId "35".
            inviteCode = uri.getQueryParameter("teamCode");
            String goodsId = uri.getQueryParameter("goodsId");

            // With type 1 the caller only wants the code. It is returned under "inviteCode" with
            // result code 102, skipping userList and dealJump.
            if (getIntent().getIntExtra("type", 0) == 1) {
                Intent intent = new Intent();
                intent.putExtra("inviteCode", inviteCode);
                setResult(102, intent);
                finish();
                return;
            }

            userList(inviteCode, (view, position) -> {
                dealJump(goodsId);
            });
        } else if (result != null && result.contains("https://applet.example")) {
            // The group is greedy. "x!!AB12!!y" gives "AB12", but "!!A!!B!!" gives "A!!B". If
            // nothing matches, inviteCode keeps its previous value.
            Matcher m = Pattern.compile("!!(.*)!!")
                    .matcher(result);
            // Loops over every match, so the last match wins.
            while (m.find()) {
                inviteCode = m.group(1);

                Log.i("f", "paste" + inviteCode);
            }

            if (getIntent().getIntExtra("type", 0) == 1) {
                Intent intent = new Intent();
                intent.putExtra("inviteCode", inviteCode);
                setResult(102, intent);
                finish();
                return;
            }

            userList(inviteCode, (view, position) -> {
                dealJump(null);
            });
        } else {
            // Undoes the switch-off made in onScanResultCallback. For a gallery image that failed
            // to match, this simply leaves live analysis running.
            mCameraScan.setAnalyzeImage(true);
        }
    }

    private void dealJump(String goodsId) {
        // With isClose true, the app goes to the main screen and closes BindGroupActivity.
        // Otherwise it posts JOIN_NEW_GROUP and opens goods detail when a goodsId exists. Both
        // paths then finish this screen.
        boolean isClose = getIntent().getBooleanExtra("isClose", false);
        if (isClose) {
            //进入首页，关闭绑定团队页
            startMainActivity();
            AppManager.getInstance().finishActivity(BindGroupActivity.class);
        } else {
            //刷新
            EventBus.getDefault().post(new TagEvent(AppConstant.JOIN_NEW_GROUP));
            if (!TextUtils.isEmpty(goodsId)) {
                // goodsId must be a decimal integer string, since parseInt throws
                // NumberFormatException otherwise. A null or empty id skips the detail page.
                IntentUtils.startGoodsDetailActivity(activity, Integer.parseInt(goodsId), 0);
            }
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ContentResolver resolver = getContentResolver();
            //照片的原始资源地址
            Uri uri = data.getData();
            // Try-with-resources closes the picked image's stream whether decoding succeeds or
            // not.
            try (InputStream in = resolver.openInputStream(uri)) {
                //使用ContentProvider通过URI获取原始图片
                Bitmap photo = BitmapFactory.decodeStream(in);

                // A null result or unmatched text falls into the last branch of finishData.
                String result = CodeUtils.parseCode(photo);
                finishData(result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
