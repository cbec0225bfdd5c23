/*
 * Hosts MainFragment in a plain BaseActivity and marks it visible before adding it, as a pager
 * does for its current page. commitNow attaches it at once, so its view can be read straight away.
 * The test waits until the banner and all five lists are filled from the seeded server, checks
 * each one's count or contents, and then taps the second brand to check that it opens brand zone
 * 2.
 */
package com.valrarel.xiaotuan.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.classification.ui.activity.BrandDetailListActivity;
import com.valrarel.xiaotuan.main.ui.fragment.MainFragment;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The old home (MainFragment), shown as a pager would show it, fills its sections from the server. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {

    @After
    public void finishAll() {
        // Closes the tracked activities, so the host does not outlive this test.
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void sectionsShowWhatTheServerHolds() throws Exception {
        Screens.server();
        // BaseActivity is used as a bare host, with no screen content of its own to compete with
        // the fragment.
        FragmentActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        MainFragment home = new MainFragment();
        home.setUserVisibleHint(true);
        // commitNow attaches the fragment synchronously, so getView on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        View root = home.getView();
        Banner<?, ?> banner = root.findViewById(R.id.banner);
        RecyclerView zones = root.findViewById(R.id.rv_week_hot);
        RecyclerView brands = root.findViewById(R.id.rv_best_select_brand);
        RecyclerView seckill = root.findViewById(R.id.rv_explosive_goods);
        RecyclerView hot = root.findViewById(R.id.rv_hot_list);
        RecyclerView picked = root.findViewById(R.id.rv_best_select);
        // Every section loads on its own, so the wait covers all six before any count is read.
        Views.waitFor("old home sections", () -> banner.getAdapter() != null && zones.getChildCount() > 0
                && brands.getChildCount() > 0 && seckill.getChildCount() > 0 && hot.getChildCount() > 0
                && picked.getChildCount() > 0);

        assertEquals(3, banner.getRealCount());
        assertEquals(2, zones.getChildCount());
        assertEquals(2, picked.getChildCount());
        assertEquals(Collections.singletonList("声波电动牙刷"), Views.goods(seckill, R.id.tv_title));
        assertEquals(Arrays.asList("每日坚果礼盒", "婴儿配方奶粉"), Views.goods(hot, R.id.tv_brand_goods_msg));
        // The hot section's top image is shown once that section has goods.
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_hot_top).getVisibility());

        // the second hot brand opens its brand zone
        assertEquals(2, brands.getChildCount());
        // The second brand row is expected to open brand id 2.
        brands.getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BrandDetailListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("brandId", 0));
    }
}
