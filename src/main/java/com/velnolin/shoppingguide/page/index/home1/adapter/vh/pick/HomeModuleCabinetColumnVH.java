/*
 * Binds one cabinet-column module row from the module's JSON, parsing it again on each bind. It
 * then fills three independent parts: the ddq block with its goods banner, and two right-hand
 * images. Each part is bound only when its data is present. Each part gets a click listener that
 * sends its own jump through the global dispatcher under the same source tag.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app686700.R;
import com.google.gson.Gson;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.obj.MCabinetColumnData;
import com.velnolin.shoppingguide.page.index.home1.presenter.HomePickFgNewPresenter;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.intent.global.bean.JumpBean;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * Home module 20, the cabinet column: the flash-sale ("ddq") block with its remind text and a
 * banner of its goods, four a page (CabinetGoodsBanner), and two images on the right; each part
 * opens its own jump.
 */
public class HomeModuleCabinetColumnVH extends RecyclerView.ViewHolder {

    /**
     * Serves both as the image loader's context and as the activity each jump opens from.
     */
    private final Activity activity;
    private final View ddqBase;
    private final TextView ddqRemind;
    private final ConvenientBanner goodsBanner;
    private final ImageView right1;
    private final ImageView right2;

    public HomeModuleCabinetColumnVH(View itemView, Activity activity, HomePickFgNewPresenter presenter) {
        super(itemView);
        this.activity = activity;
        ddqBase = itemView.findViewById(R.id.linear_column_cabinet_ddq_base);
        ddqRemind = (TextView) itemView.findViewById(R.id.tv_column_cabinet_ddq_remind);
        goodsBanner = (ConvenientBanner) itemView.findViewById(R.id.banner_column_cabinet_goods);
        right1 = (ImageView) itemView.findViewById(R.id.img_column_cabinet_right1);
        right2 = (ImageView) itemView.findViewById(R.id.img_column_cabinet_right2);
    }

    public void bindData(HomePickData pickData, int position) {
        // A fresh Gson parses the data on every bind; if the module's JSON parses to null, the row
        // is left untouched.
        MCabinetColumnData data = new Gson().fromJson(pickData.getModuleDataJsonStr(), MCabinetColumnData.class);
        if (data == null) {
            return;
        }
        final MCabinetColumnData.CabinetDdq ddq = data.getCabinetDdq();
        if (ddq != null) {
            ddqRemind.setText(ddq.getCountRemind());
            setJump(ddqBase, ddq.getJumpBean());
            List<List<MCabinetColumnData.CabinetDdq.CabinetDdqGoods>> pages = ddq.getDdqGoodsBanner();
            if (pages != null && pages.size() > 0) {
                // Looping is turned on only with two or more pages, so 3 pages loop and 1 page
                // stays still.
                goodsBanner.setCanLoop(pages.size() > 1);
                // Each page is a list of goods, and the creator makes one CabinetGoodsBanner
                // holder per page to show it.
                goodsBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new CabinetGoodsBanner();
                    }
                }, pages);
            }
        }
        if (data.getCabinetRight1() != null) {
            ImageLoader.load(activity, data.getCabinetRight1().getCabImage(), right1);
            setJump(right1, data.getCabinetRight1().getJumpBean());
        }
        if (data.getCabinetRight2() != null) {
            ImageLoader.load(activity, data.getCabinetRight2().getCabImage(), right2);
            setJump(right2, data.getCabinetRight2().getJumpBean());
        }
    }

    /**
     * Replaces any earlier listener on the view, so a rebound row opens the latest jump; the jump
     * is captured when the listener is set, not read at click time.
     */
    private void setJump(View view, final JumpBean jump) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalIntentDispatcher.jumpFromBean(jump, "home_guidance", activity);
            }
        });
    }
}
