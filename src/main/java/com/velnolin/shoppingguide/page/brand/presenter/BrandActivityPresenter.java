/*
 * Builds the brand screen's tabbed pager from the server's category list. The constructor captures
 * the activity and its intent from the view and reads an IntentDataBean from the "intentBean"
 * extra. refresh() fetches the categories, puts a pick category with typeId -1 in front of them,
 * and creates one tab and one fragment per category. It then installs everything on the view's
 * ViewPager and tab layout and selects the starting page. The bean's fromStr is passed to every
 * fragment, and its sub_column picks the first tab shown, but only on the first successful bind,
 * which pageLoaded records. Failed or empty responses show an error layout whose button calls
 * refresh() again.
 */
package com.velnolin.shoppingguide.page.brand.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.adapter.BaseFragmentAdapter;
import com.velnolin.shoppingguide.network.ApiClient;
import com.velnolin.shoppingguide.network.ParamAssemble;
import com.velnolin.shoppingguide.page.brand.BrandCategoryListFragment;
import com.velnolin.shoppingguide.page.brand.BrandPickListFragment;
import com.velnolin.shoppingguide.page.brand.BrandTabView;
import com.velnolin.shoppingguide.page.brand.bean.BrandCategory;
import com.velnolin.shoppingguide.page.brand.bean.ResponseBrandCategoryList;
import com.velnolin.shoppingguide.ui.activity.base.BaseFgActivity;
import com.velnolin.shoppingguide.ui.fragment.base.BaseFragment;
import com.velnolin.shoppingguide.ui.widget.tablayout.TabItem;
import com.velnolin.shoppingguide.util.log.LogUtil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter for BrandTabView; the view must already have its activity attached, because the
 * constructor reads it immediately.
 */
public class BrandActivityPresenter implements Refreshable {

    private BrandTabView view;
    private BaseFgActivity activity;
    private Context context;
    private Intent intent;

    /**
     * May be null when the launching intent carries no "intentBean" extra; every use checks for
     * null first.
     */
    private IntentDataBean intentData;
    private String fromStr;

    /**
     * 0 until the first successful bind, then 1; getCurrentPage only honours the requested tab
     * while it is 0.
     */
    private int pageLoaded = 0;

    private BaseFragmentAdapter pagerAdapter;
    /**
     * fragments, categories and tabItems are index-aligned: entry i of each belongs to the same
     * category and the same pager page.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<BrandCategory> categories = new ArrayList<>();
    private List<TabItem> tabItems = new ArrayList<>();


    public BrandActivityPresenter(BrandTabView view) {
        this.view = view;
        this.activity = this.view.getFgActivity();
        this.context = this.activity.getApplicationContext();
        this.intent = this.activity.getIntent();

        pageLoaded = 0;

        //处理跳转过来的 sub_column = typeId ---> 并定位到对应的category&fragment
        intentData = (IntentDataBean) intent.getSerializableExtra("intentBean");

    }

    /**
     * Returns the position of the category whose typeId, written as a string, equals sub_column.
     * The loop does not break, so the last match wins. Example: categories with typeIds [-1, 12,
     * 30] and sub_column "30" give 2. With no match, no bean, a blank sub_column or a later load,
     * the caller's currentPage comes back unchanged.
     */
    private int getCurrentPage(int currentPage) {
        if (null == intentData) return currentPage;

        String jumpPage = intentData.getSub_column();
        LogUtil.d("BrandAcPresenter---getCurrentPage--jumpPage-->" + jumpPage);

        int mCurPage = currentPage;
        if (pageLoaded == 0) {
            if (categories != null && categories.size() > 0 &&
                    !TextUtils.isEmpty(jumpPage)) {
                for (int m = 0; m < categories.size(); m++) {
                    // The int id is turned into a string so it can be compared with the string
                    // sub_column.
                    String mid = "" + categories.get(m).getTypeId();
                    if (mid.equals(jumpPage)) {
                        mCurPage = m;
                        LogUtil.d("BrandAcPresenter---getCurrentPage--currentPage-1->" + mCurPage);
                    }
                }
            } else {
                mCurPage = currentPage;
                LogUtil.d("BrandAcPresenter---getCurrentPage--currentPage-2->" + mCurPage);
            }
        } else {
            mCurPage = currentPage;
            LogUtil.d("BrandAcPresenter---getCurrentPage--currentPage-3->" + mCurPage);
        }
        return mCurPage;
    }

