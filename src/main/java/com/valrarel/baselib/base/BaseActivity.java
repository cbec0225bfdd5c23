package com.valrarel.baselib.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valrarel.baselib.R;
import com.valrarel.baselib.common.widget.loading.LoadingUtil;
import com.valrarel.baselib.handler.dialoghandler.DialogHandlerImp;
import com.valrarel.baselib.handler.httperrorhandler.HttpErrorHandlerImp;

/**
 * Base of every screen. onCreate fills the shared fields, registers the screen with AppManager and
 * then calls initView, where subclasses call super.initView() and set their content view.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Role of the logged-in user, shared by all screens: 0 member, 1 team leader, 2 sub-team.
     */
    public static int isTeam;

    /**
     * This screen, for use inside listeners and by helper classes.
     */
    public BaseActivity activity;
    public HttpErrorHandlerImp httpErrorHandlerImp;
    /**
     * Shows and hides this screen's loading dialog.
     */
    public DialogHandlerImp dialogHandlerImp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        httpErrorHandlerImp = new HttpErrorHandlerImp(this);
        dialogHandlerImp = new DialogHandlerImp(this);
        // Registered before initView, so AppManager.currentActivity is this screen while it builds
        // its views.
        AppManager.getInstance().addActivity(this);
        initView();
    }

    public void initView() {
    }

    /**
     * The title bar's back arrow closes the screen, unless the screen sets its own listener on it
     * after setting its content.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View back = findViewById(R.id.normal_title_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        // A loading dialog still showing would leak its window.
        LoadingUtil.hideLoading(this);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
