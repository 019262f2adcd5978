/*
 * Turns a navigation request into a screen jump. dispatch reads the numeric type from an
 * IntentDataBean and makes one matching call, to a GlobalJumpHelper open method or, for type 10,
 * to TaobaoOpener. jumpFromBean copies a JumpBean's title, type, value and sub column, plus a
 * caller-supplied source string, into a new IntentDataBean and hands it to dispatch, with the
 * activity as the context.
 */
package com.velnolin.shoppingguide.util.intent.global;

import android.app.Activity;
import android.content.Context;

import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.intent.TaobaoOpener;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * @Description 全局Intent跳转分发类
 */
public class GlobalIntentDispatcher {

    /**
     * 按 intentDataBean 的类型分发跳转
     *
     * @param intentDataBean
     * @param mContext
     */
    public static void dispatch(IntentDataBean intentDataBean, Context mContext) {
        // The bean must be non-null because getType is called on it first; a type with no case
        // below, such as 2 or 19, ends the switch with no jump and only this log line.
        int intentTYPE = intentDataBean.getType();
        // The URL is read up front but is used only by the type 10 branch; the other branches pass
        // the whole bean instead.
        String pickUrl = intentDataBean.getUrl();
        intentDataBean.getTitle();

        LogUtil.log("GlobalIntentUtil---go--intentType-->" + intentTYPE);

        switch (intentTYPE) {
            case 1:
                GlobalJumpHelper.openWebPage(mContext, true, null, intentDataBean);
                break;
            case 4:
                GlobalJumpHelper.openCategoryList(mContext, true, null, intentDataBean);
                break;
            case 5:
                GlobalJumpHelper.openNineNineSubCategoryList(mContext, true, null, intentDataBean);
                break;
            case 6:
                LogUtil.log("GlobalIntentUtil---go--intentType-->" + intentTYPE);
                // Types 6 and 13 both open an H5 page and differ only in the second argument, true
                // here and false for 13.
                GlobalJumpHelper.openH5Page(mContext, true, null, intentDataBean);
                break;
            case 7:
                GlobalJumpHelper.openNineNineHotList(mContext, true, null, intentDataBean);
                break;
            case 8:
                // Types 8 and 100 both open the goods page and differ only in the fourth argument,
                // true for 8 and false for 100.
                GlobalJumpHelper.openGoodsPage(mContext, true, null, true, intentDataBean);
                break;
            case 9:
                GlobalJumpHelper.openHotSaleList(mContext, true, null, intentDataBean);
                break;
            case 10:
                // Type 10 bypasses GlobalJumpHelper and passes only the URL and 30000, so the
                // title, sub column and source string do not reach this call.
                TaobaoOpener.openByUrl(mContext, pickUrl, 30000);
                break;
            case 11:
                GlobalJumpHelper.openNineNineRankList(mContext, true, null, intentDataBean);
                break;
            case 12:
                LogUtil.log("GlobalIntentUtil---go--intentType-->" + intentTYPE);
                GlobalJumpHelper.openNewArrivals(mContext, true, null, intentDataBean);
                break;
            case 13:
                LogUtil.log("GlobalIntentUtil---go--intentType-->" + intentTYPE);
                GlobalJumpHelper.openH5Page(mContext, false, null, intentDataBean);
                break;
            case 14:
                LogUtil.log("GlobalIntentUtil---go--intentType-->" + intentTYPE);
                GlobalJumpHelper.openBrandRankList(mContext, true, null, intentDataBean);
                break;
            case 15:
                LogUtil.log("GlobalIntentUtil---go--intentType-->" + intentTYPE);
                // Type 15 makes the same call as type 11.
                GlobalJumpHelper.openNineNineRankList(mContext, true, null, intentDataBean);
                break;
            case 16:
                LogUtil.log("GlobalIntentUtil---go--intentType-->" + intentTYPE);
                GlobalJumpHelper.openShareEarnList(mContext, true, null, intentDataBean);
                break;
            case 17:
                GlobalJumpHelper.openSearchList(mContext, true, null, intentDataBean);
                break;
            case 18:
                GlobalJumpHelper.openTodayRecommendList(mContext, true, null, intentDataBean);
                break;
            case 99:
                GlobalJumpHelper.openBrandList(mContext, true, null, intentDataBean);
                break;
            case 100:
                GlobalJumpHelper.openGoodsPage(mContext, true, null, false, intentDataBean);
                break;

        }
    }

    /**
     * 直接传入JumpBean 实现跳转
     *
     * @param jumpBean
     * @param fromStr
     * @param activity
     */
    public static void jumpFromBean(JumpBean jumpBean, String fromStr, Activity activity) {

        // A null jumpBean makes the whole call do nothing.
        if (jumpBean != null) {
            IntentDataBean intentDataBean = new IntentDataBean();
            String title = jumpBean.getJump_title();
            int type = jumpBean.getJump_type();
            String pick_url = jumpBean.getJump_value();
            String sub_column = jumpBean.getJump_sub_column();
            intentDataBean.setTitle(title);
            intentDataBean.setType(type);
            intentDataBean.setUrl(pick_url);
            intentDataBean.setSub_column(sub_column);
            // dispatch never reads the source string itself; it travels only inside the bean to
            // the helper methods.
            intentDataBean.setFromStr(fromStr);
            // An Activity is a Context, so the activity can be passed to dispatch as it is.
            dispatch(intentDataBean, activity);
        }
    }
}
