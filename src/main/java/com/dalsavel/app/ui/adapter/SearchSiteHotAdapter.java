/*
 * Shows hot search strings as a ranked list with no empty view.
 */
package com.dalsavel.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;

public class SearchSiteHotAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchSiteHotAdapter() {
        super(R.layout.item_list_sitehot);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.site_hot_title_lbl, item);
        // The rank is the 1-based row position, so the first row shows 1.
        holder.setText(R.id.no_lbl, Integer.toString((holder.getLayoutPosition() + 1)));
    }

}
