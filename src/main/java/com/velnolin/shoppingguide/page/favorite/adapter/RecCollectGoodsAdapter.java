/*
 * Shows the collected goods and tracks which ones are picked for deletion, keyed by goods id
 * rather than row position. In manage mode rows show check boxes and a tap toggles the row;
 * selectAll and selectInvalid change the selection in bulk. Every selection change redraws the
 * list and runs the onSelectionChanged callback, but setData and setManage only redraw, so the
 * owner must refresh its counts itself after them.
 */
package com.velnolin.shoppingguide.page.favorite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.favorite.bean.ResponseCollectList.CollectGoods;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The collected goods; in manage mode each row has a check box and a tap selects it.
 */
public class RecCollectGoodsAdapter extends RecyclerView.Adapter<RecCollectGoodsAdapter.GoodsVH> {

    private final Context context;
    private final Runnable onSelectionChanged;
    private List<CollectGoods> goods = new ArrayList<>();
    /**
     * LinkedHashSet keeps the ids in the order they were picked, which is the order getSelectedIds
     * returns them in.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private boolean manage;

    public RecCollectGoodsAdapter(Context context, Runnable onSelectionChanged) {
        this.context = context;
        this.onSelectionChanged = onSelectionChanged;
    }

    public void setData(List<CollectGoods> data) {
        // Null is treated as an empty list, so getItemCount and the loops never see null.
        goods = data != null ? data : new ArrayList<CollectGoods>();
        Set<Integer> ids = new LinkedHashSet<>();
        for (CollectGoods g : goods) {
            ids.add(g.getId());
        }
        // Keeps only ids still in the new list, e.g. selected {3, 7} with new ids {7, 9} leaves
        // {7}, so goods that are gone cannot stay selected.
        selected.retainAll(ids);
        notifyDataSetChanged();
    }

    public void setManage(boolean manage) {
        this.manage = manage;
        selected.clear();
        notifyDataSetChanged();
    }

    public int getInvalidCount() {
        int n = 0;
        for (CollectGoods g : goods) {
            n += g.getInvalid() == 1 ? 1 : 0;
        }
        return n;
    }

    public List<Integer> getSelectedIds() {
        return new ArrayList<>(selected);
    }

    public boolean isAllSelected() {
        // An empty list is never all-selected. Comparing sizes works because selected only holds
        // ids taken from the list; if two rows share an id, the set stays smaller and this stays
        // false.
        return !goods.isEmpty() && selected.size() == goods.size();
    }

    public boolean isInvalidSelected() {
        for (CollectGoods g : goods) {
            if (g.getInvalid() == 1 && !selected.contains(g.getId())) {
                return false;
            }
        }
        // Reaching here means every invalid row is selected; the count check makes a list with no
        // invalid rows report false. Selected valid rows do not affect the result.
        return getInvalidCount() > 0;
    }

    /** Selects every row, or none. */
    public void selectAll(boolean select) {
        selected.clear();
        if (select) {
            for (CollectGoods g : goods) {
                selected.add(g.getId());
            }
        }
        changed();
    }

    /** Selects the invalid rows (only), or unselects them. */
    public void selectInvalid(boolean select) {
        if (select) {
            // Selecting clears first, so afterwards only invalid rows are selected: with valid id
            // 1, invalid id 2 and {1} selected, the result is {2}. Unselecting removes just the
            // invalid ids and keeps the valid ones.
            selected.clear();
        }
        for (CollectGoods g : goods) {
            if (g.getInvalid() == 1) {
                if (select) {
                    selected.add(g.getId());
                } else {
                    selected.remove(g.getId());
                }
            }
        }
        changed();
    }

    private void changed() {
        notifyDataSetChanged();
        onSelectionChanged.run();
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsVH holder, int position) {
        final CollectGoods g = goods.get(position);
        // The check box is visible only in manage mode; its checked state always mirrors the
        // selection.
        holder.cbx.setVisibility(manage ? View.VISIBLE : View.GONE);
        holder.cbx.setChecked(selected.contains(g.getId()));
        holder.name.setText(g.getTitle());
        // Invalid goods show no price; the rest format their double price through a string
        // resource.
        holder.price.setText(g.getInvalid() == 1 ? "" : context.getString(R.string.a5_collect_price, g.getPrice()));
        holder.invalid.setVisibility(g.getInvalid() == 1 ? View.VISIBLE : View.GONE);
        ImageLoader.loadImage(context, g.getPic(), holder.pic);
        // Outside manage mode the listener is null, so taps do nothing; the listener captures this
        // row's goods, and each rebind replaces it.
        holder.itemView.setOnClickListener(!manage ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was not selected, and the id is then added, so
                // one tap toggles the row.
                if (!selected.remove(g.getId())) {
                    selected.add(g.getId());
                }
                changed();
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    static class GoodsVH extends RecyclerView.ViewHolder {
        final CheckBox cbx;
        final ImageView pic;
        final TextView name;
        final TextView price;
        final TextView invalid;

        GoodsVH(View itemView) {
            super(itemView);
            cbx = (CheckBox) itemView.findViewById(R.id.cbx_collect_goods);
            pic = (ImageView) itemView.findViewById(R.id.img_collect_goods_pic);
            name = (TextView) itemView.findViewById(R.id.tv_collect_goods_name);
            price = (TextView) itemView.findViewById(R.id.tv_collect_goods_price);
            invalid = (TextView) itemView.findViewById(R.id.tv_collect_goods_invalid);
        }
    }
}
