/*
 * Fetches the unread-message count and today's sign-in status over HTTP and publishes them as
 * LiveData for the navigation fragment. Both requests are skipped while Consts.Token is null, so a
 * logged-out user leaves both values unset.
 */
package com.dalsavel.app.ui.main.nav;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.SignStatus;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.util.HashMap;

public class PublicNavViewModel extends AppViewModel {
    /**
     * Both fields are written with postValue from the network callbacks, so an update may come
     * from a background thread.
     */
    public MutableLiveData<Integer> msgCount = new MutableLiveData<>();
    public MutableLiveData<SignStatus> signStatus = new MutableLiveData<>();
    public PublicNavViewModel(Application application) {
        super(application);
    }

    public void getMsgCount(){
        if(Consts.Token==null)return;
        HashMap<String,String>map=new HashMap<>();
        KK.Get(Repo.MsgCount, map, new DefaultCallBack<String>(null) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if(response.isSucceed()){
                    // The body is parsed as a decimal integer; for example "3" posts 3. A failed
                    // response posts nothing and keeps the last value.
                    msgCount.postValue(Integer.parseInt(response.succeed()));
                }
            }
        });
    }

    public void getStatus(){
        if(Consts.Token==null)return;
        KK.Get(Repo.SigninStatus, paras, new DefaultCallBack<SignStatus>(null) {
            @Override
            public void onResponse(SimpleResponse<SignStatus, String> response) {
                super.onResponse(response);
                if(response.isSucceed()){
                    // A successful SignStatus is posted as-is, and the fragment ignores a null
                    // value.
                    signStatus.postValue(response.succeed());
                }
            }
        });
    }

}
