/*
 * Holds the profile page's LiveData and the network calls that fill it; user, dailyTask,
 * updateInfo and msgCount are posted from KK request callbacks, so observers see results only once
 * replies arrive. initUserData first publishes the user cached in eCache; then, when a token
 * exists, getUserInfo replaces it with the server copy and stores it through setUser. getUserInfo
 * and userTask clear and reuse the inherited paras map, while the other requests build their own
 * map. getMsgCount and executeTask return early, and initUserData skips the refresh, when
 * Consts.Token is null.
 */
package com.dalsavel.app.ui.main;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.entity.DailyTask;
import com.dalsavel.app.entity.SubCategory;
import com.dalsavel.app.entity.TaskEvent;
import com.dalsavel.app.entity.UpdateInfo;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfViewModel extends AppViewModel {

    public SelfViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<User> user = new MutableLiveData<>();
    public MutableLiveData<DailyTask> dailyTask = new MutableLiveData<>();
    public MutableLiveData<UpdateInfo> updateInfo = new MutableLiveData<>();
    public MutableLiveData<Integer> msgCount = new MutableLiveData<>();

    public void getMsgCount() {
        if (Consts.Token == null) return;
        HashMap<String, String> paras = new HashMap<>();
        KK.Get(Repo.MsgCount, paras, new DefaultCallBack<String>(null) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    // The reply body is a string parsed as an int, so "5" becomes a count of 5.
                    msgCount.postValue(Integer.parseInt(response.succeed()));
                }
            }
        });
    }


    /*初始化用户信息*/
    public void initUserData() {
        // setValue delivers at once and must run on the main thread, as it does when called from
        // onResume. An empty cache yields null, which the fragment turns into a trip to login.
        User u = (User) eCache.getAsObject("user");
        user.setValue(u);
        if (Consts.Token != null)
            getUserInfo();
    }

    public void getUserInfo() {
        // The shared map is cleared so keys left by earlier calls are not sent; member_id is added
        // only when a stored user exists.
        paras.clear();
        if (getUser() != null)
            paras.put("member_id", getUser().getId() + "");
        KK.Get(Repo.UserInfo, paras, new DefaultCallBack<User>(null) {
            @Override
            public void onResponse(SimpleResponse<User, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    // The server's user gets the token of the currently stored user before
                    // replacing it, so the token carries over to the new object.
                    response.succeed().setToken(getUser().getToken());
                    setUser(response.succeed());
                    user.postValue(response.succeed());
                }
            }
        });
    }

    public String getSelectedCateName() {
        // Searches the cached category tree for the grade id, checking each top-level category and
        // then its sub list. The first match's name is returned, or null when none matches: grade
        // 12 with a sub-category of id 12 under category 1 returns that sub-category's name.
        List<Category> categories = (List<Category>) eCache.getAsObject("category_key");
        int id = getGrade();
        for (Category c : categories) {
            if (c.getId().intValue() == id) {
                return c.getCatname();
            }
            for (SubCategory sc : c.getLists()) {
                if (sc.getId().intValue() == id) {
                    return sc.getCatname();
                }
            }
        }
        return null;
    }

    /*用户任务*/
    public void userTask() {
        // No parameters are needed, and clearing stops keys left by getUserInfo from being sent.
        paras.clear();
        KK.Get(Repo.UserTask, paras, new DefaultCallBack<DailyTask>(null) {
            @Override
            public void onResponse(SimpleResponse<DailyTask, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    dailyTask.postValue(response.succeed());
                }
            }
        });
    }

    /*执行任务*/
    public void executeTask(TaskEvent taskEvent) {
        if (Consts.Token == null)
            return;
        // A local map leaves the shared paras untouched; the event's type is sent under "event".
        Map<String, String> paras = new HashMap<>();
        paras.put("event", taskEvent.getType());
        KK.Post(Repo.ExecuteTask, paras, new DefaultCallBack<String>(null) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
            }
        });
    }

    /*封号*/
    public void userKill(int kill_time, Context context) {
        // The endpoint follows the current kill_time: a positive value calls UserUnKill, zero or
        // less calls UserKill.
        String url = Repo.UserKill;
        if (kill_time > 0)
            url = Repo.UserUnKill;
        HashMap<String, String> paras = new HashMap<>();
        KK.Get(url, paras, new DefaultCallBack<String>(context) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    User current = user.getValue();
                    // On success the local state is flipped and posted without a refetch:
                    // kill_time 5 becomes 0, and 0 becomes 1.
                    current.setKill_time(kill_time > 0 ? 0 : 1);
                    user.postValue(current);
                }
            }
        });
    }

    public void userUnKill(DefaultCallBack callBack) {

    }

    /*检查版本更新*/
    public void checkUpdate() {
        HashMap<String, String> paras = new HashMap<>();
        // Only a successful reply is published; on failure updateInfo keeps its previous value.
        KK.Get(Repo.checkUpdate, paras, new DefaultCallBack<UpdateInfo>(null) {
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
