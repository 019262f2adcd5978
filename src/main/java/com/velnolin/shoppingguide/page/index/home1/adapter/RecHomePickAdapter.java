/*
 * Feeds the home page RecyclerView with a run of home modules, then a stream of goods, then a
 * load-more footer at the end. getItemViewType maps positions inside pickData to each module's own
 * type code, the following positions to the goods type 10000000 and the last to the footer type
 * -1000, recording where the goods start; onCreateViewHolder turns those codes into
 * module-specific holders and onBindViewHolder fills them. onViewAttachedToWindow makes every row
 * except goods full-width in a StaggeredGridLayoutManager, so only goods flow in columns. Callers
 * replace data through setModules and setGoods, extend goods through appendGoods, and drive the
 * footer through setFooterState.
 */
package com.velnolin.shoppingguide.page.index.home1.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.velnolin.shoppingguide.adapter.holder.FooterViewHolder;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleActPosterVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleBannerFixVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleBrandSaleVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleCabinetActVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleCabinetColumnVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleCouponLiveVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleGoodsStaggeredGridVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleGuidanceVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleNewsFlashVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModuleWebViewVH;
import com.velnolin.shoppingguide.page.index.home1.adapter.vh.pick.HomeModulesEmptyVH;
import com.velnolin.shoppingguide.page.index.home1.bean.MGoodsData;
import com.velnolin.shoppingguide.page.index.home1.obj.HomePickData;
import com.velnolin.shoppingguide.page.index.home1.presenter.HomePickFgNewPresenter;

import java.util.List;

/**
 * 各个首页模块的adapter
 */
