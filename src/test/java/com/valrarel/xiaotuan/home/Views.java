package com.valrarel.xiaotuan.home;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.search.bean.SearchGoodsBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Looks up what the home, category and search screens show. */
public final class Views {

    private Views() {
    }

    /**
     * Screens.waitFor, with the main looper's clock moved on each round so that the layout passes
     * the lists ask for (on the next frame) run.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        Screens.waitFor(what, () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** A field's value, read past its access (the screen's state that no view shows). */
    public static Object field(Object owner, Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Texts of the view with this id in each row the list shows. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    private static final String[] GOODS = {"每日坚果礼盒", "保湿修护面霜", "婴儿配方奶粉", "纯棉圆领T恤", "声波电动牙刷", "明前绿茶礼盒"};

    /** The seeded goods each row names (the name may follow tags such as 自营 or 保税). */
    static List<String> goods(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (String text : texts(list, id)) {
            for (String name : GOODS) {
                if (text.endsWith(name)) {
                    out.add(name);
                }
            }
        }
        return out;
    }

    /** The goods a result list holds, in order (a long list shows only its first rows at a time). */
    @SuppressWarnings("unchecked")
    static List<String> listed(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (SearchGoodsBean goods : ((BaseQuickAdapter<SearchGoodsBean, ?>) list.getAdapter()).getData()) {
            out.add(goods.goodsName);
        }
        return out;
    }

    /** The first shown TextView under root whose text is exactly this. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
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

    /** The list row holding this view, which takes the row's tap. */
    static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A plain activity to hand to the app's launchers (IntentUtils) when a test starts a screen. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).create().get();
    }

    /** Starts the activity the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }
}
