/*
 * Shows a full-screen advert image loaded from the path Hawk stores under adPath, and counts down
 * before opening HomeActivity. The countdown's Disposable is shared by three exits: the countdown
 * completing, a tap on the skip label, and a tap on the image, which opens HomeActivity with the
 * launch intent's data extra as content. Both tap exits dispose the countdown so its completion
 * does not open the home screen again. Back presses are ignored.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding4.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.net.BaseDataObserver;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.databinding.ActivityAdvertBinding;
import com.valrarel.xiaotuan.main.ui.HomeActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class AdvertActivity extends BaseLoginActivity {

    private ActivityAdvertBinding binding;
    Disposable countdownDisposable = null;

    @Override
    public void initView() {
        super.initView();
        binding = (ActivityAdvertBinding) DataBindingUtil.setContentView(activity, R.layout.activity_advert);
        Glide.with(activity)
                .load(Hawk.get("adPath",""))
                .into(binding.image);
        // fitsSystemWindows(false) keeps the layout from being padded for the status bar, so the
        // image can fill the screen.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();
        String  data=getIntent().getStringExtra("data");
        // Each emitted value is shown as the seconds left on the skip label; completion goes to
        // startMainActivity.
        RxUtil.countdown(this,5)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataObserver<Long>() {
                    @Override
                    public void onNextChat(Long aLong) {
                        binding.tvTime.setText(aLong + "s点击跳过");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so a skip tap, an image tap or onDestroy can cancel the countdown
                        // before it completes.
                        countdownDisposable=d;

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        startMainActivity();
                    }
                });

        // throttleFirst lets through at most one tap per second; disposing first stops onComplete
        // from calling startMainActivity a second time.
        RxView.clicks(binding.tvTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new BaseDataObserver<Unit>() {
                    @Override
                    public void onNextChat(Unit unit) {
                        countdownDisposable.dispose();
                        countdownDisposable=null;
                        startMainActivity();
                    }
                });
        binding.image.setOnClickListener(view -> {
            Intent intent=new Intent(activity,HomeActivity.class);
            intent.putExtra("content",data);
            startActivity(intent);
            countdownDisposable.dispose();
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownDisposable!=null&&!countdownDisposable.isDisposed()){
            countdownDisposable.dispose();
            countdownDisposable=null;
        }
    }

    @Override
    public void onBackPressed() {
    }
}
