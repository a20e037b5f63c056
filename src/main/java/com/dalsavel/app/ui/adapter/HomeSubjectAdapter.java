/*
 * Shows subject categories as at most twelve rows, each with its name and an icon picked from
 * mipmap resources by row position.
 */
package com.dalsavel.app.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.entity.SubjectItem;

public class HomeSubjectAdapter extends BaseQuickAdapter<SubjectItem, BaseViewHolder> {

    public HomeSubjectAdapter() {
        super(R.layout.item_list_subject);
        setEmptyView(R.layout.view_list_empty);
    }

    public int getItemCount() {
        int count = super.getItemCount();
        // Items after the twelfth stay in the data but are never shown; 15 items still report 12.
        if (count > 12) {
            return 12;
        }
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectItem item) {
        holder.setText(R.id.titlelbl, item.getCatname());
        // Row 0 uses icon_subject_0 and row 11 uses icon_subject_11; a name that doesn't exist
        // gives id 0 from getIdentifier.
        holder.setBackgroundResource(R.id.icon_lv, getResource("icon_subject_" + holder.getLayoutPosition()));
    }

    public int getResource(String resName) {
        Context ctx = getContext();
        //尝试从mipmap下找
        int resId = ctx.getResources().getIdentifier(resName, "mipmap", ctx.getPackageName());
        return resId;
    }
}
