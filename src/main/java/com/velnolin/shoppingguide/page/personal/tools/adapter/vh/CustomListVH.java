/*
 * Shows one item's contacts in a ListView nested inside a RecyclerView row. bindData sizes the
 * ListView to fit all of the contacts and gives it a fresh ContactListAdapter built with the
 * holder's own activity and context.
 */
package com.velnolin.shoppingguide.page.personal.tools.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.personal.tools.adapter.ContactListAdapter;
import com.velnolin.shoppingguide.page.personal.tools.bean.ContactBean;
import com.velnolin.shoppingguide.page.personal.tools.bean.CustomItemBean;
import com.velnolin.shoppingguide.util.log.DensityUtil;

import java.util.List;

public class CustomListVH extends RecyclerView.ViewHolder {
    @Bind(R.id.lv_service_list)
    ListView lv_service_list;
    private Context context;
    private Activity activity;
    private ContactListAdapter adapter;

    public CustomListVH(View view, Context context, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.activity = activity;
    }

    public void bindData(int position, CustomItemBean bean) {
        List<ContactBean> contacts = bean.getContactBeans();
        // When there is no contact list, the ListView keeps its earlier size and adapter.
        if (contacts != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lv_service_list.getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // Allows 88 dp per contact plus 20 dp, so the list's height grows with its contacts;
            // three contacts give 44*2*3+20 = 284 dp.
            lp.height = DensityUtil.dpToPx(44 * 2 * contacts.size() + 20);
            lv_service_list.setLayoutParams(lp);
            adapter = new ContactListAdapter(activity, context, contacts);
            lv_service_list.setAdapter(adapter);
        }
    }
}
