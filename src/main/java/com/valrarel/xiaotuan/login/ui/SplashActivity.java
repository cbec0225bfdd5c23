/*
 * Runs the app's launch flow. On first launch it shows a privacy-policy dialog, and only agreeing
 * sets the Hawk flag "first_protocol" that skips it later. It then takes a team code from
 * clipboard text of the form !!code!! or from saved user data, and sends that code to the userList
 * request. The reply leads to startMainActivity, to BindGroupActivity, or to a toast. A separate
 * advert path (getAdUrl, downLoadFile, openNextPage) reuses or downloads the advert image, shares
 * dataObject and the Hawk keys "adUrl" and "adPath", and ends by opening the advert, guide or home
 * screen and finishing.
 */
package com.valrarel.xiaotuan.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.baselib.common.widget.dialogfragment.CommonDialog;
import com.valrarel.baselib.net.BaseDataObserver;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.group.GroupHttpClientApi;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.login.helper.UserDataHelper;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 启动页面
 */
public class SplashActivity extends BaseLoginActivity {
    /**
     * Consent dialog; once it is created, a non-null value makes showProtocolDialog return early
     * so a second dialog is not stacked.
     */
    private CommonDialog mDialog;
    /**
     * Starts empty; jumpPage may fill it from the clipboard or saved data before isAppReview runs,
     * and empty means no team is known.
     */
    private String teamCode = "";
    /**
     * The "data" object of the last advert response with errorCode "0"; openNextPage shows the
     * advert screen only when this is non-null and an "adUrl" is stored.
     */
    private JSONObject dataObject;

    @Override
    public void initView() {
        super.initView();
        // Hawk returns the default false until the agree button stores true, so a fresh install
        // always sees the dialog first.
        if (!Hawk.get("first_protocol", false)) {
            showProtocolDialog();
        } else {
            jumpPage();
        }
    }

    private void jumpPage() {
        PhoneModelUtils.getPasteString(activity, (count, index, order, clipData) -> {
            // The length check needs at least one character between the markers, so bare "!!!!"
            // (length 4) falls to the saved-code branch; "!!AB12!!" passes.
            if (!TextUtils.isEmpty(order) && order.startsWith("!!") && order.endsWith("!!") && order.length() > 4) {
                // 取出剪贴板中 !! 与 !! 之间的团队码
                Pattern pattern = Pattern.compile("!!(.*)!!");
                Matcher matcher = pattern.matcher(order);
                while (matcher.find()) {
                    teamCode = matcher.group(1);
                    Log.i("f", "paste" + teamCode);
                }
            } else {
                // With no saved code, teamCode keeps its earlier value, empty on a fresh screen.
                if (UserDataHelper.isHaveTeamCode()) {
                    teamCode = UserDataHelper.getTeamCode();
                }
            }
            // Called once per clipboard callback, even when the code is empty, since the server
            // reply decides the route.
            isAppReview(teamCode);
        });
    }

