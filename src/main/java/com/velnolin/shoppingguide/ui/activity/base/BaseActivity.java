package com.velnolin.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's activities. onCreate runs the steps in this order:
 * layout (getLayoutId) and ButterKnife binding, intent, initBeforeView, initPresenter,
 * initView (uses the bound views and the presenter), initData.
 * The activity is the click listener its subclasses hand to their views.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    /** Statistics tag of the page, set by subclasses in initBeforeView. */
    protected String tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first. onDestroy takes it off again.
        ActivityStack.getInstance().add(this);
        setContentView(getLayoutId());
        // Needs the content view set on the line above. Swapping the two leaves the bound views
        // null.
        ButterKnife.bind(this);
        intent = getIntent();
        // Runs before initPresenter and initView, so tag and any values taken from intent are set
        // before they are used.
        initBeforeView();
        initPresenter();
        // savedInstanceState is null on a fresh start.
        initView(savedInstanceState);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initBeforeView() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
        // Runs after super.onDestroy. The bound views must not be used afterwards.
        ButterKnife.unbind(this);
    }
}
