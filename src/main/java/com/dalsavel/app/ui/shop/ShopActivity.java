/*
 * Shows the shop as a three-column grid built from the flat Product list that ShopViewModel posts
 * to shopProduct: section-title rows (item type 0) and goods rows (item type 1). A goods row's
 * exchange button either buys the item at once after a confirm dialog or, for goods that need
 * delivery, opens ProductExchangeActivity. The setting link on each title row opens account or
 * address setup, depending on the text convert put on it. getShopList is called only after the
 * observer is registered.
 */
package com.dalsavel.app.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ActivityShopBinding;
import com.dalsavel.app.entity.Goods;
import com.dalsavel.app.entity.view.Product;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.user.address.UserAddressActivity;
import com.dalsavel.app.ui.user.self.UserSetAlipayActivity;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.List;

public class ShopActivity extends BaseActivity<ActivityShopBinding> {
    private ShopViewModel viewModel;
    private ProductAdapter productAdapter;

    @Override
    protected ActivityShopBinding onCreateBinding() {
        return ActivityShopBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(ShopViewModel.class);
        productAdapter = new ProductAdapter();
        // With three spans per row and goods cells taking one span each, three goods share a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.listProduct.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // section titles span the full row
                if (productAdapter.getData().get(position).getItemType() == 0) {
                    return 3;
                }
                return 1;
            }
        });
        binding.listProduct.addItemDecoration(new SpacesItemDecoration(10, 10, 0, 10));
        binding.listProduct.setAdapter(productAdapter);
        productAdapter.setEmptyView(R.layout.view_list_empty);
        viewModel.shopProduct.observe(this, new Observer<List<Product>>() {
            @Override
            public void onChanged(List<Product> products) {
                // setList replaces the adapter's rows with the newly posted list.
                productAdapter.setList(products);
                productAdapter.notifyDataSetChanged();
            }
        });
        viewModel.getShopList();
        setItemClick();
    }

    private void setItemClick() {
        // Child clicks fire only for views registered here, so both ids must be listed for the
        // listener below to see them.
        productAdapter.addChildClickViewIds(R.id.go_exchange, R.id.to_setting);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.go_exchange) {
                    Product product = (Product) baseQuickAdapter.getData().get(i);
                    Goods goods = (Goods) product.getItem();
                    // ShopViewModel.getShopList stamps the goods type: 0 for the virtual list and
                    // 1 for the physical list. Type 0 needs no address, so it is bought directly;
                    // every other type goes to the exchange page, where an address is chosen.
                    if (goods.getType() == 0) {
                        // The prompt shows the price and title; for example, a price of 50 and
                        // title T yields "是否用50豆兑换T?".
                        new SweetAlertDialog(ShopActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setContentText(String.format("是否用%d豆兑换%s?", goods.getPrice(), goods.getTitle()))
                                .setConfirmText("是").setCancelText("否")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The buy overload without an address handles its own
                                        // reply, showing success, the low-balance dialog or the
                                        // server's message.
                                        viewModel.buy(ShopActivity.this, goods.getId());
                                        sweetAlertDialog.dismiss();
                                    }
                                }).show();
                    } else {
                        Bundle bundle = new Bundle();
                        // The goods are passed under KEY_EX_GOODS, the key ProductExchangeActivity
                        // reads back in onCreate.
                        bundle.putSerializable(ProductExchangeActivity.KEY_EX_GOODS, goods);
                        startActivity(ProductExchangeActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.to_setting) {
                    TextView textView = (TextView) view;
                    // Routing depends on the label convert wrote: the 稿费兑换 section gets 提现账号设置 and
                    // opens UserSetAlipayActivity, and every other section opens the address list.
                    // Changing either string in convert changes where this link goes.
                    if (textView.getText().equals("提现账号设置")) {
                        startActivity(UserSetAlipayActivity.class);
                    } else {
                        startActivity(UserAddressActivity.class);
                    }
                }
            }
        });
    }

    /**
     * Maps Product item type 0 to the section title layout and type 1 to the product cell layout;
     * these are the only two types registered.
     */
    private static class ProductAdapter extends BaseMultiItemQuickAdapter<Product, BaseViewHolder> {
        public ProductAdapter() {
            super();
            addItemType(0, R.layout.item_shop_title);
            addItemType(1, R.layout.item_shop_product);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Product s) {
            int type = s.getItemType();
            switch (type) {
                case 0:
                    TextView productTitle = baseViewHolder.getView(R.id.product_title);
                    TextView toSetting = baseViewHolder.getView(R.id.to_setting);
                    // Title rows carry a String as their item and goods rows carry a Goods; both
                    // casts depend on getShopList building rows that way.
                    String title = (String) s.getItem();
                    productTitle.setText(title);
                    if (title.equals("稿费兑换")) {
                        toSetting.setText("提现账号设置");
                    } else {
                        toSetting.setText("收货地址设置");
                    }
                    break;
                case 1:
                    ImageView imageView = baseViewHolder.getView(R.id.tv_image);
                    TextView goodsTitle = baseViewHolder.getView(R.id.title);
                    TextView price = baseViewHolder.getView(R.id.price);
                    Goods goods = (Goods) s.getItem();
                    // Repo.toImageUrl turns the stored image path into a full URL before Glide
                    // loads it.
                    Glide.with(getContext()).load(Repo.toImageUrl(goods.getPath())).into(imageView);
                    goodsTitle.setText(goods.getTitle());
                    price.setText(goods.getPrice() + "豆");
                    break;
            }
        }
    }
}
