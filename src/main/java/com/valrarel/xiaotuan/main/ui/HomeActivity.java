/*
 * Hosts the main screen: a four-page ViewPager of fragments kept in step with a bottom radio bar,
 * with one listener for each direction. On creation it also routes a launch string that holds
 * jumpType, asks for fine location and starts locating if granted, and loads the home ad URL;
 * later intents can switch tabs or route again. Each resume asks the server for a newer app
 * version and may show an update dialog. It listens on EventBus for a login-required code, exits
 * on a double back press, and passes activity results to the mine fragment.
 */
package com.valrarel.xiaotuan.main.ui;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.baselib.base.BaseFragment;
import com.valrarel.baselib.common.utils.RxUtil;
import com.valrarel.baselib.common.utils.TagEvent;
import com.valrarel.baselib.net.BaseDataSubscriber;
import com.valrarel.baselib.net.HttpManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.api.mapapi.LocationManager;
import com.valrarel.xiaotuan.classification.ui.fragment.ClassificationFragment;
import com.valrarel.xiaotuan.databinding.ActivityHomeBinding;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.goods.utils.JumpPagesManager;
import com.valrarel.xiaotuan.login.HttpClientApi;
import com.valrarel.xiaotuan.main.ui.fragment.MainTemplateFragment;
import com.valrarel.xiaotuan.main.ui.fragment.MineFragment;
import com.valrarel.xiaotuan.main.ui.fragment.ShopCartFragment;
import com.valrarel.xiaotuan.main.view.GuessYouLikeDataUi;
import com.valrarel.xiaotuan.person.adapter.ViewPagerFragmentAdapter;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;
import com.valrarel.xiaotuan.widget.update.UpdateDialog;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

  private ArrayList<BaseFragment> fragList;
  private ActivityHomeBinding binding;
  /**
   * Time of the last back press that showed the exit toast; it starts at 0, so the first press
   * always shows the toast.
   */
  private long mExitTime;
  /**
   * Set once by showUpdateDialog and never cleared here, so at most one update dialog is created
   * per activity instance.
   */
  private UpdateDialog dialog;
  /**
   * Static; set to true when the server marks the newer version as forced, and no code shown here
   * resets it.
   */
  public static boolean isUpdate;
  private MineFragment mineFragment;

  @Override
  public void initView() {
    super.initView();
    // The binding must exist before initViewpager runs, since that method reads its pager and bar.
    binding = DataBindingUtil.setContentView(HomeActivity.this, R.layout.activity_home);
    // Paired with the unregister in onDestroy.
    EventBus.getDefault().register(this);
    initViewpager();
    getJumpData();
    initPermission();
    GuessYouLikeDataUi.getHomeAdUrl(activity);
  }

  private void initPermission() {
    // Location starts only when the permission is granted; on denial the callback does nothing.
    PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION).request((allGranted, grantedList, deniedList) -> {
      if (allGranted) {
        new LocationManager();
        LocationManager.startLocation(activity);
      }
    });
  }

  private void getJumpData() {
    String data = getIntent().getStringExtra("content");
    // Only a string containing jumpType is routed; a null or other extra leaves the first page
    // showing.
    if (data != null && data.contains("jumpType")) {
      JumpPagesManager.JumpPages(activity, data);
    }
  }

  private void initViewpager() {
    binding.viewPager.addOnPageChangeListener(this);
    // With four pages, a limit of 3 keeps every fragment alive instead of rebuilding it when the
    // user moves away.
    binding.viewPager.setOffscreenPageLimit(3);
    // Checked before the listener is attached, so this first check does not call setCurrentItem.
    binding.rgBottomBar.check(R.id.rb_bar_home);
    // This listener and onPageSelected call each other; in each round the second call targets the
    // item that is already selected.
    binding.rgBottomBar.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId) {
        case R.id.rb_bar_home:
          binding.viewPager.setCurrentItem(0);
          break;
        case R.id.rb_bar_cate:
          binding.viewPager.setCurrentItem(1);
          break;
        case R.id.rb_bar_cart:
          binding.viewPager.setCurrentItem(2);
          break;
        case R.id.rb_bar_mine:
          binding.viewPager.setCurrentItem(3);
          break;
      }
    });
    // The order of insertion sets page indexes 0 to 3, which both switches depend on.
    fragList = new ArrayList<>();
    MainTemplateFragment f1 = new MainTemplateFragment();
    ClassificationFragment f2 = new ClassificationFragment();
    ShopCartFragment f3 = new ShopCartFragment();
    mineFragment = new MineFragment();
    fragList.add(f1);
    fragList.add(f2);
    fragList.add(f3);
    fragList.add(mineFragment);
    ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragList);
    binding.viewPager.setAdapter(adapter);
  }


  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Mirrors a swipe onto the bar; a position outside 0 to 3 changes nothing.
    switch (position) {
      case 0:
        binding.rgBottomBar.check(R.id.rb_bar_home);
        break;
      case 1:
        binding.rgBottomBar.check(R.id.rb_bar_cate);
        break;
      case 2:
        binding.rgBottomBar.check(R.id.rb_bar_cart);
        break;
      case 3:
        binding.rgBottomBar.check(R.id.rb_bar_mine);
        break;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    String str = intent.getStringExtra("content");
    // The checks run in this order, so a string holding both cart and jumpType only switches to
    // the cart tab and is never routed.
    if (str != null && str.contains("cart")) {
      binding.rgBottomBar.check(R.id.rb_bar_cart);
    } else if (str != null && str.contains("home")) {
      binding.rgBottomBar.check(R.id.rb_bar_home);
    } else if (str != null && str.contains("mine")) {
      binding.rgBottomBar.check(R.id.rb_bar_mine);
    } else if (str != null && str.contains("jumpType")) {
      JumpPagesManager.JumpPages(activity, str);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so the version check repeats each time the screen comes back to the
    // foreground.
    checkUpdate();
  }

  private void checkUpdate() {
    Map<String, Object> params = PhoneModelUtils.getMap(activity);
    HttpClientApi enterpriseApi = HttpManager.getInstance().getApi(HttpClientApi.class);
    enterpriseApi.checkUpdate(params)
        .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
        .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
          @Override
          public void onDataNext(String data) {
            Log.i("home", "update==" + data);
            JSONObject jsonObject = (JSONObject) JSON.parse(data);
            String code = jsonObject.getString("errorCode");
            // errorCode is compared as a string; any value other than "0" ends the handling
            // silently.
            if (code.equals("0")) {
              JSONObject obj = jsonObject.getJSONObject("data");
              int version = obj.getInteger("version");
              // Example: a server version of 12 against an installed code of 11 shows the dialog;
              // 11 or lower does nothing.
              if (version > UpdateDialog.getAppVersionCode(activity)) {
                showUpdateDialog(obj);
                // forceUpdate is read after the dialog is shown and only sets the static flag,
                // which stays true once set.
                boolean force = obj.getBoolean("forceUpdate");
                if (force) {
                  isUpdate = true;
                }
              }
            }
          }
        });
  }

  private void showUpdateDialog(JSONObject obj) {
    // This guard keeps repeated resumes from stacking dialogs.
    if (dialog != null) {
      return;
    }
    dialog = new UpdateDialog(activity, R.style.Theme_dialog, obj);
    dialog.show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TagEvent MessageEvent) {
    int msg = MessageEvent.getData();
    MessageEvent.getContent();
    // Only this event code triggers the login toast and screen; every other code is ignored.
    if (msg == 63010000) {
      ToastUtils.show("请登录");
      IntentUtils.startLogin(activity);
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // 判断时间间隔
      if ((System.currentTimeMillis() - mExitTime) > 2000) {
        ToastUtils.show("再按一次退出程序~");
        mExitTime = System.currentTimeMillis();
      } else {
        // Finishes every activity that AppManager tracks, then this one.
        AppManager.getInstance().finishAllActivity();
        finish();
      }
      // Consumes the back key, so the default back handling never runs.
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the low 16 bits of the request code reach the fragment: for example, 0x10005 becomes 5.
    if(mineFragment!=null)
      mineFragment.onActivityResult(requestCode&0xffff, resultCode, data);
  }
}
