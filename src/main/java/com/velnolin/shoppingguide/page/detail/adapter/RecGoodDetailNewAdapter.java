/*
 * Feeds the goods detail RecyclerView from seven data objects that are passed to the constructor
 * and can be replaced through setters. Row count and row types depend on the detail picture count
 * n: five fixed header rows, a picture-section title, n picture rows and three rows after them, so
 * getItemCount is n + 9. Header rows 0 to 3 are bound here by view id, and the other rows delegate
 * to their own holder classes. A new picture list shifts every later row, so its setter redraws
 * everything, while each header setter refreshes one row.
 */
package com.velnolin.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.detail.adapter.vh.GoodsDetailModule4Recommend;
import com.velnolin.shoppingguide.page.detail.adapter.vh.GoodsDetailModule5Graphic1Title;
import com.velnolin.shoppingguide.page.detail.adapter.vh.GoodsDetailModule5Graphic2;
import com.velnolin.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale1Title;
import com.velnolin.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale2;
import com.velnolin.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.velnolin.shoppingguide.page.detail.bean.DetailPicBean;
import com.velnolin.shoppingguide.page.detail.event.HotSaleEvent;
import com.velnolin.shoppingguide.page.detail.event.RecommendEvent;
import com.velnolin.shoppingguide.page.detail.module.LabelModule;
import com.velnolin.shoppingguide.page.detail.module.PicListModule;
import com.velnolin.shoppingguide.page.detail.module.PicModule;
import com.velnolin.shoppingguide.page.detail.module.StoreModule;
import com.velnolin.shoppingguide.page.detail.module.TitleModule;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the goods detail list: 0 pictures, 1 labels, 2 title/prices/coupon/points, 3 store,
 * 4 empty row, 5 picture-section title, 6..5+n the n detail pictures, n+6 the recommend strip,
 * n+7 the hot-sale title, n+8 the hot-sale grid.
 */
