/*
 * Tests the shipping address screens against the test server, keeping the screen's list and the
 * server's user/address/selectList answer in step. serverList() and insert() call the server
 * directly with the token stored in SpUtil, so PersonScreens.newMember() runs first in each test.
 * list() builds TradeAddressListActivity from the Intent its caller started, and waitRows() waits
 * until the adapter and its data agree on the row count. picker() waits for city data cached in
 * Hawk before opening the area dialog, and choose() taps an option by its text. The tests cover
 * adding with the picker, default, delete and edit, the main-shop mark, the separate cross-border
 * list, and the refusals.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.citypickerview.AddressPickerView;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.JumpPagesManager;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.person.ui.AddTradeAddressActivity;
import com.valrarel.xiaotuan.person.ui.TradeAddressListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Shipping addresses: the list, adding with the area picker, default, delete, edit, cross-border. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Finishes, through AppManager, this test's screens so that the next test starts without them.
     */
    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * The server keeps crossAddress 0 and 1 addresses apart, so each call asks for one kind only.
     */
    private static JSONArray serverList(int cross) throws Exception {
        return JSON.parseObject(Screens.post("user/address/selectList",
                "token=" + SpUtil.find("token") + "&crossAddress=" + cross)).getJSONArray("data");
    }

    /**
     * Addresses inserted this way are never the default and never the main shop, so the tests set
     * both themselves.
     */
    private static void insert(String name, int cross) throws Exception {
        Screens.post("user/address/insert", "token=" + SpUtil.find("token") + "&consignee=" + name
                + "&consigneePhone=13900001111&province=浙江省&city=杭州市&area=西湖区&address=文三路1号&crossAddress=" + cross
                + "&shopMain=0&defaultFlag=0");
    }

    /**
     * The list screen is built from the Intent that the tap on from started, so it gets the
     * caller's extras.
     */
    private static ActivityController<TradeAddressListActivity> list(HomeActivity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(TradeAddressListActivity.class, intent).setup();
    }

    /**
     * Both counts are needed because a BaseQuickAdapter counts header, footer and empty views in
     * getItemCount. With no data and an empty view, for example, the count is 1, so waiting for 1
     * row must also see one data item.
     */
    private static void waitRows(RecyclerView rows, int count) throws InterruptedException {
        Screens.waitFor(count + " rows", () -> rows.getAdapter().getItemCount() == count
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == count);
    }

    private static Dialog picker(AddTradeAddressActivity screen) throws Exception {
        // The area picker is filled from the province data the screen caches under cityJson in
        // Hawk, so the tap waits until that key exists.
        Screens.waitFor("city data", () -> Hawk.contains("cityJson"));
        screen.findViewById(R.id.tv_location).performClick();
        Dialog dialog = PersonScreens.dialog();
        assertNotNull(dialog);
        return dialog;
    }

    private static void choose(Dialog dialog, String name) {
        // Child 2 of the picker view is its option list. Each tap moves the list on one level, so
        // a province, a city and an area are chosen in turn from the same list.
        ListView options = (ListView) ((android.view.ViewGroup) dialog.findViewById(R.id.apvAddress)).getChildAt(2);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (name.equals(options.getAdapter().getItem(i))) {
                // The item is clicked by position with no row view; the id passed is the same
                // position.
                options.performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when the text is not among the options at the current level.
        throw new AssertionError("no option " + name);
    }

    @Test
    public void addFromTheMineTabWithTheAreaPicker() throws Exception {
        PersonScreens.newMember();
        HomeActivity home = PersonScreens.mineTab();
        // The first of the mine tab's common function rows opens the address list.
        PersonScreens.row(home.findViewById(R.id.rv_person_common_fun), 0).performClick();
        ActivityController<TradeAddressListActivity> controller = list(home);
        TradeAddressListActivity screen = controller.get();
        screen.findViewById(R.id.bt_add_address).performClick();
        AddTradeAddressActivity add = PersonScreens.next(screen, AddTradeAddressActivity.class);
        assertEquals("添加地址", ((TextView) add.findViewById(R.id.normal_title)).getText().toString());
        ((EditText) add.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.et_location_detail)).setText("前进路8号");

        Dialog dialog = picker(add);
        choose(dialog, "江苏省");
        choose(dialog, "苏州市");
        choose(dialog, "昆山市");
        Screens.withText(dialog.findViewById(R.id.apvAddress), "确定").performClick();
        // Idles the main looper so the dialog's dismissal, posted by the confirm tap, has run
        // before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        // The chosen province, city and area are joined with single spaces.
        assertEquals("江苏省 苏州市 昆山市", ((TextView) add.findViewById(R.id.tv_location)).getText().toString());
        add.findViewById(R.id.bt_save).performClick();
        PersonScreens.waitToast("添加成功");
        assertTrue(add.isFinishing());
        // The add screen closes with result code 102 after a successful save.
        assertEquals(102, shadowOf(add).getResultCode());

        // Pausing and resuming the list makes it load again, now with the new address.
        controller.pause().resume();
        RecyclerView rows = screen.findViewById(R.id.rv_address);
        waitRows(rows, 1);
        // PersonScreens.texts joins the row's texts with |; the checked prefix is name, phone and
        // the full address.
        assertTrue(PersonScreens.texts(PersonScreens.row(rows, 0)).startsWith("王小明|13912345678|江苏省 苏州市 昆山市 前进路8号|"));
        JSONObject saved = serverList(0).getJSONObject(0);
        assertEquals("昆山市", saved.getString("area"));
        // The first address is saved as the default even though the form set no default.
        assertEquals(1, saved.getIntValue("defaultFlag"));
    }

    @Test
    public void setDefaultDeleteAndEditInTheList() throws Exception {
        PersonScreens.newMember();
        insert("甲", 0);
        insert("乙", 0);
        HomeActivity home = PersonScreens.mineTab();
        PersonScreens.row(home.findViewById(R.id.rv_person_common_fun), 0).performClick();
        ActivityController<TradeAddressListActivity> controller = list(home);
        TradeAddressListActivity screen = controller.get();
        RecyclerView rows = screen.findViewById(R.id.rv_address);
        waitRows(rows, 2);

        PersonScreens.row(rows, 1).findViewById(R.id.tv_default).performClick();
        // Waits for the server and the adapter's bean to agree. serverList() throws checked
        // exceptions, so they are wrapped for the lambda.
        Screens.waitFor("new default", () -> {
            try {
                return serverList(0).getJSONObject(1).getIntValue("defaultFlag") == 1
                        && ((AddressBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1)).defaultFlag == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // Only one address is the default: making the second one default cleared the first.
        assertEquals(0, serverList(0).getJSONObject(0).getIntValue("defaultFlag"));

        // Deleting row 0 removes the first inserted address and leaves the second, which now sits
        // at row 0.
        PersonScreens.row(rows, 0).findViewById(R.id.tv_delete).performClick();
        waitRows(rows, 1);
        assertEquals(1, serverList(0).size());
        assertEquals("乙", serverList(0).getJSONObject(0).getString("consignee"));

        PersonScreens.row(rows, 0).findViewById(R.id.tv_edit).performClick();
        AddTradeAddressActivity edit = PersonScreens.next(screen, AddTradeAddressActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        // The edit screen fills its fields after loading the address, so the name is polled
        // instead of read at once.
        Screens.waitFor("address loaded", () -> "乙".equals(name.getText().toString()));
        // In edit mode the area label joins province, city and area with no spaces, unlike the
        // picker's spaced text.
        assertEquals("浙江省杭州市西湖区", ((TextView) edit.findViewById(R.id.tv_location)).getText().toString());
        name.setText("乙改");
        edit.findViewById(R.id.bt_save).performClick();
        PersonScreens.waitToast("修改成功");
        assertEquals("乙改", serverList(0).getJSONObject(0).getString("consignee"));
        // Editing keeps the default flag the address already had.
        assertEquals(1, serverList(0).getJSONObject(0).getIntValue("defaultFlag"));
    }

    @Test
    public void editingKeepsTheMainShopMark() throws Exception {
        PersonScreens.newMember();
        // Inserted with shopMain=1, which the editor never shows, so saving without changes must
        // still send it back.
        Screens.post("user/address/insert", "token=" + SpUtil.find("token") + "&consignee=丙&consigneePhone=13900001111"
                + "&province=浙江省&city=杭州市&area=西湖区&address=文三路1号&crossAddress=0&shopMain=1&defaultFlag=0");
        HomeActivity home = PersonScreens.mineTab();
        PersonScreens.row(home.findViewById(R.id.rv_person_common_fun), 0).performClick();
        TradeAddressListActivity screen = list(home).get();
        RecyclerView rows = screen.findViewById(R.id.rv_address);
        waitRows(rows, 1);
        PersonScreens.row(rows, 0).findViewById(R.id.tv_edit).performClick();
        AddTradeAddressActivity edit = PersonScreens.next(screen, AddTradeAddressActivity.class);
        Screens.waitFor("address loaded", () -> "丙".equals(((EditText) edit.findViewById(R.id.et_name)).getText().toString()));
        edit.findViewById(R.id.bt_save).performClick();
        PersonScreens.waitToast("修改成功");
        assertEquals(1, serverList(0).getJSONObject(0).getIntValue("shopMain"));
    }

    @Test
    public void crossBorderListIsItsOwnAndPicksAnAddressForTheOrder() throws Exception {
        PersonScreens.newMember();
        insert("大贸收货人", 0);
        insert("跨境收货人", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A bondedAddress jump opens the address list with crossType 1.
        JumpPagesManager.JumpPages(home, "{\"jumpType\":\"bondedAddress\",\"jumpData\":{}}");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("crossType", 0));
        // a screen choosing the order's address opens the same list titled 修改地址
        intent.putExtra("title", "修改地址");
        TradeAddressListActivity screen = Robolectric.buildActivity(TradeAddressListActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_address);
        waitRows(rows, 1);
        // Only the cross-border address is listed, though an ordinary one exists too.
        assertTrue(PersonScreens.texts(PersonScreens.row(rows, 0)).startsWith("跨境收货人|"));

        screen.findViewById(R.id.bt_add_address).performClick();
        // Adding from the cross-border list passes crossType 1 on to the add screen.
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("crossType", 0));
        // With the 修改地址 title, tapping a row picks that address: the list closes with result code
        // 102 and the chosen AddressBean in the address extra.
        PersonScreens.row(rows, 0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(102, shadowOf(screen).getResultCode());
        assertEquals("跨境收货人", ((AddressBean) shadowOf(screen).getResultIntent().getSerializableExtra("address")).consignee);
    }

    @Test
    public void missingFieldsAndAnUnfinishedAreaAreRefused() throws Exception {
        PersonScreens.newMember();
        // Built directly with only a title extra, so no address is loaded and the form starts
        // empty.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddTradeAddressActivity.class);
        intent.putExtra("title", "添加地址");
        AddTradeAddressActivity add = Robolectric.buildActivity(AddTradeAddressActivity.class, intent).setup().get();
        add.findViewById(R.id.bt_save).performClick();
        // Checks run in order: consignee first, then the area, each stopping the save with its own
        // toast.
        assertEquals("请输入收货人", PersonScreens.toast());
        ((EditText) add.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13912345678");
        add.findViewById(R.id.bt_save).performClick();
        assertEquals("请选择省市区", PersonScreens.toast());

        Dialog dialog = picker(add);
        choose(dialog, "浙江省");
        AddressPickerView view = dialog.findViewById(R.id.apvAddress);
        Screens.withText(view, "确定").performClick();
        // Confirming with only a province chosen is refused with 请选择完整的省市区 (choose the complete
        // province, city and area), and the dialog stays open until cancel.
        assertEquals("请选择完整的省市区", PersonScreens.toast());
        Screens.withText(view, "取消").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
        // None of the refused saves reached the server.
        assertEquals(0, serverList(0).size());
    }
}
