/*
 * Shows a horizontally scrolling strip of recommended goods inside the goods detail list. The
 * constructor binds the views with ButterKnife and sets up the layout manager and spacing once.
 * bindItem hands each RecommendEvent to bindRecommend, which shows or hides the whole section and
 * fills the list. The adapter is created on the first non-empty list and is reused afterwards
 * through refreshData. Tapping an item builds an IntentGoodsDetailBean from that item and opens
 * its detail page through IntentDetailUtils.
 */
package com.velnolin.shoppingguide.page.detail.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.page.detail.event.RecommendEvent;
import com.velnolin.shoppingguide.page.detail.adapter.RecGoodsDetailRecommendAdapter;
import com.velnolin.shoppingguide.page.detail.bean.DetailRecommendBean;
import com.velnolin.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

public class GoodsDetailModule4Recommend extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    @Bind(R.id.recycler_goods_detail_recommend)
    BetterRecyclerView recommendRecycler;
    @Bind(R.id.linear_goods_detail_recommend_base)
    LinearLayout linear_goods_detail_recommend_base;

    // Recommend数据
    private LinearLayoutManager layoutManager;
    /**
     * Null until the first non-empty list arrives. Once set, it tells bindRecommend to refresh
     * rather than build, and the click listener reads items from it at tap time.
     */
    private RecGoodsDetailRecommendAdapter adapter;
    private SpaceItemDecoration itemDecoration;

    public GoodsDetailModule4Recommend(View itemView, Activity activity) {
        super(itemView);
        // Must run before the lines below that use recommendRecycler, because the bound fields are
        // null until this call.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        // The application context goes to the spacing decoration, while the activity is kept for
        // the adapter and for starting the detail page.
        context = this.activity.getApplicationContext();

        // -------------------- 推荐商品 --------------------
        layoutManager = new LinearLayoutManager(activity);
        // 设置横向滚动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置布局管理者
        recommendRecycler.setLayoutManager(layoutManager);
        // 设置item之间的间隔
        itemDecoration = new SpaceItemDecoration(context, 10010, 5);
        // 添加到Recycler
        recommendRecycler.removeItemDecoration(itemDecoration);
        recommendRecycler.addItemDecoration(itemDecoration);

    }


    /**
     * 绑定相似商品Recycler
     *
     * @param recommendEvent
     */
    private void bindRecommend(RecommendEvent recommendEvent) {
        List<DetailRecommendBean> recommendBeanList = recommendEvent.getRecommendList();

        // A null list and an empty list both set the section to GONE. In either case an existing
        // adapter keeps its previous data.
        if (recommendBeanList != null) {
            if (recommendBeanList.size() > 0) {
                linear_goods_detail_recommend_base.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.refreshData(recommendBeanList);
                } else {
                    adapter = new RecGoodsDetailRecommendAdapter(activity, recommendBeanList);
                    adapter.setOnItemClickListener(new RecGoodsDetailRecommendAdapter.RecommendItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                            // position indexes the adapter's current data, so after refreshData a
                            // tap opens the item shown now, not one from the first list.
                            intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                            intentGoodsDetailBean.setFromType(20011);
                            intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                            IntentDetailUtils.openDetail(activity, intentGoodsDetailBean);

                        }
                    });
                    recommendRecycler.setAdapter(adapter);
                    // Reached only when the adapter is first built, so within this class the touch
                    // listener is added once per holder.
                    setScrollListener();
                }
            } else {
                linear_goods_detail_recommend_base.setVisibility(View.GONE);
            }
        } else {
            linear_goods_detail_recommend_base.setVisibility(View.GONE);
        }
    }

    /**
     * 设置Recycler接触监听器
     */
    public void setScrollListener() {
        // Returning false from onInterceptTouchEvent lets every touch go on to the items and to
        // normal scrolling. Each call to this method adds one more such listener.
        recommendRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
        });
    }


    public void bindItem(RecommendEvent recommendEvent, boolean visible) {
        // The visible flag is only logged. The section's visibility comes from the event's list in
        // bindRecommend.
        LogUtil.log("GoodsDetailModule4Recommend--bindItem-visible-->" + visible);
        bindRecommend(recommendEvent);
    }
}
