/*
 * Shows one level-1 category's rows in a three-column grid: title rows and banners span the full
 * width, sub-class icons take one column each. The rows arrive as a JSON string in the fragment
 * arguments and are parsed each time the view is made, so they survive fragment recreation. The
 * adapter picks a layout by item_type, binds the text or image, and wires a tap to jump, which
 * turns the row's jump pair into an IntentDataBean for GlobalIntentDispatcher.
 */
package com.velnolin.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnolin.shoppingguide.aapush.bean.IntentDataBean;
import com.velnolin.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.velnolin.shoppingguide.util.intent.global.GlobalIntentDispatcher;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

import java.util.List;

/**
 * The level-2 page of one level-1 category: title, banner, then the sub-class icons three to a
 * row. A banner or sub-class tap jumps as its jump type says.
 */
public class CategoryLevel2PageFg extends Fragment {

    /**
     * Row types as CategoryLevel2 sends them; any other value is handled as a title.
     */
    private static final int TYPE_ICON = 1;
    private static final int TYPE_BANNER = 2;

    /**
     * The rows travel as JSON under the key "items", the same key onCreateView reads back.
     */
    public static CategoryLevel2PageFg newInstance(String itemsJson) {
        Bundle args = new Bundle();
        args.putString("items", itemsJson);
        CategoryLevel2PageFg fragment = new CategoryLevel2PageFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The TypeToken keeps the generic element type, so Gson builds CategoryLevel2 objects
        // rather than maps.
        final List<CategoryLevel2> items = new Gson().fromJson(getArguments().getString("items"),
                new TypeToken<List<CategoryLevel2>>() {
                }.getType());
        // The recycler is the whole view; no layout file is inflated.
        RecyclerView recycler = new RecyclerView(inflater.getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Icons take one of three spans and everything else all three, so [title, banner,
                // icon, icon, icon, icon] lays out as title, banner, a row of three icons, then
                // one icon alone.
                return items.get(position).getItem_type() == TYPE_ICON ? 1 : 3;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new Level2Adapter(items));
        return recycler;
    }

    /**
     * Title becomes the dispatch title, jump_type the type and jump_value the url; the host
     * activity starts whatever is dispatched.
     */
    private void jump(CategoryLevel2 item) {
        IntentDataBean intentDataBean = new IntentDataBean();
        intentDataBean.setTitle(item.getTitle());
        intentDataBean.setType(item.getJump_type());
        intentDataBean.setUrl(item.getJump_value());
        GlobalIntentDispatcher.dispatch(intentDataBean, getActivity());
    }

    private class Level2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<CategoryLevel2> items;

        Level2Adapter(List<CategoryLevel2> items) {
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // The row's own item_type is the view type, so holders are recycled only among rows of
            // the same type.
            return items.get(position).getItem_type();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Types other than 1 and 2 fall through to the title layout, matching the title branch
            // in onBindViewHolder.
            int layout = viewType == TYPE_ICON ? R.layout.layout_category_pro_level2_vh_icon
                    : viewType == TYPE_BANNER ? R.layout.layout_category_pro_level2_vh_banner
                    : R.layout.layout_category_pro_level2_vh_title;
            // An empty anonymous holder suffices because binding looks views up on itemView each
            // time.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CategoryLevel2 item = items.get(position);
            View v = holder.itemView;
            if (item.getItem_type() == TYPE_ICON) {
                ((TextView) v.findViewById(R.id.tvName)).setText(item.getTitle());
                ImageLoader.loadImage(getContext(), item.getPic(), (ImageView) v.findViewById(R.id.fivCover));
            } else if (item.getItem_type() == TYPE_BANNER) {
                ImageLoader.loadImage(getContext(), item.getPic(), (ImageView) v.findViewById(R.id.img_category_module_banner));
            } else {
                ((TextView) v.findViewById(R.id.tv_title)).setText(item.getTitle());
                // Returning early leaves title rows without a tap listener; a title holder is
                // never reused for another type, so none is inherited.
                return;
            }
            // Icon and banner rows both jump with their own item's data.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jump(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
