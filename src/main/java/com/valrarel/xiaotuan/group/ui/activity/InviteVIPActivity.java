/*
 * Shows an invite card with the team name, the user's invite code, the stored avatar and a QR code
 * that encodes the invite share URL. One button shares that URL as a text link. The other
 * snapshots the viewBg view into a bitmap and shares it as an image, so whatever viewBg shows at
 * the moment of the tap is what gets sent.
 */
package com.valrarel.xiaotuan.group.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.king.zxing.util.CodeUtils;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.common.utils.GlideRoundTransform;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityInviteVipBinding;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.pay.wx.WXManager;

public class InviteVIPActivity extends BaseActivity {

    private ActivityInviteVipBinding binding;

    private String inviteCode;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_vip);
        binding.include.normalTitle.setText("邀请会员");

        String groupName = UserDataHelper.getTeamName();
        inviteCode = UserDataHelper.getInviteCode();

        // initCode writes into binding, so it can only run after setContentView.
        initCode();

        binding.tvInviteCode.setText("邀请码：" + inviteCode);
        binding.tvGroupName.setText(groupName);

        Glide.with(activity)
                .load(SpUtil.find("USER_ICON"))
                .apply(GlideRoundTransform.getOptions(0).error(R.mipmap.person_avatar_default))
                .into(binding.circlePerson);

        binding.btShare.setOnClickListener(view -> {
            WXManager.shareText(activity, WXManager.getShareInviteCodeUrl(), "邀您加入我的团店，臻选每款正品好物，每天特惠放心购！", 0);
        });

        binding.btShareImg.setOnClickListener(view -> {
            // If the capture throws, the Throwable is printed and bitmap stays null, and that null
            // is still passed to shareImage.
            Bitmap bitmap = null;
            try {
                bitmap = captureView(binding.viewBg);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            WXManager.shareImage(activity, bitmap, 0);
        });
    }

    private void initCode(){
        // 360 is the pixel size of the generated QR bitmap.
        binding.ivCode.setImageBitmap(CodeUtils.createQRCode(WXManager.getShareInviteCodeUrl(), 360));
    }

    /**
     * Scales src to newWidth by newHeight with a matrix applied over the full source rectangle;
     * for example, 200 by 100 scaled to 100 by 100 gives factors of 0.5 and 1.0.
     */
    public static Bitmap zoomImage(Bitmap src, double newWidth, double newHeight) {
        float width = src.getWidth();
        float height = src.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(src, 0, 0, (int) width, (int) height, matrix, true);
    }

    public static Bitmap captureView(View v) {
        // Needs a laid-out view, because a zero width or height makes createBitmap throw.
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 view takes 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view's current contents, children included, onto the bitmap.
        v.draw(canvas);
        return bitmap;
    }
}
