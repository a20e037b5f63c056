/*
 * Lists invitation rewards, showing the inviter's nickname, the bean amount with its unit, what
 * triggered the reward and the day it was opened.
 */
package com.dalsavel.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.entity.Packet;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InvitAdapter extends BaseQuickAdapter<Packet, BaseViewHolder> implements LoadMoreModule {

    public InvitAdapter() {
        super(R.layout.item_list_invit);
        setEmptyView(R.layout.view_list_empty);
    }

    @Override
    protected void convert(BaseViewHolder holder, Packet item) {
        holder.setText(R.id.tv_nickname, item.getFrom_nickname());
        holder.setText(R.id.tv_beans, item.getBeans().toString() + "作文豆");
        // Type 0 means registration succeeded; any other type is shown as publishing one article.
        holder.setText(R.id.tv_type, (item.getType() == 0) ? "注册成功" : "发1篇文章");

        // open_time is in seconds; multiplying by 1000L turns it into long milliseconds before it
        // is formatted as year-month-day in the device time zone.
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getOpen_time() * 1000L)));
    }
}
