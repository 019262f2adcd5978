/*
 * Shows one search result's recommended goods as a two-column grid inside a RecyclerView cell.
 * bindSearchData takes the goods source from a SearchResultItem, and when its list is non-empty,
 * loadGoods installs a new grid layout manager, the spacing decoration and a new RecommendAdapter.
 * A tap goes from the adapter's per-cell handler to the listener set in loadGoods. That listener
 * copies the tapped goods into an IntentGoodsDetailBean and opens the detail page through
 * IntentDetailUtils.
 */
package com.velnolin.shoppingguide.page.search1.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.adapter.holder.NormGoodsListGridVH;
import com.velnolin.shoppingguide.model.IntentGoodsDetailBean;
import com.velnolin.shoppingguide.model.NormGoodsBean;
import com.velnolin.shoppingguide.page.search1.bean.SearchGoodsList;
import com.velnolin.shoppingguide.page.search1.bean.SearchResultItem;
import com.velnolin.shoppingguide.util.intent.IntentDetailUtils;
import com.velnolin.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

/**
 * 推荐商品
 */

public final class SearchNewRecommendVH extends RecyclerView.ViewHolder
  implements View.OnClickListener {

	/**
	 * Filled by ButterKnife.bind in the constructor, so it is non-null before bindSearchData runs.
	 */
	@Bind(R.id.recycler_search_new_recommend)
	RecyclerView recycler_search_new_recommend;

	private Context appContext;
	private Activity activity;

	private SearchResultItem searchData;
	private SearchGoodsList recommendSource;
	private GridLayoutManager layoutManager;
	private RecyclerView.ItemDecoration itemDecoration;
	private RecommendAdapter adapter;
	private List<NormGoodsBean> goodsList;

	public SearchNewRecommendVH(View itemView, Activity activity) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		appContext = activity.getApplicationContext();
		this.activity = activity;
		// Kept as a field because removeItemDecoration in loadGoods only removes the exact
		// instance that was added.
		itemDecoration =
		  new SpaceItemDecoration(appContext, 10003, 5);
	}

	/**
	 * Expects recommendSource to be non-null, which bindSearchData checks. A null or empty goods
	 * list changes nothing, so the recycler keeps whatever adapter and layout an earlier bind gave
	 * it.
	 */
	private void loadGoods() {
		goodsList = recommendSource.getGoods();
		if (goodsList != null && goodsList.size() > 0) {
			layoutManager = new GridLayoutManager(activity, 2);
			recycler_search_new_recommend.setLayoutManager(layoutManager);
			// remove before adding so the decoration is never applied twice
			recycler_search_new_recommend.removeItemDecoration(itemDecoration);
			recycler_search_new_recommend.addItemDecoration(itemDecoration);

			adapter = new RecommendAdapter(activity, goodsList);
			// The position passed in is the bind-time position from onBindViewHolder, and getItem
			// maps it back to the same goods using the same offset.
			adapter.setItemClickListener(new OnItemClickListener() {
				@Override public void onItemClick(View view, int position) {
					NormGoodsBean bean = adapter.getItem(position);
					IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
					detail.setId(bean.getId());
					detail.setImage(bean.getImage());
					detail.setFromType(20011);
					detail.setGoodsName(bean.getTitle());
					// Concatenating with an empty string turns each numeric value into its String
					// form for the detail bean.
					detail.setPrice(bean.getPrice() + "");
					detail.setCoupon_value(bean.getCoupon_value() + "");
					detail.setSell_num(bean.getSell_num() + "");
					IntentDetailUtils.openDetail(activity, detail);
				}
			});
			recycler_search_new_recommend.setAdapter(adapter);
		}
	}

	/**
	 * A null item or a null goods source leaves the grid untouched, but the item is still stored
	 * in searchData.
	 */
	public void bindSearchData(SearchResultItem searchData) {
		this.searchData = searchData;
		if (null != this.searchData) {
			recommendSource = this.searchData.getGoodsList();
			if (recommendSource != null) loadGoods();
		}
	}

	@Override public void onClick(View v) {

	}

	/**
	 * 推荐商品列表适配器
	 */
	class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private Activity activity;
		private Context appContext;
		private OnItemClickListener clickListener;
		private List<NormGoodsBean> goodsList;
		/**
		 * Subtracted from every position before indexing goodsList. getItemViewType resets it to
		 * 0, so the index and the position are equal.
		 */
		private int offset = 0;
		private NormGoodsBean currentGoods;

		public RecommendAdapter(Activity activity, List<NormGoodsBean> goodsList) {
			this.activity = activity;
			this.goodsList = goodsList;
			this.appContext = activity.getApplicationContext();
		}

		@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View contentView =
			  View.inflate(parent.getContext(), R.layout.item_recycler_norm_goods_list_grid,
				null);
			return new NormGoodsListGridVH(contentView, activity);
		}

		@Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

			// onCreateViewHolder always returns a NormGoodsListGridVH, so this check passes for
			// every holder this adapter makes.
			if (holder instanceof NormGoodsListGridVH) {
				currentGoods = goodsList.get(position - offset);
				((NormGoodsListGridVH) holder)
				  .bindData(currentGoods);
				// A fresh listener is made on each bind and captures this position. clickListener
				// must be set before any tap, which loadGoods does before setAdapter.
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						holder.getAdapterPosition();
						clickListener.onItemClick(v, position);
					}
				});
			}
		}

		@Override public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

		}

		@Override public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

		}

		/**
		 * goodsList must be non-null; loadGoods only creates the adapter with a non-empty list.
		 */
		@Override public int getItemCount() {
			return goodsList.size();
		}

		/**
		 * Returning the position makes each position its own view type, so a recycled holder is
		 * only reused at the same position.
		 */
		@Override public int getItemViewType(int position) {
			offset = 0;
			return position;
		}

		public void setItemClickListener(OnItemClickListener clickListener) {
			this.clickListener = clickListener;
		}

		public NormGoodsBean getItem(int position) {
			return goodsList.get(position - offset);
		}

	}

	/**
	 * Reports a tap in the grid with the adapter position the cell was bound at.
	 */
	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

}