public class RecGoodDetailNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The types start at 1 so that getItemViewType can return position + 1 for rows 0 to 4;
     * changing the order of the first five values would break that mapping.
     */
    private static final int TYPE_PIC = 1, TYPE_LABEL = 2, TYPE_TITLE = 3, TYPE_STORE = 4, TYPE_EMPTY = 5,
            TYPE_GRAPHIC_TITLE = 6, TYPE_GRAPHIC = 7, TYPE_RECOMMEND = 8, TYPE_HOT_TITLE = 9, TYPE_HOT = 10;

    private final Activity activity;
    /**
     * Any of these modules may be null, and binding then leaves its row blank, hidden or
     * unchanged.
     */
    private PicModule picModule;
    private LabelModule labelModule;
    private TitleModule titleModule;
    private StoreModule storeModule;
    private RecommendEvent recommendModule;
    private PicListModule picListModule;
    private HotSaleEvent salesModule;

    public RecGoodDetailNewAdapter(Activity activity, PicModule picModule, LabelModule labelModule, TitleModule titleModule,
                                   StoreModule storeModule, RecommendEvent recommendModule, PicListModule picListModule,
                                   HotSaleEvent salesModule) {
        this.activity = activity;
        this.picModule = picModule;
        this.labelModule = labelModule;
        this.titleModule = titleModule;
        this.storeModule = storeModule;
        this.recommendModule = recommendModule;
        this.picListModule = picListModule;
        this.salesModule = salesModule;
    }

    public void setPicModule(PicModule picModule) {
        this.picModule = picModule;
        // The pictures header is row 0, so only that row is rebound.
        notifyItemChanged(0);
    }

    public void setLabelModule(LabelModule labelModule) {
        this.labelModule = labelModule;
        notifyItemChanged(1);
    }

    public void setTitleModule(TitleModule titleModule) {
        this.titleModule = titleModule;
        notifyItemChanged(2);
    }

    public void setStoreModule(StoreModule storeModule) {
        this.storeModule = storeModule;
        notifyItemChanged(3);
    }

    public void setPicListModule(PicListModule picListModule) {
        this.picListModule = picListModule;
        // A new picture count moves the recommend and hot-sale rows, so refreshing one row would
        // leave their positions stale.
        notifyDataSetChanged();
    }

    public void setRecommendModules(RecommendEvent recommendModule, HotSaleEvent salesModule) {
        this.recommendModule = recommendModule;
        this.salesModule = salesModule;
        notifyDataSetChanged();
    }

    /**
     * Returns an empty list for a null module or null data, so the counts and indexes below need
     * no null checks.
     */
    private List<DetailPicBean> pics() {
        List<DetailPicBean> pics = picListModule == null ? null : picListModule.getData();
        return pics == null ? new ArrayList<DetailPicBean>() : pics;
    }

    @Override
    public int getItemCount() {
        // There are nine fixed rows plus one per picture; for example, 3 pictures give 12 rows.
        return pics().size() + 9;
    }

    @Override
    public int getItemViewType(int position) {
        int n = pics().size();
        // Example with n = 3: rows 0 to 4 map to types 1 to 5, row 5 is the picture title, rows 6
        // to 8 are pictures bound to entries 0 to 2, row 9 is recommend, row 10 is the hot-sale
        // title and row 11 is the hot-sale grid. With n = 0, row 6 is recommend.
        if (position < 5) {
            return position + 1;
        } else if (position == 5) {
            return TYPE_GRAPHIC_TITLE;
        } else if (position < n + 6) {
            return TYPE_GRAPHIC;
        } else if (position == n + 6) {
            return TYPE_RECOMMEND;
        } else if (position == n + 7) {
            return TYPE_HOT_TITLE;
        }
        // Only row n + 8 reaches this return, because getItemCount stops at n + 9.
        return TYPE_HOT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated against the parent without being attached, so it gets RecyclerView
        // layout params and the RecyclerView adds it itself.
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_PIC:
                return new HeaderVH(inflater.inflate(R.layout.layout_goods_detail_modules_pic, parent, false));
            case TYPE_LABEL:
                return new HeaderVH(inflater.inflate(R.layout.layout_goods_detail_modules_label, parent, false));
            case TYPE_TITLE:
                return new HeaderVH(inflater.inflate(R.layout.layout_goods_detail_modules_title, parent, false));
            case TYPE_STORE:
                return new HeaderVH(inflater.inflate(R.layout.layout_goods_detail_modules_store, parent, false));
            case TYPE_GRAPHIC_TITLE:
                return new GoodsDetailModule5Graphic1Title(inflater.inflate(R.layout.layout_goods_detail_modules_graphic_title, parent, false), activity);
            case TYPE_GRAPHIC:
                return new GoodsDetailModule5Graphic2(inflater.inflate(R.layout.layout_goods_detail_modules_graphic_pic, parent, false), activity);
            case TYPE_RECOMMEND:
                return new GoodsDetailModule4Recommend(inflater.inflate(R.layout.layout_goods_detail_modules_recommend, parent, false), activity);
            case TYPE_HOT_TITLE:
                return new GoodsDetailModule6HotSale1Title(inflater.inflate(R.layout.layout_goods_detail_modules_hot_sale_title, parent, false), activity);
            case TYPE_HOT:
                return new GoodsDetailModule6HotSale2(inflater.inflate(R.layout.layout_goods_detail_modules_hot_sale, parent, false), activity);
            // TYPE_EMPTY, which is row 4, falls through to this default and gets the empty holder.
            default:
                return new GoodsDetailModuleEmptyVH(inflater.inflate(R.layout.layout_goods_detail_modules_empty, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out from the position again, using the same picture count that chose
        // the holder class. The casts below depend on this match, so the picture list must not
        // change without a matching notify.
        int type = getItemViewType(position);
        View v = holder.itemView;
        if (type == TYPE_PIC) {
            List<String> list = picModule == null ? null : picModule.getPicList();
            if (list != null && list.size() > 0) {
                // Only the first picture of the pic module is shown, and a null or empty list
                // leaves the image as it was.
                ImageLoader.loadImage(activity, list.get(0), (ImageView) v.findViewById(R.id.img_goods_detail_pic));
            }
        } else if (type == TYPE_LABEL) {
            List<String> labels = labelModule == null ? null : labelModule.getLabels();
            boolean show = labels != null && labels.size() > 0;
            // The row is hidden with GONE when there are no labels; otherwise the labels are
            // joined with two spaces.
            v.setVisibility(show ? View.VISIBLE : View.GONE);
            ((TextView) v.findViewById(R.id.tv_goods_detail_labels)).setText(show ? TextUtils.join("  ", labels) : "");
        } else if (type == TYPE_TITLE && titleModule != null) {
            // When titleModule is null the row keeps whatever it showed before. Prices get a yuan
            // sign, the sold count gets the 已售 prefix, and the coupon line is the amount, 元券 and
            // its time, or empty when there is no amount. Points show only when above zero, so 5
            // becomes +5.
            TitleModule t = titleModule;
            text(v, R.id.tv_goods_detail_title, t.getTitle());
            text(v, R.id.tv_goods_detail_price_type, t.getPriceType());
            text(v, R.id.tv_goods_detail_price, t.getPrice() == null ? "" : "¥" + t.getPrice());
            text(v, R.id.tv_goods_detail_original_price, t.getOriginalPrice() == null ? "" : "¥" + t.getOriginalPrice());
            text(v, R.id.tv_goods_detail_sell_num, t.getSellNum() == null ? "" : "已售" + t.getSellNum());
            text(v, R.id.tv_goods_detail_coupon, TextUtils.isEmpty(t.getQuanPrice()) ? "" : t.getQuanPrice() + "元券  " + t.getQuanTime());
            text(v, R.id.tv_goods_detail_points, t.getPoints() > 0 ? "+" + t.getPoints() : "");
        } else if (type == TYPE_STORE) {
            // A null store module shows an empty store name.
            text(v, R.id.tv_goods_detail_store, storeModule == null ? "" : storeModule.getStore());
        } else if (type == TYPE_GRAPHIC_TITLE) {
            ((GoodsDetailModule5Graphic1Title) holder).bindPics(pics());
        } else if (type == TYPE_GRAPHIC) {
            ((GoodsDetailModule5Graphic2) holder).bindPic(pics().get(position - 6));
        } else if (type == TYPE_RECOMMEND && recommendModule != null) {
            ((GoodsDetailModule4Recommend) holder).bindItem(recommendModule, true);
        } else if (type == TYPE_HOT_TITLE) {
            ((GoodsDetailModule6HotSale1Title) holder).bindEmpty();
        } else if (type == TYPE_HOT && salesModule != null) {
            ((GoodsDetailModule6HotSale2) holder).bindItem(salesModule);
        }
    }

    /**
     * Sets a text view by id and shows an empty string for null, so a recycled row drops its old
     * text.
     */
    private static void text(View row, int id, String s) {
        ((TextView) row.findViewById(id)).setText(s == null ? "" : s);
    }

    /** Holder of the goods header rows (pictures, labels, title, store), bound by view id. */
    static class HeaderVH extends RecyclerView.ViewHolder {
        /**
         * A plain holder: all binding for these rows happens in onBindViewHolder by view id.
         */
        HeaderVH(View itemView) {
            super(itemView);
        }
    }
}
