/*
 * Shows an HTML module of the home pick list in an AdvancedWebView. bindData parses the module
 * JSON into MWebData with Gson. updateWebView scales the module's height to the screen width and
 * sizes the container. loadHtml then configures the web view, registers the JS bridge and loads
 * the HTML string. The screen width is read once, when the holder is created.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MWebData;
import com.velnolin.shoppingguide.util.web.UserAgentUtil;
import com.velnolin.shoppingguide.util.jsbridge.JSBridge;
import com.velnolin.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.velnolin.shoppingguide.util.jsbridge.impl.BridgeImpl;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import im.delight.android.webview.AdvancedWebView;

/**
 * 首页精选模块样式类型-web-view
 */
public final class HomeModuleWebViewVH extends RecyclerView.ViewHolder {

    @Bind(R.id.linear_index_home_modules_web_view_base)
    LinearLayout linear_index_home_modules_web_view_base;
    @Bind(R.id.web_index_home_modules_web_view)
    AdvancedWebView web_index_home_modules_web_view;

    private String moduleDataJson;//module json data

    private Context appContext;
    private Activity activity;
    private HomePickData homePickData;
    private MWebData webData;

    private String moduleTitle;//标题

    private WebSettings webSettings;

    /**
     * Read once in the constructor, so holders created before a change of screen width keep the
     * old value.
     */
    int screenWidth;//屏幕宽,单位像素

    public HomeModuleWebViewVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        appContext = this.activity.getApplicationContext();
        screenWidth = DensityUtil.getScreenWidth();
    }

    private void updateWebView() {
        // A null webData, as Gson returns for a null JSON string, leaves the size and content of
        // the previous bind.
        if (webData != null) {
            //宽度
            int moduleWidth = webData.getWidth();
            //高度
            int moduleHeight = webData.getHeight();

            //根据比例计算得到屏幕对应的相对高度
            int webViewHeight = (int) Math.round((double) (screenWidth / (moduleWidth * 1.0f)) * moduleHeight + 0.5);

            // The height keeps the module's width-to-height ratio at screen width, then adds 0.5
            // before rounding. With a 1080px screen and a 540x200 module: 1080/540 = 2.0, times
            // 200 is 400, plus 0.5 is 400.5, which rounds to 401px.
            LogUtil.debug("HomeModuleWebViewVH--setWebInfo--moduleWidth-->" + moduleWidth);
            LogUtil.debug("HomeModuleWebViewVH--setWebInfo--moduleHeight-->" + moduleHeight);
            // A module height of 0 makes the container wrap its content instead of taking the 1px
            // the formula yields.
            if (0 == moduleHeight) {
                webViewHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            LinearLayout.LayoutParams llPara = (LinearLayout.LayoutParams)
                    linear_index_home_modules_web_view_base.getLayoutParams();
            llPara.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llPara.height = webViewHeight;
            linear_index_home_modules_web_view_base.setLayoutParams(llPara);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)
                    web_index_home_modules_web_view.getLayoutParams();
            llPara.width = ViewGroup.LayoutParams.MATCH_PARENT;
            llPara.height = webViewHeight;
            web_index_home_modules_web_view.setLayoutParams(param);
            // A fully transparent background lets whatever lies behind the web view show through
            // the page.
            web_index_home_modules_web_view.setBackgroundColor(0x00000000);
            //展示数据
            loadHtml(webData.getWebHtml());
        }
    }

    private void loadHtml(String htmlData) {
        LogUtil.debug("HomeModuleWebViewVH--loadData--htmlData-->" + htmlData);
        // Settings are applied on every bind. JavaScript is enabled, zoom and its controls are
        // turned off, and the page uses a single-column layout.
        webSettings = web_index_home_modules_web_view.getSettings();
        webSettings.setUserAgentString(UserAgentUtil.buildUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(false);
        web_index_home_modules_web_view.setFocusable(false);
        //注册javascript的桥接口，并将之与H5中的对象对应起来
        JSBridge.register(activity, "bridge", BridgeImpl.class);
        // The start and finish callbacks only defer to the base class. shouldOverrideUrlLoading
        // returns true, so the web view never follows a link clicked inside the page.
        web_index_home_modules_web_view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }

        });
        // The chrome client extends JSBridgeWebChromeClient; progress updates are ignored, and
        // titles go to the base class.
        web_index_home_modules_web_view.setWebChromeClient(new JSBridgeWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        // The HTML is loaded last, once every setting and client is in place, so the load already
        // uses them.
        web_index_home_modules_web_view.loadHtml(htmlData);

    }

    /**
     * If homePickData is null, the first getter throws before webData is replaced, so
     * updateWebView reuses the previous bind's data. If Gson throws, webData is the new empty
     * MWebData.
     */
    public void bindData(HomePickData homePickData, int position) {
        this.homePickData = homePickData;
        try {
            this.moduleTitle = this.homePickData.getModuleTitle();
            this.moduleDataJson = this.homePickData.getModuleDataJsonStr();
            Gson gs = new Gson();
            webData = new MWebData();
            //模块json数据字符串
            webData = gs.fromJson(moduleDataJson, new TypeToken<MWebData>() {
            }.getType());
        } catch (Exception ex) {

        }
        updateWebView();
    }

}
