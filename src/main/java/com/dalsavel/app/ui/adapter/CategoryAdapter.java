/*
 * Category list adapter that shows each category name and marks as selected the one whose id
 * equals current_category_id.
 */
package com.dalsavel.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.entity.SubjectItem;

public class CategoryAdapter extends BaseQuickAdapter<SubjectItem, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.item_list_category);
    }
    /**
     * Id of the selected category; 0 selects nothing unless a category has id 0. After a change
     * the rows must be rebound to show it.
     */
    public int current_category_id=0 ;
    @Override
    protected void convert(BaseViewHolder holder, SubjectItem item) {

            holder.setText(R.id.titlelbl, item.getCatname());

            holder.findView(R.id.titlelbl).setSelected(item.getId() == current_category_id);

    }
}
