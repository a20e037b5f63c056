/*
 * Shows the message center: four categories (notice, system, like, comment), each with its latest
 * content and unread count taken from OtherViewModel.status. getMessageStatus runs on start and on
 * pull-to-refresh. Each emission stops the spinner, shows the main view and rewrites every label.
 * Tapping a category sets its count to zero in the held MessageStatus and reposts it so the badge
 * hides. It then opens MessageActivity with kind 0 to 3 in the MSG_FLAG extra.
 */
package com.dalsavel.app.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityMessageIndexBinding;
import com.dalsavel.app.entity.MessageStatus;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.user.self.UserPushSettingActivity;

/**
 * 消息中心
 */
public class MessageIndexActivity extends BaseActivity<ActivityMessageIndexBinding> {
    /**
     * Extra key that MessageActivity reads to choose which list to load.
     */
    public static final String MSG_FLAG = "msg_flag";

    private OtherViewModel otherViewModel;

    @Override
    protected ActivityMessageIndexBinding onCreateBinding() {
        return ActivityMessageIndexBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        otherViewModel = getViewModel(OtherViewModel.class);

        binding.toolBar.findViewById(R.id.tv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserPushSettingActivity.class);
            }
        });

        // The observer is registered before the first fetch, so the initial result is not missed.
        otherViewModel.status.observe(this, new Observer<MessageStatus>() {
            @Override
            public void onChanged(MessageStatus messageStatus) {
                binding.swipeRefresh.setRefreshing(false);
                // No other code in this class shows vMain, so the main view appears only after the
                // first successful status arrives.
                binding.vMain.setVisibility(View.VISIBLE);

                binding.noticeContentLbl.setText(messageStatus.getNotice_content());
                binding.sysContentLbl.setText(messageStatus.getSys_content());
                binding.likeContentLbl.setText(messageStatus.getLike_content());
                binding.commentContentLbl.setText(messageStatus.getComment_content());

                // The counts are Integer objects and must be non-null for toString to work.
                binding.noticeCountLbl.setText(messageStatus.getNotice().toString());
                binding.sysCountLbl.setText(messageStatus.getSys().toString());
                binding.likeCountLbl.setText(messageStatus.getLike().toString());
                binding.commentCountLbl.setText(messageStatus.getComment().toString());

                // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not
                // shift when a count drops to zero.
                if (messageStatus.getNotice() == 0) {
                    binding.noticeCountLbl.setVisibility(View.INVISIBLE);
                } else {
                    binding.noticeCountLbl.setVisibility(View.VISIBLE);
                }
                if (messageStatus.getSys() == 0) {
                    binding.sysCountLbl.setVisibility(View.INVISIBLE);
                } else {
                    binding.sysCountLbl.setVisibility(View.VISIBLE);
                }
                if (messageStatus.getLike() == 0) {
                    binding.likeCountLbl.setVisibility(View.INVISIBLE);
                } else {
                    binding.likeCountLbl.setVisibility(View.VISIBLE);
                }
                if (messageStatus.getComment() == 0) {
                    binding.commentCountLbl.setVisibility(View.INVISIBLE);
                } else {
                    binding.commentCountLbl.setVisibility(View.VISIBLE);
                }
            }
        });
        otherViewModel.getMessageStatus();

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                otherViewModel.getMessageStatus();
            }
        });

        binding.vNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This relies on status already holding a value, which it does only after a
                // successful getMessageStatus. Only the local copy changes; the server is not
                // told.
                otherViewModel.status.getValue().setNotice(0);
                // Reposting the same mutated object triggers the observer again, so the badge
                // hides without a new request.
                otherViewModel.status.postValue(otherViewModel.status.getValue());
                // Kind 0 makes MessageActivity load from the MsgGroup endpoint instead of
                // MsgLists.
                gotoList(0);
            }
        });
        binding.vSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherViewModel.status.getValue().setSys(0);
                otherViewModel.status.postValue(otherViewModel.status.getValue());
                gotoList(1);
            }
        });
        binding.vLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherViewModel.status.getValue().setLike(0);
                otherViewModel.status.postValue(otherViewModel.status.getValue());
                gotoList(2);
            }
        });
        binding.vComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherViewModel.status.getValue().setComment(0);
                otherViewModel.status.postValue(otherViewModel.status.getValue());
                gotoList(3);
            }
        });
    }

    /**
     * typed 0 opens the grouped list. 1 to 3 use MsgLists with type typed-1; for example, like (2)
     * sends type=1.
     */
    public void gotoList(Integer typed) {
        Intent intent = new Intent(this, MessageActivity.class);
        intent.putExtra(MSG_FLAG, typed);
        startActivity(intent);
    }
}
