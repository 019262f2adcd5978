/*
 * Shows server-configured activities in the same grid cells as the configured tools, with no
 * changes. ActivityClickListener extends TkConfigClickListener, so it is accepted by the inherited
 * setOnItemClickListener.
 */
package com.velnolin.shoppingguide.page.index.personal.adapter;

import android.content.Context;

import com.velnolin.shoppingguide.page.index.personal.bean.PersonalTkConfigBean;

import java.util.List;

/**
 * 个人中心 服务器配置的活动：与工具同样的格子
 */
public class PersonalActivityAdapter extends PersonalTkConfigAdapter {

    public interface ActivityClickListener extends TkConfigClickListener {
    }

    public PersonalActivityAdapter(Context context, List<PersonalTkConfigBean> list) {
        super(context, list);
    }
}
