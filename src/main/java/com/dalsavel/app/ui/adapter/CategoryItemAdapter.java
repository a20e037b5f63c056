/*
 * Category grid adapter that shows at most six cells; when there are more categories, the sixth
 * cell reads 更多 instead of a category name and is never marked selected.
 */
package com.dalsavel.app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.entity.SubjectItem;

public class CategoryItemAdapter extends BaseQuickAdapter<SubjectItem, BaseViewHolder> {
    public CategoryItemAdapter() {
        super(R.layout.item_list_category_item);
    }
  // 最多显示6项
  @Override
    public int getItemCount() {
      // The data still holds every item; getSuperItemCount gives the real size, so 9 categories
      // show 6 cells while getSuperItemCount returns 9.
      if(super.getItemCount() > 6)
        return 6 ;
      return super.getItemCount();
    }
    public int getSuperItemCount(){
      return super.getItemCount();
    }
    public int current_category_id=0 ;
    @Override
    protected void convert(BaseViewHolder holder, SubjectItem item) {
        TextView titlelbl = holder.findView(R.id.titlelbl);
          if ( current_category_id == item.getId()) { // 选中当前分类
              titlelbl.setSelected(true);
          } else {
              titlelbl.setSelected(false);
          }
        // 超过6项时，第6项显示为“更多”
        if(holder.getLayoutPosition() == 5 && super.getItemCount() > 6 ){

            holder.setText(R.id.titlelbl, "更多");
            titlelbl.setSelected(false);
        }else{
            holder.setText(R.id.titlelbl, item.getCatname());
        }

    }
}
