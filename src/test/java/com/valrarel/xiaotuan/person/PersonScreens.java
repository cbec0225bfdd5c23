package com.valrarel.xiaotuan.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.main.ui.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Fresh users and small steps the person tests share. */
final class PersonScreens {

    private static long next = System.nanoTime() % 100000000L;

    private PersonScreens() {
    }

    /** A new phone number no other test knows. */
    static String newPhone() {
        next++;
        return String.format("139%08d", next % 100000000L);
    }

    static String lastCode(String phone, String type) {
        String prefix = "SMS code for " + phone + " (" + type + "): ";
        String code = null;
        for (String line : Screens.server().log()) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        return code;
    }

    /** A new member of team TD6688, signed in as after the app's login. */
    static String newMember() throws Exception {
        String phone = newPhone();
        Screens.post("message/getPhoneCaptcha", "phone=" + phone + "&msgType=login");
        Screens.post("user/login", "loginTypeApp=1&teamCode=TD6688&phone=" + phone + "&captcha=" + lastCode(phone, "login"));
        Screens.signIn(phone);
        return phone;
    }

    /**
     * A new member who came in through WeChat (loginType 3) or Douyin (4) and bound a phone, so
     * that account is bound; signed in.
     */
    static String newBoundMember(int loginType) throws Exception {
        String phone = newPhone();
        boolean wx = loginType == 3;
        JSONObject fail = JSON.parseObject(Screens.post("user/login", "loginTypeApp=" + loginType
                + (wx ? "&wxcode=" : "&douyinCode=") + phone));
        String failToken = fail.getString("errorMsg");
        Screens.post("message/getPhoneCaptcha", "phone=" + phone + "&msgType=bindphone");
        Screens.post("user/bindPhone", "phone=" + phone + "&teamCode=TD6688&code=" + lastCode(phone, "bindphone")
                + (wx ? "&accessToken=" : "&douyinAccessToken=") + failToken);
        Screens.signIn(phone);
        return phone;
    }

    /** What user/index now answers for the signed-in token. */
    static JSONObject userIndex(String token) throws Exception {
        return JSON.parseObject(Screens.post("user/index", "token=" + token)).getJSONObject("data");
    }

    /** Home, its advert popup closed, opened on the mine tab, with the profile loaded. */
    static HomeActivity mineTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.closeAdvert();
        home.findViewById(R.id.rb_bar_mine).performClick();
        TextView name = home.findViewById(R.id.tv_person_name);
        Screens.waitFor("profile", () -> Screens.server().log().stream().anyMatch(l -> l.startsWith("POST order/orderCount"))
                && ((RecyclerView) home.findViewById(R.id.rv_person_address)).getChildCount() == 5
                && name.getText().length() > 0);
        return home;
    }

    /** Starts the activity the given one started last, with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** The dialog showing once posted work ran, or null. */
    static android.app.Dialog dialog() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return Screens.shownDialog();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) throws InterruptedException {
        Screens.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of a list at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Points the app's OSS endpoint at the stand-in server, which keeps what is PUT to it. */
    static void useLocalStorage() {
        com.valrarel.baselib.common.utils.SpUtil.saveOrUpdate("OSS_ENDPOINT", "http://127.0.0.1:" + Screens.server().port());
    }

    /** Answers the photo picker the screen just opened (request code 1) with a new file, picked, cropped and compressed. */
    static void answerPicker(Activity screen, String name) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        if (opened == null || opened.requestCode != 1) {
            throw new AssertionError("no picker opened");
        }
        java.io.File file = new java.io.File(screen.getCacheDir(), name);
        java.nio.file.Files.write(file.toPath(), (name + System.nanoTime()).getBytes("UTF-8"));
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        media.setCut(true);
        media.setCutPath(file.getPath());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(picked));
    }

    static List<String> log() {
        return Screens.server().log();
    }
}
