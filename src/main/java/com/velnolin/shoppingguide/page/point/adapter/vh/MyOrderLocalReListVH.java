/*
 * Fills one order row from an OrderBean: order number, goods picture with rounded corners, name,
 * creation time and amount. The constructor binds the annotated views, and bindData writes each
 * field and routes taps on the copy area to the adapter's child-click listener.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.adapter.MyOrderLocalReListAdapter;
import com.velnolin.shoppingguide.page.point.bean.OrderBean;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class MyOrderLocalReListVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    @Bind(R.id.tv_order_num)
    TextView tv_order_num;

    @Bind(R.id.linear_order_num_copy)
    LinearLayout linear_order_num_copy;

    @Bind(R.id.img_order_goods_pic)
    UImageView img_order_goods_pic;

    @Bind(R.id.tv_order_goods_name)
    TextView tv_order_goods_name;

    @Bind(R.id.tv_order_create_time)
    TextView tv_order_create_time;

    @Bind(R.id.tv_order_goods_price)
    TextView tv_order_goods_price;

    public MyOrderLocalReListVH(View view, Context context, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.activity = activity;
    }

    public void bindData(final int position,OrderBean orderBean,final MyOrderLocalReListAdapter.OnChildClickListener listener) {
        String orderNo = orderBean.getOrderNo();
        tv_order_num.setText(orderNo);
        // Each bind replaces the click listener, so a recycled row reports its newly bound
        // position. That position is the one given at bind time, not read again on click, and
        // listener must be non-null when the area is tapped.
        linear_order_num_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildClick(v,position);
            }
        });

        String pic = orderBean.getPic();
        // The 4 dp radius is turned into pixels for the current screen density before being
        // applied.
        img_order_goods_pic.setAllRadius(DensityUtil.dp2px(4.0));
        ImageLoader.load(context,pic,img_order_goods_pic);

        String itemName = orderBean.getItemName();
        tv_order_goods_name.setText(itemName);

        String createTime = orderBean.getCreateTime();
        tv_order_create_time.setText(createTime);

        // Concatenating with an empty string turns the amount into text, whatever its type.
        String orderAmount = ""+orderBean.getAmount();
        tv_order_goods_price.setText(orderAmount);
    }
}
