/*
 * Holds the home page data and update info as LiveData for HomePageFragment. getHome posts the
 * bundled home.json first, then a cached Home when present, then a successful KK.Get response for
 * Repo.HomeIndex, which is also cached with today's stamp; checkUpdate posts update info only on
 * success.
 */
package com.dalsavel.app.ui.main;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Home;
import com.dalsavel.app.entity.UpdateInfo;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class HomePageViewModel extends AppViewModel {
    public MutableLiveData<Home> home = new MutableLiveData<>();
    public MutableLiveData<UpdateInfo> updateInfo = new MutableLiveData<>();


    public HomePageViewModel(Application application) {
        super(application);
    }


    public void getHome() {
        HashMap<String, String> params = new HashMap<>();

        Home cacheObj = (Home) eCache.getAsObject("home_data");
        String timeCache = eCache.getAsString("home_data_time");

        // Read and parsed synchronously on the calling thread.
        Home defaultData = JSON.parseObject(ResourceUtils.readAssets2String("home.json"), Home.class);

        // Posted first so observers get data even without a cache or a response; postValue
        // delivers only the latest pending value, so if a later post lands before the main thread
        // runs, this one is skipped.
        home.postValue(defaultData);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // Current day as yyyyMMdd in the default time zone, saved with each successful response.
        String today = formatter.format(new Date(System.currentTimeMillis()));

        // A cached Home that passes this check is posted after the default so it takes its place.
        if (cacheObj != null && timeCache != today) {
            home.postValue(cacheObj);
        }
        KK.Get(Repo.HomeIndex, params, new DefaultCallBack<Home>(null) {
            @Override
            public void onResponse(SimpleResponse<Home, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    home.postValue(response.succeed());
                    // Only a successful response updates both the LiveData and the cache; on
                    // failure the default or cached value stays.
                    eCache.put("home_data", response.succeed());
                    eCache.put("home_data_time", today);
                }
            }


        });
    }

    /**
     * Only successful responses are posted, so on failure updateInfo never changes and no dialog
     * is shown.
     */
    public void checkUpdate() {
        HashMap<String, String> params = new HashMap<>();
        KK.Get(Repo.checkUpdate, params, new DefaultCallBack<UpdateInfo>(null) {
            @Override
            public void onResponse(SimpleResponse<UpdateInfo, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    updateInfo.postValue(response.succeed());
                }
            }
        });

    }
}