    /**
     * Does nothing when the view has no title base layout; each show installs a fresh retry
     * listener on the error button.
     */
    private void setErrorVisible(boolean isShow) {
        if (view.getTitleBaseLayout() == null) return;

        if (isShow) {
            view.getTitleBaseLayout().setVisibility(View.VISIBLE);
            view.getErrorButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refresh();
                }
            });
        } else {
            view.getTitleBaseLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh() {
        // Reset to an empty string so a missing intent bean never leaves an older value in place.
        fromStr = "";
        if (intentData != null) {
            fromStr = intentData.getFromStr();
        }

        // Any error layout from an earlier failure is hidden before the new request starts.
        setErrorVisible(false);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", ParamAssemble.urlEncode("brand/category-brand-list"));

        ApiClient.create2("http://mapi.brandguide.example/")
                .getBrandCategoryList(ParamAssemble.createRequestBody(paramsMap, activity))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandCategoryList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBrandCategoryList response) {

                        // Only status 0 with a non-empty data list builds tabs; a non-zero status,
                        // or a null or empty list, shows the error layout instead.
                        if (response.getStatus() == 0) {
                            List<BrandCategory> cates = response.getData();

                            BrandCategory bBrandCategory = new BrandCategory();
                            if (cates != null && cates.size() > 0) {
                                BrandCategory brandCategory = new BrandCategory();
                                // typeId -1 marks the leading pick tab; the loop below builds a
                                // BrandPickListFragment for it instead of a category fragment.
                                brandCategory.setTypeId(-1);
                                brandCategory.setTitle("精选");
                                categories.add(brandCategory);
                                for (BrandCategory cate : cates) {
                                    categories.add(cate);
                                }

                                List<String> titles = new ArrayList<>();
                                TabItem bTabItem = new TabItem();
                                // Each category yields its tab item, pager title and fragment in
                                // the same pass, which keeps the three lists aligned by index.
                                for (int i = 0; i < categories.size(); i++) {
                                    BrandCategory category = categories.get(i);

                                    TabItem tabItem = new TabItem();
                                    tabItem.setTitle(category.getTitle());
                                    tabItems.add(tabItem);

                                    int mTypeId = category.getTypeId();
                                    String mTitle = category.getTitle();

                                    titles.add(category.getTitle());

                                    // The fragment index i equals the pager position, so each
                                    // fragment knows which tab it sits in.
                                    if (mTypeId == -1) {
                                        fragments.add(BrandPickListFragment.newInstance(mTypeId, mTitle, i, fromStr));
                                    } else {
                                        fragments.add(BrandCategoryListFragment.newInstance(mTypeId, mTitle, i, fromStr));
                                    }

                                }

                                // 设置适配器
                                pagerAdapter =
                                        new BaseFragmentAdapter(activity.getSupportFragmentManager(), activity);
                                pagerAdapter.setData(titles, fragments);
                                // The adapter must be on the ViewPager before setupTabs, since the
                                // tab layout is built from that pager.
                                view.getViewPager().setAdapter(pagerAdapter);
                                // 设置TabLayout
                                view.getTabLayout().setupTabs(view.getViewPager(), tabItems);

                                // 设置ViewPager
                                view.getViewPager().setOffscreenPageLimit(Math.max(tabItems.size(), 10));
                                // 0 is the default first tab; only the first load can move to the
                                // tab named by sub_column.
                                int currentPage = getCurrentPage(0);
                                view.getViewPager().setCurrentItem(currentPage);

                                // Set after the current item is chosen, so any later refresh falls
                                // back to page 0.
                                pageLoaded = 1;

                            } else {
                                setErrorVisible(true);
                            }
                        } else {
                            setErrorVisible(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network or parse failures show the retry layout; the stack trace is
                        // logged.
                        setErrorVisible(true);

                        LogUtil.e("BrandAcPresenter-setViewPageData--onError->" + Log.getStackTraceString(e));

                    }

                });
    }
}
