/*
 * Loads shop data and places orders for the shop screens. Network callbacks post results that the
 * screens observe through LiveData: shopProduct for the grid and firstAddress for the exchange
 * page. Every request reuses the inherited paras map, and a method that clears it first sends only
 * the parameters it puts. Ordering comes in two forms: one hands the reply to the caller's
 * callback, and the other shows the outcome itself.
 */
package com.dalsavel.app.ui.shop;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Address;
import com.dalsavel.app.entity.Goods;
import com.dalsavel.app.entity.ShopGoods;
import com.dalsavel.app.entity.view.OptResult;
import com.dalsavel.app.entity.view.Product;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;
import com.dalsavel.app.ui.article.ArticlePublishActivity;
import com.dalsavel.app.ui.user.invit.UserInvitIndexActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopViewModel extends AppViewModel {
    public MutableLiveData<List<Product>> shopProduct = new MutableLiveData<>();
    public MutableLiveData<OptResult> optResult = new MutableLiveData<>();
    public MutableLiveData<Address> firstAddress = new MutableLiveData<>();

    public ShopViewModel(Application application) {
        super(application);
    }

    /**
     * Requests page 1 of the user's addresses and posts only the first entry; an empty list posts
     * nothing, so observers keep whatever they already had.
     */
    public void getFirstAddress() {
        paras.clear();
        paras.put("page", "1");
        KK.Get(Repo.UserAddress, paras, new DefaultCallBack<List<Address>>(null) {

            @Override
            public void onResponse(SimpleResponse<List<Address>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    if (response.succeed().size() > 0) {
                        // postValue can be called from any thread, so this works whichever thread
                        // the callback runs on.
                        firstAddress.postValue(response.succeed().get(0));
                    }
                }
            }
        });
    }

    public void getShopList() {
        KK.Get(Repo.ShopList, paras, new DefaultCallBack<ShopGoods>(null) {

            @Override
            public void onResponse(SimpleResponse<ShopGoods, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    // Flattens the reply into display rows: a title, every virtual goods item, a
                    // second title, then every physical goods item. For example, 2 virtual and 1
                    // physical goods give five rows: title, goods, goods, title, goods.
                    List<Product> products = new ArrayList<>();
                    products.add(new Product(0, "稿费兑换"));
                    for (Goods goods : response.succeed().getVirtual()) {
                        // Stamps each goods item so ShopActivity can tell at click time whether it
                        // needs an address: 0 here and 1 for the physical list. This is separate
                        // from the Product item type, where 0 marks a title row.
                        goods.setType(0);
                        products.add(new Product(1, goods));
                    }
                    products.add(new Product(0, "商品兑换"));
                    for (Goods goods : response.succeed().getPhysical()) {
                        goods.setType(1);
                        products.add(new Product(1, goods));
                    }
                    shopProduct.postValue(products);
                }
            }
        });
    }

    /**
     * The caller supplies the callback and handles both success and failure; the exchange page
     * uses this form because it needs an address.
     */
    public void buy(int product_id, int address_id, DefaultCallBack back) {
        paras.clear();
        paras.put("product_id", product_id + "");
        paras.put("address_id", address_id + "");
        KK.Get(Repo.ShopOrder, paras, back);
    }

    /**
     * Orders without an address and reports the outcome itself; the context is used for the
     * DefaultCallBack, the toast and the low-balance dialog.
     */
    public void buy(Context context, int product_id) {
        paras.clear();
        paras.put("product_id", product_id + "");
        KK.Get(Repo.ShopOrder, paras, new DefaultCallBack<String>(context) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    ToastUtils.showShort("兑换成功");
                } else {
                    // An exact match on this failure text switches to the dialog; any other
                    // failure shows as a long toast.
                    if (response.failed().equals("您的作文豆不足")) {
                        ShopViewModel.this.showTip(context);
                        return;
                    }
                    if (context !=null){
                        Toast.makeText(context, response.failed(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Cancel opens ArticlePublishActivity and confirm opens UserInvitIndexActivity, each after
     * dismissing the dialog. The given context both hosts the dialog and starts the activities.
     */
    public void showTip(Context context) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setContentText("您的作文豆不足").setConfirmText("邀请抢红包").setCancelText("投稿赚稿费")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        Intent intent = new Intent(context, ArticlePublishActivity.class);
                        context.startActivity(intent);
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Intent intent = new Intent(context, UserInvitIndexActivity.class);
                context.startActivity(intent);
            }
        }).show();
    }
}
