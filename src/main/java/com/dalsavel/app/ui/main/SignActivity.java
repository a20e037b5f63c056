/*
 * Check-in screen: shows the reward grid, the running check-in total split into three digit boxes,
 * and a button that checks in for today. initAdapter builds a two-column grid, subscribes to
 * SignViewModel's configs and signStatus, shows a blocking progress dialog and then requests both.
 * The first status result closes the dialog and, if not null, reveals the main panel. Tapping a
 * grid cell posts that cell's position as a setting. A successful check-in re-requests config and
 * status so the grid and counters refresh.
 */
package com.dalsavel.app.ui.main;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivitySignBinding;
import com.dalsavel.app.entity.SignConfig;
import com.dalsavel.app.entity.SignItem;
import com.dalsavel.app.entity.SignStatus;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.adapter.SignAdapter;
import com.dalsavel.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends BaseActivity<ActivitySignBinding> {

    private SignViewModel viewModel;
    private SignAdapter adapter;

    @Override
    protected ActivitySignBinding onCreateBinding() {
        return ActivitySignBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        initAdapter();
    }

    private void initAdapter() {
        viewModel = getViewModel(SignViewModel.class);
        adapter = new SignAdapter();

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSign();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped cell's position is sent as the setting id. The result appears only as
                // a toast, with the server's failure text on error.
                viewModel.sendSetting(position, new DefaultCallBack<String>(null) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        super.onResponse(response);
                        if (response.isSucceed()) {
                            ToastUtils.showShort("设置成功");
                        } else
                            ToastUtils.showShort(response.failed());
                    }
                });
            }
        });
        viewModel.configs.observe(this, new Observer<SignConfig>() {
            @Override
            public void onChanged(SignConfig signConfig) {
                binding.signTip.setText(signConfig.getTip());
                List<SignItem> items = new ArrayList<>();
                // Configs and statuses are paired by index, so item i combines configs[i] and
                // status[i]; the status list is read at every config index.
                for (int i = 0; i < signConfig.getConfigs().size(); i++) {
                    SignItem item = new SignItem(i, signConfig.getConfigs().get(i), signConfig.getStatus().get(i));
                    items.add(item);
                }
                adapter.setNewData(items);
                adapter.notifyDataSetChanged();
            }
        });
        // The dialog cannot be cancelled by back or outside taps, so it stays until the signStatus
        // observer dismisses it.
        SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        dialog.setTitleText("加载中");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        viewModel.signStatus.observe(this, new Observer<SignStatus>() {
            @Override
            public void onChanged(SignStatus signStatus) {
                // Dismissal comes before the null check, so a failed status request, posted as
                // null, still closes the dialog but leaves the main panel hidden.
                dialog.dismiss();
                if (signStatus == null) return;
                binding.main.setVisibility(View.VISIBLE);
                binding.userTotalSign.setText("累计打卡" + signStatus.getTotal() + "天");
                // The button's selected state doubles as the "already signed" flag that toSign
                // checks.
                if (signStatus.getToday_is_sign()) {
                    binding.btnSign.setText("今日已签到");
                    binding.btnSign.setSelected(true);
                } else
                    binding.btnSign.setText("立即打卡");
                // Splits the total into display digits: 237 gives 2, 3, 7 and 45 gives 0, 4, 5. A
                // total of 1000 or more keeps every leading digit in the hundreds box, so 1234
                // shows 12, 3, 4.
                int total = signStatus.getTotal();
                int bai = 0;
                int shi = 0;
                int ge = 0;
                if (total >= 100) {
                    bai = total / 100;
                    total = total % 100;

                }
                if (total >= 10) {
                    shi = total / 10;
                    total = total % 10;
                }
                ge = total;
                binding.dayBai.setText("" + bai);
                binding.dayShi.setText("" + shi);
                binding.dayGe.setText("" + ge);
            }
        });
        // Both requests are sent after the observers are registered, and their replies arrive
        // asynchronously.
        viewModel.getConfig();
        viewModel.getStatus();

        //初始化用户信息
        binding.userNickname.setText(viewModel.getUser().getNickname());
        // The nickname and avatar come from the stored user: the nickname through getUser() now,
        // the avatar through the view model's user field, read when the view model was created.
        Glide.with(this).load(viewModel.user.getAvatar()).into(binding.userAvatar);
    }

    private void toSign() {
        // A selected button means today's check-in is done, so only a toast is shown and no
        // request is sent.
        if (binding.btnSign.isSelected()) {
            ToastUtils.showShort("今日已签到");
            return;
        }
        viewModel.sendSign(new DefaultCallBack<String>(null) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    ToastUtils.showShort("签到成功");
                    // Refetching both updates the grid and the digit boxes. The progress dialog is
                    // already dismissed, so this refresh shows no spinner.
                    viewModel.getConfig();
                    viewModel.getStatus();
                }
            }
        });

    }
}
