package com.valrarel.xiaotuan;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;

import com.valrarel.baselib.common.utils.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import shopserver.ShopServer;

/**
 * Starts screens the way Android does and prints what they show: shared by the tests and StartApp.
 */
public final class Screens {

    private static ShopServer server;

    /** The application whose manifest providers are installed. */
    private static Application providersInstalledIn;

    private Screens() {
    }

    /**
     * The stand-in shop server, started once for the run, with the app's BASE_URL setting pointed
     * at it; first installs the manifest's providers in the application. Call before the first request.
     */
    public static ShopServer server() {
        installProviders();
        if (server == null) {
            server = ShopServer.start(0);
        }
        SpUtil.saveOrUpdate("BASE_URL", server.baseUrl());
        return server;
    }

    /**
     * Installs the content providers the manifest declares (libraries such as BasePopup initialise
     * themselves in theirs), as Android does when the app's process starts and Robolectric does not;
     * once per application.
     */
    private static void installProviders() {
        Application application = RuntimeEnvironment.getApplication();
        if (application == providersInstalledIn) {
            return;
        }
        providersInstalledIn = application;
        try {
            ProviderInfo[] providers = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs a seeded user in through the stand-in's SMS login, and stores what the app's login
     * stores (token, phone, privacy accepted, team code), as a user who logged in before.
     */
    public static String signIn(String phone) throws Exception {
        ShopServer shop = server();
        post("message/getPhoneCaptcha", "phone=" + phone + "&msgType=login");
        List<String> log = shop.log();
        String prefix = "SMS code for " + phone + " (login): ";
        String code = null;
        for (String line : log) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        JSONObject login = JSON.parseObject(post("user/login", "loginTypeApp=1&phone=" + phone + "&captcha=" + code));
        String token = login.getString("data");
        SpUtil.saveOrUpdate("token", token);
        SpUtil.saveOrUpdate("CURRENT_PHONE_NUM", phone);
        Hawk.put("first_protocol", true);
        JSONObject teams = JSON.parseObject(post("team/user/list", "token=" + token)).getJSONObject("data");
        for (Object team : teams.getJSONArray("teamVOList")) {
            if (((JSONObject) team).getInteger("oneself") == 1) {
                com.valrarel.xiaotuan.login.helper.UserDataHelper.saveTeamCode((JSONObject) team);
            }
        }
        return token;
    }

    /** A form POST to the stand-in server, as the app sends it; answers the body. */
    public static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString(StandardCharsets.UTF_8);
    }

    /**
     * Runs the main looper until the condition holds (network calls run on Schedulers.io), or
     * fails after twenty seconds.
     */
    public static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Starts the activity that the manifest names as the launcher, and runs the work it posts. */
    public static Activity launchLauncher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The first TextView under root showing exactly text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** A dialog still showing in which the view with this id shows (not only the one shown last), or null. */
    public static Dialog shownDialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null && view.isShown()) {
                return dialog;
            }
        }
        return null;
    }

    /** Closes the advert popup that the home shows on each start, once its image shows, as a user does. */
    public static void closeAdvert() throws InterruptedException {
        waitFor("advert popup", () -> shownDialogWith(R.id.iv_image) != null);
        shownDialogWith(R.id.iv_image).findViewById(R.id.iv_close).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The activity's view tree and every dialog still showing, with their texts. */
    public static String print(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        print(activity.getWindow().getDecorView(), 1, out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("Dialog\n");
                print(dialog.getWindow().getDecorView(), 1, out);
            }
        }
        return out.toString();
    }

    private static void print(View view, int depth, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append(" \"").append(text.getText()).append('"');
            } else if (text.getHint() != null) {
                out.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
