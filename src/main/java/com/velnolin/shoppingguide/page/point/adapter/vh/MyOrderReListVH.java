/*
 * Fills one row of an order list from an OrderBean and styles it by the order's status. The
 * constructor binds the views and saves the reminder label's layout text. bindData then writes
 * order number, status label, picture, name, create and settle times, amount and predicted points,
 * and passes taps on the copy area to the adapter's child-click listener with the bound position.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.adapter.MyOrderReListAdapter;
import com.velnolin.shoppingguide.page.point.bean.OrderBean;
import com.velnolin.shoppingguide.ui.widget.pic.UImageView;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class MyOrderReListVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;
    /**
     * Reminder label text as the layout defines it, read once in the constructor after binding so
     * each bind can put it back.
     */
    private CharSequence pointRemindDefault;

    @Bind(R.id.tv_order_num)
    TextView tv_order_num;

    @Bind(R.id.linear_order_num_copy)
    LinearLayout linear_order_num_copy;

    @Bind(R.id.tv_order_status)
    TextView tv_order_status;

    @Bind(R.id.img_order_goods_pic)
    UImageView img_order_goods_pic;

    @Bind(R.id.tv_order_goods_name)
    TextView tv_order_goods_name;

    @Bind(R.id.tv_order_create_time)
    TextView tv_order_create_time;

    @Bind(R.id.tv_order_settlement_time)
    TextView tv_order_settlement_time;

    @Bind(R.id.tv_order_goods_price)
    TextView tv_order_goods_price;

    @Bind(R.id.tv_order_point_remind)
    TextView tv_order_point_remind;

    @Bind(R.id.tv_order_goods_point)
    TextView tv_order_goods_point;

    public MyOrderReListVH(View view, Context context, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.activity = activity;
        pointRemindDefault = tv_order_point_remind.getText();
    }

    public void bindData(final int position,OrderBean orderBean,final MyOrderReListAdapter.OnChildClickListener listener) {
        orderBean.getOrderNo();
        String orderNo = orderBean.getTOrderNo();
        tv_order_num.setText(orderNo);
        // The tap reports the position passed to bindData, and listener must be non-null when the
        // copy area is tapped.
        linear_order_num_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChildClick(v,position);
            }
        });

        int status = orderBean.getStatus();
        String statusStr="";
        // Restoring the default first matters for recycled rows: a holder last bound to a status 3
        // order would otherwise keep the changed label.
        tv_order_point_remind.setText(pointRemindDefault);
        // Statuses other than 2, 3 and 4 match no case and leave the status text empty.
        switch (status){
            case 2:
                statusStr = "已付款";
                break;
            case 3:
                statusStr = "已结算";
                // The reminder text is changed only for status 3; other statuses keep the
                // layout's original text, restored before the switch.
                tv_order_point_remind.setText("获得积分：");
                break;
            case 4:
                statusStr = "已失效";
                tv_order_status.setTextColor(context.getResources().getColor(R.color.color_not_selected));
                break;
        }
        tv_order_status.setText(""+statusStr);

        String pic = orderBean.getPic();
        img_order_goods_pic.setAllRadius(DensityUtil.dp2px(4.0));
        ImageLoader.load(context,pic,img_order_goods_pic);

        String itemName = orderBean.getItemName();
        tv_order_goods_name.setText(itemName);

        String createTime = orderBean.getCreateTime();
        tv_order_create_time.setText(createTime);

        String settleTime = orderBean.getSettleTime();
        // TextUtils.isEmpty treats both null and an empty string as missing, so either one shows
        // as --.
        if(TextUtils.isEmpty(settleTime)){
            settleTime = "--";
        }
        tv_order_settlement_time.setText(settleTime);

        String orderAmount = ""+orderBean.getAmount();
        tv_order_goods_price.setText(orderAmount);

        String pointAmount = ""+orderBean.getPredictIntegral();
        // Status 4 shows no points and greys the value with the color_9b9b resource. Any other
        // status shows the predicted points with a plus sign, so a predicted value of 15 reads
        // +15.
        if(status==4){
            tv_order_goods_point.setText("--");
            tv_order_goods_point.setTextColor(context.getResources().getColor(R.color.color_9b9b));
        }else {
            tv_order_goods_point.setText("+"+pointAmount);
        }
    }
}
