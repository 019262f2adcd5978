/*
 * A bare holder whose protected constructor hands RecyclerView a null item view.
 */
package com.velnolin.shoppingguide.page.personal.tools.adapter.vh;

import android.support.v7.widget.RecyclerView;

public class CustomEndVH extends RecyclerView.ViewHolder {
    protected CustomEndVH() {
        super(null);
    }
}