    protected void isAppReview(String teamCode1) {
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        GroupHttpClientApi httpClientApi = HttpManager.getInstance().getApi(GroupHttpClientApi.class);
        // An empty code is still sent; isAppReview's branches depend on whether this argument is
        // empty.
        map.put("teamCode", teamCode1);

        httpClientApi.userList(map).compose(RxUtil.bindLifecycleAndApplySchedulers(this)).subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
            @Override
            public void onDataNext(String s) {
                Log.i("home", "hometoken==" + s);
                dialogHandlerImp.dismissDialog();
                JSONObject jsonObject1 = (JSONObject) JSON.parse(s);
                String errorCode = jsonObject1.getString("errorCode");
                // Only an object "data" carries the review flag, token and team list; any other
                // value is shown as a message at the end.
                if (jsonObject1.get("data") instanceof JSONObject) {
                    jsonObject1 = jsonObject1.getJSONObject("data");
                    // Review mode with no team code goes straight to the main screen; otherwise a
                    // non-empty code logs in with the returned data and an empty one goes to group
                    // binding.
                    if (jsonObject1.getBoolean("androidAppReview")&& TextUtils.isEmpty(teamCode1)) {
                        startMainActivity();
                    } else {
                        if (!TextUtils.isEmpty(teamCode1)) {
                            // The token is stored before the team scan, so it is kept even when no
                            // team matches.
                            SpUtil.saveOrUpdate("token", jsonObject1.getString("token"));
                            JSONArray jsonArray = jsonObject1.getJSONArray("teamVOList");
                            // Stops at the first team whose oneself is 1; if none has it, no team
                            // code is saved but the main screen still opens.
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                if (jsonObject.getInteger("oneself") == 1) {//是否当前团队
                                    UserDataHelper.saveTeamCode(jsonObject);
                                    break;
                                }
                            }
                            startMainActivity();
                        } else {
                            startActivity(new Intent(activity, BindGroupActivity.class));
                            finish();
                        }
                    }
                } else {
                    ToastUtils.show(jsonObject1.getString("data"));
                }

            }


        });

    }

    private void showProtocolDialog() {
        if (mDialog != null) {
            return;
        }
        mDialog = CommonDialog.newInstance();
        // The dialog's views are filled in the convert listener, which supplies the holder and the
        // dialog instance the buttons dismiss.
        mDialog.setLayoutId(R.layout.dialog_confirm)
                .setConvertListener((holder, dialog) -> {
                    TextView cancelView = holder.getView(R.id.tv_left);
                    TextView contentTitle = holder.getView(R.id.tv_title);
                    TextView contentTv = holder.getView(R.id.tv_content);
                    TextView submitView = holder.getView(R.id.tv_right);

                    cancelView.setText("不同意");
                    submitView.setText("我同意");

                    contentTitle.setText("隐私政策");
                    contentTv.setText(getString(R.string.protocol_msg));
                    // Colours the user-agreement and privacy substrings inside the message text.
                    PhoneModelUtils.urlChangeColor(activity, contentTv,
                            getString(R.string.protocol_msg),
                            getString(R.string.user_agreement),
                            getString(R.string.privacy));
                    submitView.setOnClickListener(v -> {
                        dialog.dismiss();
                        // The flag is stored before jumpPage so any later launch skips the dialog.
                        Hawk.put("first_protocol", true);
                        jumpPage();
                    });
                    cancelView.setOnClickListener(v -> {
                        dialog.dismiss();
                        // Declining closes every activity AppManager tracks and then this one.
                        AppManager.getInstance().finishAllActivity();
                        finish();
                    });
                })
                .setDimAmout(0.3f)
                .setAnimStyle(R.style.PopupWindow)
                .setMargin(35)
                .setShowBottom(false)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 获取ADUrl
     */
    public void getAdUrl() {
        // A reply with errorCode "0" and non-empty data reuses the cached image when the stored
        // "adUrl" equals advertAndroidUrl and the "adPath" file exists, otherwise downloads it.
        // Example: stored "u1", reply "u1", file present → openNextPage; reply "u2" → download.
        Map<String, Object> map = PhoneModelUtils.getMap(activity);
        HttpClientApi api = HttpManager.getInstance().getApi(HttpClientApi.class);
        api.advert(map).compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataObserver<String>() {
                    @Override
                    public void onNextChat(String s) {
                        Log.i("splash", "splashad===" + s);
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        String errorCode = jsonObject.getString("errorCode");
                        if (errorCode.equals("0")) {
                            // 成功
                            dataObject = jsonObject.getJSONObject("data");
                            File file = new File(Hawk.get("adPath", ""));
                            if (dataObject != null && dataObject.size() != 0) {
                                String advertUrl = dataObject.getString("advertAndroidUrl");
                                if (TextUtils.isEmpty(Hawk.get("adUrl"))) {
                                    downLoadFile(advertUrl);
                                } else {
                                    String adUrl = Hawk.get("adUrl");
                                    if (adUrl.equals(advertUrl) && file.exists()) {
                                        openNextPage();
                                    } else {
                                        downLoadFile(advertUrl);
                                    }
                                }
                            } else {
                                // Empty ad data clears the stored URL and deletes the cached file,
                                // so openNextPage skips the advert screen.
                                Hawk.put("adUrl", null);
                                if (file.exists()) {
                                    file.delete();
                                }
                                openNextPage();
                            }
                        } else {
                            // Any other error code, like a network error, still moves on to the
                            // next page.
                            openNextPage();
                        }

                    }


                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        openNextPage();

                    }
                });
    }

    /**
     * 下载文件
     *
     * @param advertUrl
     */
    private void downLoadFile(String advertUrl) {
        // Glide's get() blocks, so the download runs on the io scheduler and the result is handled
        // on a new thread.
        Observable.create(new ObservableOnSubscribe<File>() {//子线程中执行
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                try {
                    //通过Glide  下载文件 耗时操作  子线程
                    File file = Glide.with(activity)
                            .load(advertUrl) //地址
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get(); // 阻塞当前线程

                    emitter.onNext(file);//发送下载好的文件
                    emitter.onComplete();
                } catch (Exception e) {
                    // On a download error the stream completes and moves on only while the
                    // subscriber is still attached.
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                        openNextPage();
                    }
                }

            }
        }).timeout(3000, TimeUnit.MILLISECONDS, new ObservableSource<File>() {
            // If no file arrives within 3000 ms, timeout switches to this fallback source, which
            // emits nothing and only opens the next page.
            @Override
            public void subscribe(@NonNull Observer<? super File> observer) {
                Log.i("down", "splashadtime");
                openNextPage();
            }
        })  //3秒超时
                .subscribeOn(Schedulers.io()) //发送者  上游 耗时操作   下载  IO
                .observeOn(Schedulers.newThread())//接受者  下游
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        Log.i("down", "splashad" + file.getAbsolutePath());
                        // These two values are what getAdUrl compares on the next launch to skip
                        // the download.
                        Hawk.put("adPath", file.getAbsolutePath());
                        Hawk.put("adUrl", advertUrl);
                        openNextPage();
                    }
                });

    }

    /**
     * Order of choice: advert screen when an "adUrl" is stored and dataObject is set; else the
     * guide screen while "first_install" is unset; else HomeActivity.
     */
    private void openNextPage() {
        if (Hawk.get("adUrl") != null && dataObject != null) {
            Intent intent = new Intent(this, AdvertActivity.class);
            // The advert data travels as a JSON string in the "data" extra.
            intent.putExtra("data", dataObject.toJSONString());
            startActivity(intent);
        } else {
            if (Hawk.get("first_install") == null) {
                startActivity(new Intent(this, GuidePageActivity.class));
            } else {
                if (UserDataHelper.isLogin()) {
                    startActivity(new Intent(this, HomeActivity.class));
                } else {
                    startActivity(new Intent(this, HomeActivity.class));
                }
            }
        }

        // Finishing removes the splash from the back stack whatever screen was opened.
        finish();
    }

}
