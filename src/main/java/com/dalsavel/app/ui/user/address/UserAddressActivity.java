/*
 * Lists the addresses held in UserViewModel.addressList and lets the user add one, delete one or,
 * in pick mode, choose one. The list is fetched again in every onResume, so it fills on first show
 * and again after returning from UserAddressAddActivity; each new list goes through the adapter's
 * diff callback. Pick mode is on when the starting intent carries any non-null FROM_ACTIVITY
 * string, and a tap then hands the chosen Address back as the activity result. A row is removed
 * locally only after the server confirms the delete.
 */
package com.dalsavel.app.ui.user.address;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityUserAddressBinding;
import com.dalsavel.app.entity.Address;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.user.self.UserViewModel;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserAddressActivity extends BaseActivity<ActivityUserAddressBinding> {

    private UserAddressAdapter adapter;

    private UserViewModel userViewModel;

    /**
     * Binds one Address per row: the name, then prefix and detail joined by one space (prefix
     * "North" and detail "5 Road" show as "North 5 Road"), then the phone.
     */
    private static class UserAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder>{

        public UserAddressAdapter() {
            super(R.layout.item_list_address);
            setEmptyView(R.layout.view_list_empty);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder baseViewHolder, Address address) {
            TextView tx_name = baseViewHolder.getView(R.id.tx_name);
            TextView tx_address = baseViewHolder.getView(R.id.tx_address);
            TextView tx_phone = baseViewHolder.getView(R.id.tx_phone);

            tx_name.setText(address.getName());
            tx_address.setText(address.getPrefix()+" "+address.getDetail());
            tx_phone.setText(address.getPhone());

        }

    }

    /**
     * Stays null unless the intent carries the extra; only null versus non-null matters, and the
     * string itself is never read.
     */
    private String fromActivity = null;
    public static final String FROM_ACTIVITY = "from activity";

    @Override
    protected ActivityUserAddressBinding onCreateBinding() {
        return ActivityUserAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {

        if (getIntent().getExtras()!=null){
            fromActivity = getIntent().getStringExtra(FROM_ACTIVITY);
        }

        userViewModel = getViewModel(UserViewModel.class);

        // The observer reads the adapter field, which is assigned further down in this method, so
        // no list may be delivered before that assignment runs.
        userViewModel.addressList.observe(this, new Observer<List<Address>>() {
            @Override
            public void onChanged(List<Address> addresses) {
                adapter.setDiffNewData(addresses);
            }
        });

        binding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserAddressAddActivity.class);
            }
        });


        adapter = new UserAddressAdapter();
        // Rows match when their ids are equal; areContentsTheSame always answers false, so every
        // kept row is reported as changed and rebound on each refresh.
        adapter.setDiffCallback(new DiffUtil.ItemCallback<Address>() {
            @Override
            public boolean areItemsTheSame(@NonNull @NotNull Address oldItem, @NonNull @NotNull Address newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull @NotNull Address oldItem, @NonNull @NotNull Address newItem) {
                return false;
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Outside pick mode a tap does nothing; in pick mode the Address goes into the
                // result intent under "ex_address_key" and the screen closes.
                if (fromActivity!=null){
                    Address address = (Address) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("ex_address_key",address);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8,10,8,10));
        // Registering btn_del is what routes its taps to the child-click listener below.
        adapter.addChildClickViewIds(R.id.btn_del);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.btn_del) {
                    // The item is captured now and later removed by value, not by position, so
                    // rows that shift while the request is pending don't cause the wrong row to be
                    // removed.
                    Address item = (Address) adapter.getData().get(position);
                    userViewModel.delAddress(item.getId(), new DefaultCallBack<String>(UserAddressActivity.this) {
                        @Override
                        public void onResponse(SimpleResponse<String, String> response) {
                            super.onResponse(response);
                            if (response.isSucceed()) {
                                adapter.remove(item);
                            }
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so an address added in UserAddressAddActivity appears once that
        // screen finishes.
        userViewModel.getAddressList();
    }

}
