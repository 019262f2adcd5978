/*
 * Shows one entry of the points history in a list row. The constructor binds the four annotated
 * views through ButterKnife and keeps the context used for images and colors. The adapter then
 * calls bindPointDetail for each entry. That method picks an icon from the entry's integral type,
 * signs and colors the amount, and copies the note and creation time as given.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.bean.PointDetailBean;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class PointDetailReListVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    @Bind(R.id.item_point_detail_type_img)
    ImageView item_point_detail_type_img;
    @Bind(R.id.tv_point_detail_type_remind)
    TextView tv_point_detail_type_remind;
    @Bind(R.id.tv_point_detail_point_num)
    TextView tv_point_detail_point_num;
    @Bind(R.id.tv_point_detail_time)
    TextView tv_point_detail_time;

    /**
     * ButterKnife.bind must run before bindPointDetail, since it is what fills the view fields.
     * The context must be non-null because every bind reads resources and loads images through it.
     */
    public PointDetailReListVH(View itemView, Context context, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Maps integral types 1 through 7 to their icons. For any other type no image is loaded, so
     * the image view keeps whatever it showed before. The position argument is not read.
     */
    public void bindPointDetail(final int position, final PointDetailBean data) {
        int integraType = data.getIntegralType();
        long pointNo = data.getUserIntegral();
        switch (integraType) {
            case 1:
                ImageLoader.loadImage(context, R.drawable.icon_point_detail_shopping, item_point_detail_type_img);
                break;
            case 2:
                ImageLoader.loadImage(context, R.drawable.icon_point_detail_sign, item_point_detail_type_img);
                break;
            case 3:
                ImageLoader.loadImage(context, R.drawable.icon_point_detail_goods, item_point_detail_type_img);
                break;
            case 4:
                // withdrawals are always shown as a negative amount
                pointNo = -Math.abs(pointNo);
                ImageLoader.loadImage(context, R.drawable.icon_point_detail_withdraw, item_point_detail_type_img);
                break;
            case 5:
                ImageLoader.loadImage(context, R.drawable.icon_point_detail_return, item_point_detail_type_img);
                break;
            case 6:
                ImageLoader.loadImage(context, R.drawable.icon_point_detail_help_tao, item_point_detail_type_img);
                break;
            case 7:
                ImageLoader.loadImage(context, R.drawable.icon_point_detail_goods_check, item_point_detail_type_img);
                break;
        }
        String pointRemind = data.getNote();
        tv_point_detail_type_remind.setText(pointRemind);
        String pointPlusNo;
        // Zero and positive amounts get a plus sign and color_setting_logout, while negatives keep
        // their own minus and get color_title. For example, type 1 with 30 shows +30, type 4 with
        // 50 becomes -50, and 0 shows +0.
        if (pointNo >= 0) {
            pointPlusNo = "+" + pointNo;
            tv_point_detail_point_num.setTextColor(context.getResources().getColor(R.color.color_setting_logout));
        } else {
            pointPlusNo = "" + pointNo;
            tv_point_detail_point_num.setTextColor(context.getResources().getColor(R.color.color_title));
        }
        // The empty-string prefix only makes a String, so setText receives exactly the text held
        // in pointPlusNo.
        tv_point_detail_point_num.setText("" + pointPlusNo);
        String createTime = data.getCreateTime();
        tv_point_detail_time.setText(createTime);
    }

}
