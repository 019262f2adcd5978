package com.velnolin.shoppingguide.ui.activity.base;

/**
 * Base of the activities that host fragments (tab pagers); same steps as BaseActivity.
 */
public abstract class BaseFgActivity extends BaseActivity {
}
