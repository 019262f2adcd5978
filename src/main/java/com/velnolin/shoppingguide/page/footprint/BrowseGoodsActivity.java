/*
 * Shows the stored footprints as a list of goods cards and opens the detail page of the one
 * tapped. Each onResume reads the footprints again through GoodsDbHelper, toggles the empty text
 * and installs a fresh adapter over that list, so goods viewed since the last visit appear on
 * return. Each footprint is converted to a NormGoodsBean for the shared card holder, while a tap
 * builds the detail request from the footprint itself. No presenter is set up, and the back bar
 * closes the screen.
 */
package com.velnolin.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velnolin.shoppingguide.adapter.holder.NormGoodsListLinearVH1;
import com.velnolin.shoppingguide.dao.GoodsDbHelper;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.NormGoodsBean;
import com.velnolin.shoppingguide.model.db.Foot_Goods_Local;
import com.velnolin.shoppingguide.ui.activity.base.BaseActivity;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;

import java.util.List;

/**
 * 最近浏览：详情页记下的商品，最近看的在前；点击打开商品详情
 */
public class BrowseGoodsActivity extends BaseActivity {

    /**
     * Bound in initView; tvEmpty is shown only when onResume finds no footprints.
     */
    LinearLayout linearLeftBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTitle = (TextView) findViewById(R.id.tv_top_bar_title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_browse_goods);
        tvEmpty = (TextView) findViewById(R.id.tv_browse_goods_empty);
        // Passing the activity as listener routes the back bar's taps to onClick below.
        linearLeftBack.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in initView, so the list stays current; the order
        // string puts the latest browsing_time first.
        final List<Foot_Goods_Local> goods = new GoodsDbHelper().query("", "browsing_time desc", 100, 0);
        tvEmpty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter per resume holds the list just read, and the final goods list is what
        // every callback below indexes.
        recyclerView.setAdapter(new RecyclerView.Adapter<NormGoodsListLinearVH1>() {
            @Override
            public NormGoodsListLinearVH1 onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_norm_goods_list_linear1, parent, false);
                return new NormGoodsListLinearVH1(v, BrowseGoodsActivity.this);
            }

            @Override
            public void onBindViewHolder(NormGoodsListLinearVH1 holder, int position) {
                final Foot_Goods_Local foot = goods.get(position);
                // The card holder reads NormGoodsBean, so the footprint is converted on each bind.
                holder.bindData(toNormGoods(foot));
                ((RecyclerView.ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail request carries only the footprint's detail id, image and
                        // title, enough for the detail page to start.
                        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
                        bean.setId(foot.getDetail_id());
                        bean.setImage(foot.getImage());
                        bean.setGoodsName(foot.getTitle());
                        IntentDetailUtils.openDetail(BrowseGoodsActivity.this, bean);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return goods.size();
            }
        });
    }

    /** The footprint as the goods card reads it (id and coupon under the card's names). */
    private static NormGoodsBean toNormGoods(Foot_Goods_Local foot) {
        // Converts by field name: the footprint is turned into a JSON tree, its detail_id is
        // copied under id and quan_price under coupon_value, and the tree is read back as a
        // NormGoodsBean, so fields the card bean lacks are dropped.
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(foot).getAsJsonObject();
        json.add("id", json.get("detail_id"));
        json.add("coupon_value", json.get("quan_price"));
        return gson.fromJson(json, NormGoodsBean.class);
    }

    @Override
    public void onClick(View v) {
        // Only the back bar is registered with this listener here.
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
