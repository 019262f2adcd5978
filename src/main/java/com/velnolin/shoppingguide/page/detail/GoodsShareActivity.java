/*
 * Shows one goods' share card and sends its title and link to other apps. onCreate sets the page
 * title from an extra, then reads the GoodsShareBean extra and fills in the title, price, link and
 * first picture. The send button builds a plain-text ACTION_SEND intent and opens the system
 * chooser.
 */
package com.velnolin.shoppingguide.page.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app686700.R;
import com.velnolin.shoppingguide.page.detail.bean.GoodsShareBean;
import com.velnolin.shoppingguide.util.picload.ImageLoader;

/**
 * Share page of one goods (extras "intent_title" and the GoodsShareBean "intentGoodsShareBean"):
 * shows the goods and sends its title and link through the system's share sheet.
 */
public class GoodsShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share);
        // A missing title extra shows an empty title instead of the text "null".
        String title = getIntent().getStringExtra("intent_title");
        ((TextView) findViewById(R.id.tv_top_title)).setText(title == null ? "" : title);
        findViewById(R.id.linear_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final GoodsShareBean share = (GoodsShareBean) getIntent().getSerializableExtra("intentGoodsShareBean");
        // Without the bean, the page keeps only its title and back button, and the send button
        // gets no listener.
        if (share == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_goods_share_title)).setText(share.getTitle());
        ((TextView) findViewById(R.id.tv_goods_share_price)).setText(share.getPrice() == null ? "" : "¥" + share.getPrice());
        ((TextView) findViewById(R.id.tv_goods_share_url)).setText(share.getUrl());
        // Only the first picture is shown. A null or empty list leaves the image view as laid out.
        if (share.getPic_list() != null && share.getPic_list().size() > 0) {
            ImageLoader.loadImage(this, share.getPic_list().get(0), (ImageView) findViewById(R.id.img_goods_share_pic));
        }
        findViewById(R.id.linear_goods_share_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // The shared text is the title, then the link on the next line.
                send.putExtra(Intent.EXTRA_TEXT, share.getTitle() + "\n" + share.getUrl());
                // createChooser makes the system ask for the target app each time instead of using
                // a remembered default.
                startActivity(Intent.createChooser(send, ""));
            }
        });
    }
}
