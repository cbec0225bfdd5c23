package com.valrarel.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valrarel.baselib.handler.httperrorhandler.HttpErrorHandlerImp;

/**
 * Base of the pages shown in a ViewPager. The view comes from initView. onFirstUserVisible runs
 * once, the first time the page is visible with its view created, so data can be loaded lazily.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * The host screen; null when the host is not a BaseActivity.
     */
    public BaseActivity activity;
    public HttpErrorHandlerImp httpErrorHandlerImp;

    private boolean isViewCreated;
    private boolean isFirstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        httpErrorHandlerImp = new HttpErrorHandlerImp(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return initView(inflater, container);
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    /**
     * A pager may mark the page visible before its view exists; the first visibility is then
     * handled here, once the view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        checkFirstUserVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkFirstUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        isViewCreated = false;
        super.onDestroyView();
    }

    private void checkFirstUserVisible() {
        if (!isFirstVisibleDone && isViewCreated && getUserVisibleHint() && !isHidden()) {
            isFirstVisibleDone = true;
            onFirstUserVisible();
        }
    }

    /**
     * Called once per fragment, the first time it is visible to the user.
     */
    protected void onFirstUserVisible() {
    }

    @Override
    public void onClick(View v) {
    }
}
