/*
 * Shows one paged message list, whose kind comes from the MessageIndexActivity.MSG_FLAG extra.
 * Pages are loaded through OtherViewModel and shown in a quick adapter with load-more. Each
 * emission of OtherViewModel.messages either replaces the list, for the first page, or appends to
 * it. Tapping a message does one of three things: it requests red-packet data, which opens a
 * RedPacketDialog when it arrives; it opens an article; or, for kinds 0 and 1, it opens a web page
 * for that message. The first load and pull-to-refresh both call getMessages(true), which restarts
 * at page 1.
 */
package com.dalsavel.app.ui.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ActivityMessageBinding;
import com.dalsavel.app.entity.Message;
import com.dalsavel.app.entity.PacketStatus;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.other.WebViewExplorerActivity;
import com.dalsavel.app.ui.user.invit.UserInvitViewModel;
import com.dalsavel.app.ui.user.self.UserPushSettingActivity;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.RedPacketDialog;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity<ActivityMessageBinding> {

    private OtherViewModel otherViewModel;
    private UserInvitViewModel packetViewModel;
    private RedPacketDialog redPacketDialog;

    private MessageAdapter adapter;

    @Override
    protected ActivityMessageBinding onCreateBinding() {
        return ActivityMessageBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate() {
        otherViewModel = getViewModel(OtherViewModel.class);
        packetViewModel = getViewModel(UserInvitViewModel.class);
        // typed must be set before the first getMessages call below, because it chooses the
        // endpoint and the type parameter.
        otherViewModel.typed = getIntent().getIntExtra(MessageIndexActivity.MSG_FLAG, 0);

        otherViewModel.messages.observe(this, new Observer<Page<Message>>() {
            @Override
            public void onChanged(Page<Message> page) {
                binding.swipeRefresh.setRefreshing(false);
                // getMessages increments messagePage right after posting a successful page, so 2
                // here means page 1 was just delivered. The list is emptied first so that a
                // refresh replaces old rows instead of appending to them.
                if (otherViewModel.messagePage == 2) {
                    adapter.setNewInstance(new ArrayList<>());
                }
                adapter.addData(page.getData());
                // hasNext decides whether the adapter keeps offering load-more or shows its
                // end-of-list state.
                if (page.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        otherViewModel.packets.observe(this, new Observer<List<PacketStatus>>() {
            @Override
            public void onChanged(List<PacketStatus> packetStatuses) {
                // A new dialog is built for each emission of packets, which happens after each
                // successful getPackets call.
                redPacketDialog = new RedPacketDialog(MessageActivity.this, packetStatuses, packetViewModel);
                redPacketDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                redPacketDialog.show();
            }
        });

        adapter = new MessageAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passing false keeps messagePage, so the next page number is requested.
                otherViewModel.getMessages(false);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(manager);
        binding.listView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_list_empty);
        binding.listView.addItemDecoration(new SpacesItemDecoration(8, 10, 8, 10));

        binding.toolBar.findViewById(R.id.tv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserPushSettingActivity.class);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Message message = (Message) adapter.getData().get(position);
                // Checks run in order: a packet id wins over an article id, which wins over the
                // web detail. A null or non-positive id counts as absent.
                if (message.getPacket_id() != null && message.getPacket_id() > 0) {
                    otherViewModel.getPackets();

                } else if (message.getArticle_id() != null && message.getArticle_id() > 0) {
                    RouterUtils.toArticleDetail(MessageActivity.this, message.getArticle_id());
                } else {
                    // Kinds other than 0 and 1 with neither id do nothing on tap.
                    if (otherViewModel.typed == 0 || otherViewModel.typed == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("intent key title", "消息详情");
                        // The URL carries the message id, the list kind and the current token as
                        // query parameters, so message.getId() must be non-null.
                        bundle.putString("intent key url", Repo.MsgShow + "?id=" + message.getId().toString() + "&type=" + otherViewModel.typed + "&tk=" + Consts.Token);
                        startActivity(WebViewExplorerActivity.class, bundle);
                    }
                }
            }
        });

        otherViewModel.getMessages(true);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                otherViewModel.getMessages(true);
            }
        });
    }

    /**
     * Binds item_view_message rows. Implementing LoadMoreModule is what lets getLoadMoreModule be
     * used on this adapter.
     */
    private static class MessageAdapter extends BaseQuickAdapter<Message,
            BaseViewHolder> implements LoadMoreModule {

        public MessageAdapter() {
            super(R.layout.item_view_message);
            setEmptyView(R.layout.view_list_empty);
        }

        @Override
        protected void convert(BaseViewHolder helper, Message msg) {
            TextView subjectLbl = helper.getView(R.id.msg_subject);
            TextView contentLbl = helper.getView(R.id.msg_content);
            TextView createTimeLbl = helper.getView(R.id.create_time);

            subjectLbl.setText(msg.getSubject());
            contentLbl.setText(msg.getContent());
            createTimeLbl.setText(msg.getCreate_time());
            // New messages get a dot to the left of the subject. setBounds is required because
            // setCompoundDrawables draws nothing for a drawable without bounds.
            if (msg.getIs_new()) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_message_dot);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                subjectLbl.setCompoundDrawables(drawable, null, null, null);
            } else {
                // Rows are recycled, so the dot must be cleared explicitly or a read message could
                // show the dot of an earlier new one.
                subjectLbl.setCompoundDrawables(null, null, null, null);
            }
        }
    }

}
