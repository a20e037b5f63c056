/*
 * Sends the check-in requests for SignActivity and publishes config and status results through
 * LiveData. getStatus and getConfig post their parsed replies, while sendSign and sendSetting hand
 * the caller's callback straight to KK, so the activity handles those replies itself.
 */
package com.dalsavel.app.ui.main;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.SignConfig;
import com.dalsavel.app.entity.SignStatus;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.util.HashMap;
import java.util.Map;

public class SignViewModel extends AppViewModel {
    public MutableLiveData<SignConfig> configs = new MutableLiveData<>();
    public MutableLiveData<SignStatus> signStatus = new MutableLiveData<>();
    /**
     * Read once from getUser() when the view model is constructed.
     */
    public User user = getUser();

    public SignViewModel(Application application) {
        super(application);
    }

    public void sendSign(DefaultCallBack callBack) {
        // Passes the inherited paras map as it stands; none of this class's methods add keys to
        // it.
        KK.Get(Repo.Signin, paras, callBack);
    }

    public void getStatus() {
        KK.Get(Repo.SigninStatus, paras, new DefaultCallBack<SignStatus>(null) {
            @Override
            public void onResponse(SimpleResponse<SignStatus, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    signStatus.postValue(response.succeed());
                } else signStatus.postValue(null);
            }
        });
    }

    public void getConfig() {
        KK.Get(Repo.SigninConfig, paras, new DefaultCallBack<SignConfig>(null) {
            @Override
            public void onResponse(SimpleResponse<SignConfig, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    configs.postValue(response.succeed());
                }
            }
        });
    }

    public void sendSetting(int id, DefaultCallBack callBack) {
        // A local map carries only the chosen cell's index as id.
        Map<String, String> paras = new HashMap<>();
        paras.put("id", id + "");
        KK.Post(Repo.SigninSetting, paras, callBack);
    }
}
