/*
 * Shows one withdrawal record in a list row. The constructor binds the four annotated views and
 * keeps the context used for colors. bindWithdrawRecord masks the account through AccountMask and
 * turns the order status into a status label, an amount prefix and two text colors. It then sets
 * the creation time as given.
 */
package com.velnolin.shoppingguide.page.point.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.point.bean.PointWithdrawRecordBean;
import com.velnolin.shoppingguide.util.format.AccountMask;

public class PointWithdrawRecordReListVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    @Bind(R.id.tv_withdraw_account)
    TextView tv_withdraw_account;
    @Bind(R.id.tv_withdraw_status_str)
    TextView tv_withdraw_status_str;
    @Bind(R.id.tv_withdraw_time)
    TextView tv_withdraw_time;
    @Bind(R.id.tv_withdraw_amount)
    TextView tv_withdraw_amount;

    public PointWithdrawRecordReListVH(View itemView, Context context, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.activity = activity;
    }

    /**
     * The position argument is not read. Status 1 shows ¥ before the amount, 2 shows + ¥ and 3
     * shows - ¥, so an amount of 10 with status 2 reads "+ ¥10". Any other status leaves the label
     * empty, the amount without a prefix and both colors as they were.
     */
    public void bindWithdrawRecord(final int position, final PointWithdrawRecordBean data) {
        String account = data.getAccount();
        account = AccountMask.mask(account);
        tv_withdraw_account.setText(account);
        int orderStatus = data.getOrderStatus();
        // Starting from an empty label means an unknown status clears any label left on the row by
        // an earlier record.
        String orderStatusStr = "";
        String withdrawAmount = "" + data.getAmount();
        switch (orderStatus) {
            case 1://1--提现申请成功
                tv_withdraw_status_str.setTextColor(context.getResources().getColor(R.color.color_norm_net));
                orderStatusStr = "提现申请成功";
                withdrawAmount = "¥" + withdrawAmount;
                tv_withdraw_amount.setTextColor(context.getResources().getColor(R.color.color_setting_logout));
                break;
            case 2://2--提现成功
                tv_withdraw_status_str.setTextColor(context.getResources().getColor(R.color.color_norm_net));
                orderStatusStr = "提现成功";
                withdrawAmount = "+ ¥" + withdrawAmount;
                tv_withdraw_amount.setTextColor(context.getResources().getColor(R.color.color_setting_logout));
                break;
            case 3://3--提现失败
                tv_withdraw_status_str.setTextColor(context.getResources().getColor(R.color.color_not_selected));
                tv_withdraw_amount.setTextColor(context.getResources().getColor(R.color.color_title));
                withdrawAmount = "- ¥" + withdrawAmount;
                orderStatusStr = "提现失败";
                break;
        }
        tv_withdraw_status_str.setText(orderStatusStr);
        String createTime = data.getCreateTime();
        tv_withdraw_time.setText(createTime);
        tv_withdraw_amount.setText("" + withdrawAmount);
    }

}
