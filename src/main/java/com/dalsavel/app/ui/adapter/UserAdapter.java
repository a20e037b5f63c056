/*
 * Lists users with an avatar, a nickname, an optional fan count and a follow button whose label
 * and selected state follow is_follow. The constructor's mode decides the labels, which id a
 * follow request targets and whether the fan count is shown. Tapping the button sends a follow or
 * unfollow request; on success the adapter flips the local flag and redraws the list.
 */
package com.dalsavel.app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.entity.SearchUser;
import com.dalsavel.app.net.Api;
import com.dalsavel.app.net.DefaultCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder> implements LoadMoreModule, OnItemChildClickListener {

    private int from = 0;

    //    items 中的小 view 点击和长按事件，需要在 adapter 中调用 addChildClickViewIds 和 addChildLongClickViewIds

    public UserAdapter(int from) {
        // The mode is fixed for the adapter's life: 0 and 3 show fan counts, and 1 uses
        // mutual-follow labels and fills in a missing follow flag from is_reply.
        super(R.layout.item_list_user);
        this.from = from;
        addChildClickViewIds(R.id.btn_flow);
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchUser item) {
        CircleImageView userAvatar = holder.getView(R.id.user_avatar);
        Glide.with(getContext()).load(item.getAvatar()).into(userAvatar);
        TextView userNickname = holder.getView(R.id.user_nickname);
        TextView totalFans = holder.getView(R.id.total_fans);
        Button btnFlow = holder.getView(R.id.btn_flow);
        userNickname.setText(item.getNickname());

        if (from == 0 || from == 3) {
            totalFans.setText("粉丝 " + item.getTotal_fans());
        } else {
            totalFans.setVisibility(View.GONE);
        }
        // In mode 1 a null follow flag is derived once from is_reply and stored on the item; for
        // example, is_reply 1 gives true. Other modes need is_follow already set, since it is
        // unboxed below.
        if (from == 1 && item.getIs_follow() == null) {
            item.setIs_follow(item.getIs_reply() != 0);
        }

        if (item.getIs_follow()) {
            btnFlow.setSelected(item.getIs_follow());
            if (from == 1) {
                btnFlow.setText("互相关注");
            } else {
                btnFlow.setText("取消关注");
            }
        } else {
            btnFlow.setSelected(item.getIs_follow());
            if (from == 1) {
                btnFlow.setText("回关");
            } else {
                btnFlow.setText("关注");
            }
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        SearchUser item = this.getData().get(position);
        if (view.getId() == R.id.btn_flow) {
            Integer user_id = item.getId();
            // Modes 1, 2 and 3 target member_id, while mode 0 targets the user id. The action is 1
            // to follow and 0 to unfollow, based on the current flag.
            Api.fanSet(from == 1 || from == 2 || from == 3 ? item.getMember_id() + "" : user_id + "", !item.getIs_follow() ? 1 : 0, new DefaultCallBack<String>(getContext()) {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    super.onResponse(response);
                    if (response.isSucceed()) {
                        item.setIs_follow(!item.getIs_follow());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
