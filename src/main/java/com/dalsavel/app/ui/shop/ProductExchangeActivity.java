/*
 * Confirms an exchange of one Goods item that needs a delivery address. The goods arrive
 * serialized in the intent extras under KEY_EX_GOODS, and the page starts in its no-address state.
 * getFirstAddress asks ShopViewModel for the user's first saved address, which the firstAddress
 * observer fills in. Tapping either address area opens UserAddressActivity for a result, and the
 * returned Address replaces the one shown. Confirm sends the goods id and the chosen address id to
 * ShopViewModel.buy, and the reply is handled here.
 */
package com.dalsavel.app.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ActivityProudctExchangeBinding;
import com.dalsavel.app.entity.Address;
import com.dalsavel.app.entity.Goods;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.article.ArticlePublishActivity;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.user.address.UserAddressActivity;
import com.dalsavel.app.ui.user.invit.UserInvitIndexActivity;

public class ProductExchangeActivity extends BaseActivity<ActivityProudctExchangeBinding> {
    /**
     * The caller stores the Goods object under this extra key; onCreate reads it with no fallback,
     * so it must be present.
     */
    public static final String KEY_EX_GOODS = "ex_goods_key";
    /**
     * Key under which the address picker's result intent is read for the chosen Address.
     */
    public static final String KEY_EX_ADDRESS = "ex_address_key";
    /**
     * Request code that ties onActivityResult to the address picker launched from either address
     * layout.
     */
    public static final int CODE_REQUEST_ADDRESS = 3001;
    private ShopViewModel shopViewModel;
    /**
     * Null means no address has been picked yet; exchange refuses to order until setAddress has
     * stored an id.
     */
    private Integer address_id = null;
    private Goods goods;

    @Override
    protected ActivityProudctExchangeBinding onCreateBinding() {
        return ActivityProudctExchangeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        goods = (Goods) getIntent().getExtras().getSerializable(KEY_EX_GOODS);
        shopViewModel = getViewModel(ShopViewModel.class);
        // Both layouts start in the no-address state until the first saved address arrives or the
        // user picks one.
        binding.lyAddress.setVisibility(View.GONE);
        binding.lyNoAddress.setVisibility(View.VISIBLE);
        Glide.with(this).load(Repo.toImageUrl(goods.getPath())).into(binding.txImageView);
        binding.txProductTitle.setText(goods.getTitle());
        binding.txProductPrice.setText(goods.getPrice() + "  豆");
        binding.lyNoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("from activity", "ProductExchangeActivity");
                Intent intent = new Intent(ProductExchangeActivity.this, UserAddressActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, CODE_REQUEST_ADDRESS);
            }
        });
        binding.lyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("from activity", "ProductExchangeActivity");
                Intent intent = new Intent(ProductExchangeActivity.this, UserAddressActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, CODE_REQUEST_ADDRESS);
            }
        });
        shopViewModel.firstAddress.observe(this, new Observer<Address>() {
            @Override
            public void onChanged(Address address) {
                setAddress(address);
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
        // If the user has no saved address, the ViewModel posts nothing and the no-address layout
        // stays visible.
        shopViewModel.getFirstAddress();
    }

    private void exchange() {
        // Guards against ordering without an address; the toast asks the user to choose one.
        if (address_id == null) {
            ToastUtils.showShort("请选择地址");
            return;
        }
        shopViewModel.buy(goods.getId(), address_id, new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    ToastUtils.showShort("兑换成功");
                    ProductExchangeActivity.this.finish();
                } else {
                    // Only this exact failure message leads to the dialog; any other wording from
                    // the server falls through to the plain long toast.
                    if (response.failed().equals("您的作文豆不足")) {
                        // Instead of a toast, the dialog offers two routes: article publishing and
                        // the invitation page.
                        ProductExchangeActivity.this.showTip(ProductExchangeActivity.this);
                        return;
                    }
                    Toast.makeText(ProductExchangeActivity.this, response.failed(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of the address request is handled; a cancelled picker leaves
        // the current address unchanged.
        if (resultCode == RESULT_OK && requestCode == CODE_REQUEST_ADDRESS) {
            Address address = (Address) data.getSerializableExtra(KEY_EX_ADDRESS);
            setAddress(address);
        }
    }

    /**
     * Switches to the filled address layout and records the id that exchange sends. The address
     * text is the prefix followed directly by the detail, with no separator.
     */
    private void setAddress(Address address) {
        binding.lyAddress.setVisibility(View.VISIBLE);
        binding.lyNoAddress.setVisibility(View.GONE);
        binding.txName.setText(address.getName());
        binding.txAddress.setText(address.getPrefix() + address.getDetail());
        binding.txPhone.setText(address.getPhone());
        address_id = address.getId();
    }

    public void showTip(Context context) {
        // The cancel button (投稿赚稿费) opens ArticlePublishActivity and the confirm button (邀请抢红包)
        // opens UserInvitIndexActivity; each dismisses the dialog first.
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
