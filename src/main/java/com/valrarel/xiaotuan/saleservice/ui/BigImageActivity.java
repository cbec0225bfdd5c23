/*
 * Shows one image, loaded by Glide from the "image" extra, under a transparent title bar that
 * shows the "title" extra; tapping the image closes the screen with an exit animation.
 */
package com.valrarel.xiaotuan.saleservice.ui;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityBigImageBinding;

public class BigImageActivity extends BaseActivity {

    private ActivityBigImageBinding binding;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_big_image);
        String image = getIntent().getStringExtra("image");
        Glide.with(this)
                .load(image)
                .into(binding.image);
        binding.include.normalTitle.setText(getIntent().getStringExtra("title"));
        binding.include.rlBg.setBackgroundResource(R.color.transparent);
        binding.image.setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.picture_anim_exit);
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the transition so a back press closes without animation, unlike tapping the
        // image.
        overridePendingTransition(0, 0);
    }
}
