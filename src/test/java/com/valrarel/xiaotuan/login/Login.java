package com.valrarel.xiaotuan.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** What the sign-in tests share: the next screen started, codes from the stand-in's log, toasts. */
final class Login {

    private Login() {
    }

    /** A phone number no seeded user has. */
    static String newPhone() {
        return "139" + (10000000 + ThreadLocalRandom.current().nextInt(89999999));
    }

    /** Waits until a screen of the given class is started (other starts are passed over). */
    static Intent started(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        Screens.waitFor(screen.getSimpleName() + " started", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the screen the intent names, as Android does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for a toast with this text. */
    static void toast(String text) throws InterruptedException {
        Screens.waitFor("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The stand-in's log length now: codes logged after it are the new ones. */
    static int mark() {
        return Screens.server().log().size();
    }

    /** The code the stand-in logged under this prefix after the mark, waiting for it to appear. */
    static String logged(int mark, String prefix) throws InterruptedException {
        String[] code = new String[1];
        Screens.waitFor("log line " + prefix, () -> {
            List<String> log = Screens.server().log();
            for (int i = log.size() - 1; i >= mark; i--) {
                if (log.get(i).startsWith(prefix)) {
                    code[0] = log.get(i).substring(prefix.length());
                    return true;
                }
            }
            return false;
        });
        return code[0];
    }

    /** The SMS code the stand-in sent to the phone for this purpose. */
    static String sms(int mark, String phone, String msgType) throws InterruptedException {
        return logged(mark, "SMS code for " + phone + " (" + msgType + "): ");
    }

    /**
     * The intent WeChat sends back to WXEntryActivity after the user allowed the login, made with
     * the WeChat SDK's own message channel.
     */
    static Intent weChatAnswer(String code) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_cc";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return started(WXEntryActivity.class);
    }
}
