/*
 * Shows an image loaded from the item's value at a height set from the screen width, with a save
 * control beneath it. Tapping save downloads the image under a file name cut from the URL, along
 * with a fixed message for the user.
 */
package com.velnolin.shoppingguide.page.personal.tools.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.personal.tools.bean.CustomItemBean;
import com.velnolin.shoppingguide.ui.widget.popshare.download.ImageDownloader;
import com.velnolin.shoppingguide.util.log.DensityUtil;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

public class CustomWxVH extends RecyclerView.ViewHolder {
    @Bind(R.id.img_contact_wx_code)
    ImageView img_contact_wx_code;
    @Bind(R.id.linear_contact_save_wx_code)
    LinearLayout linear_contact_save_wx_code;
    private Context context;
    private Activity activity;

    public CustomWxVH(View view, Context context, Activity activity) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Downloads imgUrl as fileName and passes along a fixed message telling the user how to use
     * the saved QR code.
     */
    private void showSavedHint(Activity activity, String imgUrl, String fileName) {
        ImageDownloader.download(activity, imgUrl, fileName,
                "素材已成功下载到本地，打开微信任一对话框上传图片并查看，长按识别二维码即可添加客服",
                "", "");
    }

    public void bindData(int position, CustomItemBean bean) {
        // The height is the screen width minus 54 dp; on a 1080 px screen where 54 dp is 162 px,
        // the height comes to 918 px.
        int height = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(54.0);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img_contact_wx_code.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = height;
        img_contact_wx_code.setLayoutParams(lp);
        final String value = bean.getValue();
        ImageLoader.load(context, value, img_contact_wx_code);
        linear_contact_save_wx_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(value)) {
                    // The file name keeps the leading slash, so .../img/qr.png gives /qr.png. A
                    // value without a slash gives index -1, and substring(-1) throws
                    // StringIndexOutOfBoundsException.
                    int index = value.lastIndexOf("/");
                    String fileName = value.substring(index);
                    showSavedHint(activity, value, fileName);
                }
            }
        });
    }
}
