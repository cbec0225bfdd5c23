package com.valrarel.baselib.common.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.valrarel.baselib.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * RxJava helpers for screens: requests run on the io scheduler, results arrive on the main
 * thread, and the subscription is disposed when the screen or page is destroyed.
 */
public class RxUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private RxUtil() {
    }

    /**
     * The owner is an activity or fragment.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycleAndApplySchedulers(LifecycleOwner owner) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindLifecycle(owner));
    }

    /**
     * Emits the seconds left, from seconds down to 1, one per second, and completes one second
     * after the last. Disposed with the activity.
     */
    public static Observable<Long> countdown(BaseActivity activity, int seconds) {
        return Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .map(passed -> seconds - passed)
                .takeWhile(left -> left > 0)
                .compose(bindLifecycle(activity));
    }

    private static <T> ObservableTransformer<T, T> bindLifecycle(LifecycleOwner owner) {
        return upstream -> Observable.defer(() -> {
            DisposeOnDestroy disposer = new DisposeOnDestroy(owner.getLifecycle());
            return upstream.doOnSubscribe(disposer::attach).doFinally(disposer::detach);
        });
    }

    /**
     * Lifecycle observers may only be added and removed on the main thread.
     */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * Disposes one subscription when its lifecycle reaches ON_DESTROY, and stops observing once the
     * subscription ends.
     */
    private static class DisposeOnDestroy implements LifecycleEventObserver {

        private final Lifecycle lifecycle;
        private Disposable disposable;

        DisposeOnDestroy(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        void attach(Disposable d) {
            disposable = d;
            runOnMain(() -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                } else if (!d.isDisposed()) {
                    lifecycle.addObserver(this);
                }
            });
        }

        void detach() {
            runOnMain(() -> lifecycle.removeObserver(this));
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                detach();
                disposable.dispose();
            }
        }
    }
}