public class RecHomePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;

    /**
     * 各个模块和商品数据
     */
    private List<HomePickData> pickData;
    /**
     * The caller's list itself is kept, and appendGoods adds to it.
     */
    private List<MGoodsData> goodsData;
    /**
     * Adapter position of the first goods row: 0 until getItemViewType classifies a goods row,
     * then pickData's size.
     */
    private int goodsOffset = 0;
    /**
     * Placeholder module of type -1 that setModules appends.
     */
    private HomePickData emptyModule;

    /**
     * Set to 1 in getItemViewType so that a position plus 1 equal to the item count marks the
     * footer.
     */
    private int headerFlag = 0;
    /**
     * State passed to FooterViewHolder.bind; starts at 5, and footer clicks are forwarded only at
     * 12.
     */
    private int footerState = 5;
    /**
     * Extra values handed to the news-flash and guidance holders on bind; set by the constructor
     * and by setModules.
     */
    private int newsFlashParam = -1;
    private int guidanceParam = -2;

    private OnItemClickListener itemClickListener;//底部点击监听器

    private OnModuleListener moduleListener;//首页模块的监听器

    private OnGoodsClickListener goodsClickListener;//首页商品item的监听器

    /**
     * Given to the banner and column-cabinet holders when they are created.
     */
    private HomePickFgNewPresenter dataCallback;//数据回调


    /**
     * Leaves both lists null, so getItemCount fails until setModules and setGoods supply them.
     */
    public RecHomePickAdapter() {
    }

    //构造函数
    public RecHomePickAdapter(Activity activity, HomePickFgNewPresenter dataCallback,
                              List<HomePickData> pickData, int newsFlashParam, int guidanceParam,
                              List<MGoodsData> goodsList) {
        this.activity = activity;
        this.context = activity.getApplicationContext();

        this.dataCallback = dataCallback;

        //模块和参数
        this.pickData = pickData;
        this.newsFlashParam = newsFlashParam;
        this.guidanceParam = guidanceParam;

        //商品
        this.goodsData = goodsList;
    }

    /**
     * 返回指定位置的模块类型
     */
    private int moduleTypeAt(int position) {
        // Any failure, such as a position outside pickData or a null entry, yields -1, which
        // onCreateViewHolder maps to the empty placeholder.
        int moduleType = -1;
        try {
            moduleType = pickData.get(position).getModuleType();
        } catch (Exception e) {
        }
        return moduleType;
    }

    @Override
    public int getItemCount() {
        // Modules, then goods, then one footer: 6 modules and 8 goods give 15 rows, modules at 0
        // to 5, goods at 6 to 13 and the footer at 14; with both lists empty only the footer
        // shows.
        return goodsData.size() + pickData.size() + 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Module holders read pickData at the adapter position directly, since modules start at
        // position 0. The banner, poster, cabinet, guidance, news-flash and column-cabinet holders
        // are marked not recyclable, so RecyclerView never reuses them for other rows; the web
        // view, coupon, brand and title holders stay recyclable.
        if (holder instanceof HomeModuleBannerFixVH) {
            HomePickData model = pickData.get(position);
            ((HomeModuleBannerFixVH) holder).setIsRecyclable(false);
            ((HomeModuleBannerFixVH) holder).bindData(model, position);
            ((HomeModuleBannerFixVH) holder).setColorListener(new HomeModuleBannerFixVH.OnColorChangeListener() {
            });
        } else if (holder instanceof HomeModuleActPosterVH) {
            HomePickData model = pickData.get(position);
            ((HomeModuleActPosterVH) holder).setIsRecyclable(false);
            ((HomeModuleActPosterVH) holder).bindData(model, position);
        } else if (holder instanceof HomeModuleCabinetActVH) {
            HomePickData model = pickData.get(position);
            ((HomeModuleCabinetActVH) holder).setIsRecyclable(false);
            ((HomeModuleCabinetActVH) holder).bindData(model, position);
        } else if (holder instanceof HomeModuleGuidanceVH) {
            HomePickData model = pickData.get(position);
            ((HomeModuleGuidanceVH) holder).setIsRecyclable(false);
            ((HomeModuleGuidanceVH) holder).bindData(model, guidanceParam, position);
        } else if (holder instanceof HomeModuleNewsFlashVH) {
            HomePickData model = pickData.get(position);
            ((HomeModuleNewsFlashVH) holder).setIsRecyclable(false);
            ((HomeModuleNewsFlashVH) holder).bindData(model, newsFlashParam, position);
        } else if (holder instanceof HomeModuleCabinetColumnVH) {
            HomePickData model = pickData.get(position);
            ((HomeModuleCabinetColumnVH) holder).setIsRecyclable(false);
            ((HomeModuleCabinetColumnVH) holder).bindData(model, position);
        } else if (holder instanceof HomeModuleWebViewVH) {
            HomePickData model = pickData.get(position);
            ((HomeModuleWebViewVH) holder).bindData(model, position);
        } else if (holder instanceof HomeModuleCouponLiveVH) {
            // The coupon module also receives the whole goods list.
            HomePickData model = pickData.get(position);
            ((HomeModuleCouponLiveVH) holder).bindData(model, position, goodsData);
        } else if (holder instanceof HomeModuleBrandSaleVH) {
            HomePickData model = pickData.get(position);
            ((HomeModuleBrandSaleVH) holder).bindData(model, position);
        } else if (holder instanceof HomeModuleRecommendTitleNewVH) {
            HomePickData model = pickData.get(position);
            ((HomeModuleRecommendTitleNewVH) holder).bindData(model);
        } else if (holder instanceof HomeModuleGoodsStaggeredGridVH) {
            // Filled only when goods exist; the index is position minus goodsOffset, so with 6
            // modules position 9 reads goodsData element 3.
            if (goodsData.size() > 0) {
                int posFix = position - goodsOffset;
                MGoodsData goods = goodsData.get(posFix);
                ((HomeModuleGoodsStaggeredGridVH) holder).setGoods(goods);
                ((HomeModuleGoodsStaggeredGridVH) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the current adapter position, not a goods index; getGoods
                        // subtracts goodsOffset to reach the item. goodsClickListener must be set
                        // before a click.
                        int mPosition = holder.getAdapterPosition();
                        goodsClickListener.onGoodsClick(v, mPosition);
                    }
                });
            }
        } else if (holder instanceof HomeModulesEmptyVH) {
            ((HomeModulesEmptyVH) holder).hideEmptyFrame();
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(footerState, "");
            ((FooterViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the position captured when this holder was bound.
                    if (footerState == 12) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /*
    设置模块监听器
     */
    public void setModuleListener(OnModuleListener listener) {
        this.moduleListener = listener;
    }

    /*
   设置Gird点击监听器
    */
    public void setGoodsClickListener(OnGoodsClickListener listener) {
        this.goodsClickListener = listener;
    }

    /*
    设置监听器
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnModuleListener {
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(View v, int position);
    }

    /**
     * 添加更多商品
     */
    public void appendGoods(List<MGoodsData> list) {
        int pos;
        // Each item goes to the end of goodsData and the whole list is redrawn after every single
        // one, so 20 new goods mean 20 full notifications.
        for (int i = 0; i < list.size(); i++) {
            MGoodsData goodsBean = list.get(i);
            pos = goodsData.size();
            goodsData.add(goodsBean);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置模块
     */
    public void setModules(List<HomePickData> list, int newsFlashParam, int guidanceParam) {
        // The padding goes into the passed list itself: 3 modules become 4, the last of type -1,
        // and an empty list gets none, so the number of module rows is always even.
        this.pickData = list;
        this.newsFlashParam = newsFlashParam;
        this.guidanceParam = guidanceParam;
        //模块数为奇数时补一个空模块
        if (pickData.size() > 0 && pickData.size() % 2 != 0) {
            emptyModule = new HomePickData();
            emptyModule.setModuleType(-1);//空模块
            this.pickData.add(emptyModule);
        }
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemViewType(int position) {
        int index = position;

        headerFlag = 1;
        // The footer test runs first, so the last position is the footer whatever the lists hold;
        // then positions inside pickData take their module's type, and the rest up to the end of
        // the goods take 10000000 and set goodsOffset to the module count.
        if ((headerFlag + position) == getItemCount()) {
            index = -1000;    //底部"正加载..."
        } else if (position >= 0 && position < pickData.size()) {
            index = moduleTypeAt(position);      //模块填充
        } else if (position >= pickData.size() && position <= goodsData.size() + pickData.size()) {
            goodsOffset = pickData.size();
            index = 10000000;//商品列表填充
        }
        return index;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder = null;
        // Module type codes pick a layout and holder; -1 gives the empty placeholder, and any code
        // without a case here, including unknown module types, gets a FixFooterViewHolder with the
        // footer layout.
        if (type == 1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_banner_fix, null);
            holder = new HomeModuleBannerFixVH(view, activity, dataCallback);
        } else if (type == -5) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_act_poster, null);
            holder = new HomeModuleActPosterVH(view, activity);
        } else if (type == 19) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_act_cabinet, null);
            holder = new HomeModuleCabinetActVH(view, activity);
        } else if (type == 2) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_guidance, null);
            holder = new HomeModuleGuidanceVH(view, activity);
        } else if (type == 13) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_news_flash, null);
            holder = new HomeModuleNewsFlashVH(view, activity);
        } else if (type == 20) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_column_cabinet, null);
            holder = new HomeModuleCabinetColumnVH(view, activity, dataCallback);
        } else if (type == 18) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_webview, null);
            holder = new HomeModuleWebViewVH(view, activity);
        } else if (type == 16) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_coupon_live, null);
            holder = new HomeModuleCouponLiveVH(view, activity);
        } else if (type == 21) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_brand_sale, null);
            holder = new HomeModuleBrandSaleVH(view, activity);
        } else if (type ==
                9999999) {
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_recommend_title, null);
            holder = new HomeModuleRecommendTitleNewVH(view, activity);
        } else if (type == 10000000) {
            //商品流stargergridLayout
            View view = View.inflate(parent.getContext(), R.layout.layout_index_home_pick_modules_goods_item_gird, null);
            holder = new HomeModuleGoodsStaggeredGridVH(view, activity);
        } else if (type == -1000) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (type == -1) {
            View view = View.inflate(parent.getContext(), R.layout.layout_home_modules_empty_hold, null);
            holder = new HomeModulesEmptyVH(view, activity);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(view, activity);
        }
        return holder;
    }

    /**
     * 设置商品数据
     */
    public void setGoods(List<MGoodsData> goodsDataList) {
        // Swaps in the new goods list reference and redraws all rows; goodsOffset keeps its value
        // until a goods row is classified again.
        this.goodsData = goodsDataList;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // getAdapterPosition can return -1 when the holder has no position; getItemViewType then
        // returns -1 too, and the row is made full-span like the empty module.
        int position = holder.getAdapterPosition();
        int itemViewType = getItemViewType(position);

        //标记为占一行
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // These flags only take effect under a StaggeredGridLayoutManager: goods rows (10000000)
        // take a single column, while the footer, every listed module type and every other type,
        // such as 9999999, stretch across all columns.
        switch (itemViewType) {
            case -1000:
            case -5:
            case -1:
            case 1:
            case 2:
            case 13:
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.setFullSpan(true);
                }
                break;
            case 10000000:
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.setFullSpan(false);
                }
                break;
            default:
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                    p.setFullSpan(true);
                }

                break;
        }
        if (getItemViewType(position) == 0) {
        }

    }


    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

    }

    /**
     * 底部View
     */
    public void setFooterState(int state) {
        // Redraws the whole list, not only the footer row.
        this.footerState = state;
        notifyDataSetChanged();
    }

    /**
     * 返回指定位置的商品数据
     */
    public MGoodsData getGoods(int position) {
        // Expects the adapter position of a goods row: with 6 modules, position 6 returns the
        // first goods item. goodsOffset is 0 until getItemViewType has classified a goods row.
        MGoodsData goods = goodsData.get(position - goodsOffset);
        return goods;
    }
}
