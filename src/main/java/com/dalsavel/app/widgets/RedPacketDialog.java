package com.dalsavel.app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dalsavel.app.databinding.DialogRedpacketBinding;
import com.dalsavel.app.entity.PacketStatus;
import com.dalsavel.app.ui.user.invit.UserInvitIndexActivity;
import com.dalsavel.app.ui.user.invit.UserInvitViewModel;

import java.util.List;

/**
 * The user's red packets, one at a time (dialog_redpacket): v_main shows a packet (title_lbl, content_lbl) and
 * btn_open opens it (UserInvitViewModel.openPacket); v_result then shows the beans won (beans_lbl) and btn_submit
 * goes to the next unopened packet. With no packet at all new_user invites to earn some; once all are opened
 * no_more does.
 * Both invite buttons open UserInvitIndexActivity; btn_close closes.
 */
public class RedPacketDialog extends Dialog {

    private final DialogRedpacketBinding binding;
    private final List<PacketStatus> packets;
    private final UserInvitViewModel viewModel;
    /**
     * Index of the packet shown. It passes the end once every packet is opened.
     */
    private int index;

    public RedPacketDialog(Context context, List<PacketStatus> packets, UserInvitViewModel viewModel) {
        super(context);
        this.packets = packets;
        this.viewModel = viewModel;
        // Must come before setContentView, or requesting the feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogRedpacketBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View.OnClickListener invite = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), UserInvitIndexActivity.class));
                dismiss();
            }
        };
        binding.btnInvit1.setOnClickListener(invite);
        binding.btnInvit2.setOnClickListener(invite);
        binding.btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps past the packet just opened. showCurrent then skips any others already
                // opened.
                index++;
                showCurrent();
            }
        });

        // Only an empty list shows new_user. Otherwise the first unopened packet is shown, or
        // no_more if there is none.
        if (packets.isEmpty()) {
            show(binding.newUser);
        } else {
            showCurrent();
        }
    }

    /* the packet at index, or the next one not opened yet (status 1 = opened) */
    private void showCurrent() {
        // Comparing with Integer.valueOf(1) never unboxes the status, so a null status counts as
        // unopened.
        while (index < packets.size() && Integer.valueOf(1).equals(packets.get(index).getStatus())) {
            index++;
        }
        if (index >= packets.size()) {
            show(binding.noMore);
            return;
        }
        PacketStatus packet = packets.get(index);
        binding.titleLbl.setText(packet.getTitle());
        binding.contentLbl.setText(packet.getContent());
        show(binding.vMain);
    }

    private void open() {
        // The packet id is sent as a string. v_result shows only once the callback runs.
        viewModel.openPacket(String.valueOf(packets.get(index).getId()), new UserInvitViewModel.onCallBackListener() {
            @Override
            public void OnCallback(String value) {
                binding.beansLbl.setText(value + "作文豆");
                show(binding.vResult);
            }
        });
    }

    /* shows one of the four states */
    private void show(View state) {
        // Exactly one of the four state views is visible at a time.
        binding.vMain.setVisibility(state == binding.vMain ? View.VISIBLE : View.GONE);
        binding.vResult.setVisibility(state == binding.vResult ? View.VISIBLE : View.GONE);
        binding.newUser.setVisibility(state == binding.newUser ? View.VISIBLE : View.GONE);
        binding.noMore.setVisibility(state == binding.noMore ? View.VISIBLE : View.GONE);
    }
}
