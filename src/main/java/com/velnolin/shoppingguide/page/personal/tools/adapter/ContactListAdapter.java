/*
 * Feeds a ListView one row per ContactBean, each row showing an icon, the contact's name and
 * value, and an action area. getView reuses rows through a ViewHolder kept in the view's tag,
 * turns the bean's type string into a variant number, and binds that variant. Weixin and qq rows
 * copy the value to the clipboard and show a toast, and qq rows also report the copy to QqHelper;
 * phone rows dial the value; qrcode rows open a confirm dialog whose positive button downloads the
 * value as an image. The context inflates rows and loads icons, while the activity serves dialing,
 * the dialog and the download.
 */
package com.velnolin.shoppingguide.page.personal.tools.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.contact.qq.QqHelper;
import com.velnolin.shoppingguide.page.personal.tools.bean.ContactBean;
import com.velnolin.shoppingguide.ui.widget.dialog.CommonDialog;
import com.velnolin.shoppingguide.ui.widget.popshare.download.ImageDownloader;
import com.velnolin.shoppingguide.ui.widget.toast.ToastUtil;
import com.velnolin.shoppingguide.util.common.ClipboardUtils;
import com.velnolin.shoppingguide.util.log.LogUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;
import com.velnolin.shoppingguide.util.intent.IntentHelper;

import java.util.List;

public class ContactListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and to load the type icons.
     */
    private Context context;
    /**
     * Used where an Activity is required: dialing, building the qrcode dialog and starting the
     * download.
     */
    private Activity activity;
    /**
     * Held as given, not copied; every count and row lookup reads this list directly.
     */
    private List<ContactBean> contacts;

    public ContactListAdapter(Activity activity, Context context, List<ContactBean> contacts) {
        this.activity = activity;
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot in the list rather than a particular
        // contact.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to BaseAdapter, which reports a single view type, so all rows share one recycled
        // layout whatever their contact type.
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views are looked up only once; the holder stored in
        // the tag lets recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it, since the ListView adds rows itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_personal_service_item_list_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_contact_type_pic);
            holder.remind = (TextView) convertView.findViewById(R.id.tv_contact_remind);
            holder.value = (TextView) convertView.findViewById(R.id.tv_contact_value);
            holder.opLayout = (LinearLayout) convertView.findViewById(R.id.linear_contact_op);
            holder.opRemind = (TextView) convertView.findViewById(R.id.tv_contact_op_remind);
            holder.cutLine = convertView.findViewById(R.id.v_cut_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ContactBean bean = contacts.get(position);
        // The divider under the last row is hidden.
        if (position == contacts.size() - 1) {
            holder.cutLine.setVisibility(View.GONE);
        }
        // Map the contact type to the row variant shown below
        int stype = -1;
        String type = bean.getType();
        // type must not be null, since a switch on a null String throws NullPointerException; a
        // type not listed here leaves stype at -1.
        switch (type) {
            case "phone":
                stype = 2;
                break;
            case "qq":
                stype = 1;
                break;
            case "weixin":
                stype = 0;
                break;
            case "qrcode":
                stype = 3;
                break;
        }
        // Variant 0 is weixin, 1 is qq, 2 is phone and 3 is qrcode; -1 matches no case, so that
        // row's views are not bound in this call.
        switch (stype) {
            case 0: {
                // Declared final so the click listener below can capture this row's value.
                final String value = bean.getValue();
                ImageLoader.load(context, R.drawable.icon_personal_service_wx, holder.icon);
                String name = bean.getName();
                holder.remind.setText(name);
                holder.value.setText(value);
                // The listener is set anew on every bind, so a recycled row acts on the current
                // contact's value rather than the previous one's.
                holder.opLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copy(value);
                        ToastUtil.show("");
                    }
                });
                break;
            }
            case 1: {
                final String value = bean.getValue();
                ImageLoader.load(context, R.drawable.icon_personal_service_qq, holder.icon);
                String name = bean.getName();
                holder.remind.setText(name);
                holder.value.setText(value);
                holder.opLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copy(value);
                        ToastUtil.show("");
                        // Runs after the copy, so QqHelper is told only once the value is on the
                        // clipboard.
                        QqHelper.onQqCopied(value);
                    }
                });
                break;
            }
            case 2: {
                final String value = bean.getValue();
                ImageLoader.load(context, R.drawable.icon_personal_service_phone, holder.icon);
                String name = bean.getName();
                holder.remind.setText(name);
                holder.value.setText(value);
                holder.opRemind.setText("");
                holder.opLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any Throwable from dialing is logged and swallowed, so a tap does not
                        // crash the list.
                        try {
                            IntentHelper.dial(activity, value);
                        } catch (Throwable e) {
                            LogUtil.error("" + e.toString());
                        }
                    }
                });
                break;
            }
            case 3: {
                final String value = bean.getValue();
                ImageLoader.load(context, R.drawable.icon_personal_service_code, holder.icon);
                String name = bean.getName();
                holder.remind.setText(name);
                // The qrcode row leaves the value text blank; its value is used only as the URL
                // passed to showDialog.
                holder.value.setText("");
                holder.opRemind.setText("");
                holder.opLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(value);
                    }
                });
                break;
            }
        }
        return convertView;
    }

    /**
     * Builds a CommonDialog showing url. The negative button only dismisses it, while the positive
     * button dismisses it and then, for a non-empty url, downloads the url under a file name taken
     * as a substring of the url.
     */
    private void showDialog(final String url) {
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setContent(url);
        builder.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveListener(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // TextUtils.isEmpty is true for null as well as for an empty string, so
                        // neither case starts a download.
                        if (!TextUtils.isEmpty(url)) {
                            int index = url.lastIndexOf("");
                            String fileName = url.substring(index);
                            ImageDownloader.download(activity, url, fileName,
                                    "",
                                    "", "");
                        }
                    }
                });
        builder.setCancelable(false);
        CommonDialog dialog = builder.create();
        // Lets a touch outside the dialog close it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Caches one row's child views so getView can bind them without searching the view tree again.
     */
    private class ViewHolder {
        ImageView icon;
        TextView remind;
        TextView value;
        LinearLayout opLayout;
        TextView opRemind;
        View cutLine;
    }

}
