/*
 * Shows Flag entries from UserViewModel.myFlags in pages, with a more button and popup menu on
 * each row. listUserFlags(true) serves the first request and each refresh, and
 * listUserFlags(false) serves load-more. A tap on the more button stores the row index in
 * menuListPosition before opening the menu, and onMenuItemClick reads it later to pick the Flag,
 * so the two must run in that order. The menu opens the source article or a member's home page, or
 * deletes the flag after a confirmation dialog.
 */
package com.dalsavel.app.ui.user.self;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityUserMyFlagBinding;
import com.dalsavel.app.entity.Flag;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.adapter.FlagItemAdapter;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;

public class UserMyFlagActivity extends BaseActivity<ActivityUserMyFlagBinding> implements PopupMenu.OnMenuItemClickListener {

    private FlagItemAdapter adapter;
    private UserViewModel viewModel;
    /**
     * Row index set by the child-click listener and read when a menu item or the delete
     * confirmation is handled. It holds only the most recent tap.
     */
    private int menuListPosition;
    @Override
    protected ActivityUserMyFlagBinding onCreateBinding() {
        return ActivityUserMyFlagBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(UserViewModel.class);
        // Appends each page and stops the refresh spinner. hasNext chooses between
        // loadMoreComplete, which allows another onLoadMore, and loadMoreEnd, which stops further
        // loading.
        viewModel.myFlags.observe(this, new Observer<Page<Flag>>() {
            @Override
            public void onChanged(Page<Flag> data) {
                binding.swipeRefresh.setRefreshing(false);
                adapter.addData(data.getData());
                if (data.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter = new FlagItemAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.listUserFlags(false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));

        // Unlike load-more, the first request here passes true, the same as a refresh.
        viewModel.listUserFlags(true);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared first because the observer only appends, so a refresh would otherwise
                // repeat existing rows.
                adapter.setNewInstance(new ArrayList<>());
                viewModel.listUserFlags(true);
            }
        });
        initItemButton();
    }

    private void initItemButton(){
        // btn_more is the only child view registered, so every child click reaching the listener
        // comes from it.
        adapter.addChildClickViewIds(
                R.id.btn_more
        );
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                menuListPosition = position;
                showMenu(view);
            }
        });
    }
    private void showMenu(View view){
        PopupMenu menu = new PopupMenu(this, view);
        menu.inflate(R.menu.flag_menu);
        // The activity itself is the listener, so menu choices go to onMenuItemClick, which relies
        // on menuListPosition being set just before.
        menu.setOnMenuItemClickListener(this);
        menu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Captured before the dialog is shown, so the delete callback removes this Flag object
        // even if the list changes while the request runs.
        Flag flag = adapter.getData().get(menuListPosition);
        if(item.getItemId()==R.id.go_source_article){
            RouterUtils.toArticleDetail(this,flag.getArticle_id());
        }else if (item.getItemId()==R.id.show_user){
            RouterUtils.toUserHomePage(this,flag.getFrom_member_id());
        }else{
            new SweetAlertDialog(this,SweetAlertDialog.WARNING_TYPE)
                    .setContentText("是否删除这条标记?")
                    .setCancelText("否")
                    .setConfirmText("是")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            viewModel.deleteUserFlags(menuListPosition, new DefaultCallBack<String>(UserMyFlagActivity.this){
                                @Override
                                public void onResponse(SimpleResponse<String, String> response) {
                                    super.onResponse(response);
                                    // Rows change only on success, so a failed delete leaves the
                                    // list as it was. notifyDataSetChanged redraws everything
                                    // because the item was removed from the backing list directly.
                                    if (response.isSucceed()) {
                                        adapter.getData().remove(flag);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            // The dialog closes right after the request is sent, without waiting
                            // for its response.
                            sDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();


        }


        // Returning true tells PopupMenu the click was handled.
        return true;
    }
}
