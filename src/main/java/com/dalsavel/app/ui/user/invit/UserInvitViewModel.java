/*
 * Loads invitation reward data through KK.Get requests and publishes each successful result on its
 * own LiveData field. listInvit pages through the reward list using the page counter, while
 * getStatus and getPackets fetch single snapshots. openPacket reports its result to a listener the
 * caller passes in, not to LiveData. Every request uses the inherited paras map, so whatever was
 * last put into it is what the next request sends.
 */
package com.dalsavel.app.ui.user.invit;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.InvitStatus;
import com.dalsavel.app.entity.Packet;
import com.dalsavel.app.entity.PacketStatus;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.util.List;

public class UserInvitViewModel extends AppViewModel {


    /**
     * Receives each successfully loaded reward page, or null when a list request fails, so
     * observers must handle null.
     */
    public MutableLiveData<Page<Packet>> data = new MutableLiveData<>();

    public MutableLiveData<InvitStatus> status = new MutableLiveData<>();

    public MutableLiveData<List<PacketStatus>> packets = new MutableLiveData<>();
    public MutableLiveData<String> beanValue = new MutableLiveData<>();

    /**
     * Next page number to request. It starts at 1 and only advances after a successful response,
     * so a failed load asks for the same page again.
     */
    private Integer page = 1;


    public UserInvitViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * With isRefresh true the counter resets: a refresh sends page=1 and, on success, leaves page
     * at 2 for the next non-refresh call.
     */
    public void listInvit(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        paras.clear();
        paras.put("page", page + "");
        KK.Get(Repo.RewardLists, paras, new DefaultCallBack<Page<Packet>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<Packet>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    data.postValue(response.succeed());
                    page++;
                } else data.postValue(null);
            }
        });

    }

    /**
     * paras is passed without clearing, so entries left by an earlier call on this view model go
     * along with this request.
     */
    public void getStatus() {
        KK.Get(Repo.RewardStatus, paras, new DefaultCallBack<InvitStatus>(null) {
            @Override
            public void onResponse(SimpleResponse<InvitStatus, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    status.postValue(response.succeed());
                }
            }
        });
    }

    /**
     * Returns without making a request or updating any LiveData when Consts.Token is null or
     * empty.
     */
    public void getPackets() {
        if ("".equals(Consts.Token) || Consts.Token == null) {
            return;
        }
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

    /**
     * Uses the same token guard as getPackets. The listener is called only on success, with the
     * response string, and never on failure.
     */
    public void openPacket(String id, onCallBackListener listener) {
        if ("".equals(Consts.Token) || Consts.Token == null) {
            return;
        }
        paras.clear();
        paras.put("id", id);
        KK.Get(Repo.RewardOpen, paras, new DefaultCallBack<String>(null) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    listener.OnCallback(response.succeed());
                }
            }
        });
    }

    /**
     * Receives the success string from openPacket.
     */
    public  interface onCallBackListener{
        void OnCallback(String value);
    }
}
