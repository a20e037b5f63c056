/*
 * Holds message-center state as LiveData: a paged message list, the per-category unread status and
 * red-packet data. Each is filled by an asynchronous GET whose success result is posted. Every
 * request clears the inherited paras before adding its own parameters. The paging fields
 * messagePage and typed are set by the caller and read when getMessages builds its request.
 */
package com.dalsavel.app.ui.main;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Message;
import com.dalsavel.app.entity.MessageStatus;
import com.dalsavel.app.entity.PacketStatus;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.util.List;

public class OtherViewModel extends AppViewModel {
    public MutableLiveData<Page<Message>> messages = new MutableLiveData<>();
    public MutableLiveData<MessageStatus> status = new MutableLiveData<>();
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful
     * response.
     */
    public int messagePage = 1;
    /**
     * 0 selects the grouped list from MsgGroup. A value above 0 selects MsgLists with type
     * typed-1.
     */
    public int typed = 0;
    public MutableLiveData<List<PacketStatus>> packets = new MutableLiveData<>();

    public OtherViewModel(Application application) {
        super(application);
    }

    public void getPackets() {
        // Without a token no request is made, and packets keeps its previous value.
        if (Consts.Token != null && !Consts.Token.isEmpty()) {
            paras.clear();
            KK.Get(Repo.RewardPacket, paras, new DefaultCallBack<List<PacketStatus>>(null) {
                @Override
                public void onResponse(SimpleResponse<List<PacketStatus>, String> response) {
                    super.onResponse(response);
                    if (response.isSucceed()) {
                        packets.postValue(response.succeed());
                    }
                }
            });
        }

    }

    public void getMessages(boolean refresh) {
        if (refresh) {
            messagePage = 1;
        }
        paras.clear();
        paras.put("page", messagePage + "");
        String uri = Repo.MsgGroup;
        if (typed > 0) {
            // For example, typed 3 sends type=2.
            paras.put("type", typed - 1 + "");
            uri = Repo.MsgLists;
        }
        KK.Get(uri, paras, new DefaultCallBack<Page<Message>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<Message>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    messages.postValue(response.succeed());
                    // Incremented only on success, so a failed load retries the same page next
                    // time.
                    messagePage++;
                }
            }
        });
    }

    public void getMessageStatus() {
        paras.clear();
        KK.Get(Repo.MsgStatus, paras, new DefaultCallBack<MessageStatus>(null) {
            @Override
            public void onResponse(SimpleResponse<MessageStatus, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    status.postValue(response.succeed());
                }
            }
        });
    }
}
