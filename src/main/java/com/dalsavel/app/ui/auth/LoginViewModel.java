/*
 * Runs the sign-in and account-link requests: each request method fills the shared paras map,
 * sends it through KK, and on success updates the stored user through setUser and the user
 * LiveData. Phone-code login, one-key login and third-party login all attach the value of
 * inviterId, which matchInviter fills asynchronously, so the inviter is only sent if that reply
 * arrived first. The login-agreement flag lives in eCache under one key and is mirrored into
 * loginAgree. pushBind registers the device's push id together with an MD5 signature over its
 * fields.
 */
package com.dalsavel.app.ui.auth;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.AppUtils;
import com.xuexiang.xaop.util.MD5Utils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.ThirdLoginType;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.entity.view.OptResult;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;
import com.dalsavel.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class LoginViewModel extends AppViewModel {

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }
    public MutableLiveData<Boolean> isOneKeyLogin = new MutableLiveData<>();
    public MutableLiveData<User> user = new MutableLiveData<>();
    public MutableLiveData<OptResult> optResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginAgree = new MutableLiveData<>();
    /**
     * Filled by matchInviter; until that reply is posted its value is null, and the login requests
     * send that null under invit.
     */
    public MutableLiveData<String> inviterId = new MutableLiveData<>();

    /**
     * Logs in with a phone number and verification code; on success the returned user is stored
     * first and then pushed to observers.
     */
    public void login(Context context, String username, String code) {
                // paras is reused by most methods here, so it is cleared first to drop keys such
                // as token or openid left by an earlier request.
                paras.clear();
                paras.put("mobile",username);
                paras.put("code",code);
                paras.put("invit",inviterId.getValue());
                KK.Post(Repo.UserLogin,paras,new DefaultCallBack<User>(context){
                    @Override
                    public void onResponse(SimpleResponse<User, String> response) {
                        super.onResponse(response);
                        if(response.isSucceed()){
                            setUser(response.succeed());
                            user.setValue(response.succeed());
                        }
                    }
                });
    }

    /**
     * Asks the server for an inviter matched to this device model; fp only sets the search flag:
     * exactly " " sends "true", and anything else, null included, sends "false".
     */
    public void matchInviter(Context context,String fp){
        paras.clear();
        paras.put("device", Build.MODEL);
        paras.put("search"," ".equals(fp)?"true":"false");
        KK.Post(Repo.MatchMatch,paras,new DefaultCallBack<String>(context){
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if(response.isSucceed()){
                    // postValue hands the value to the main thread, so observers see it even if
                    // the callback runs elsewhere.
                    inviterId.postValue(response.succeed());
                }
            }
        });
    }

    /**
     * Publishes the stored agreement flag, treating a missing entry as false.
     */
    public void initLoginAgree(){
        Boolean agree = (Boolean) eCache.getAsObject("login agreement");
        if(agree==null) agree = false;
        else agree = agree.booleanValue();
        loginAgree.postValue(agree);
    }

    /**
     * Same read as initLoginAgree but returned directly, without waiting for a LiveData update.
     */
    public boolean getLoginAgree(){
        Boolean agree = (Boolean) eCache.getAsObject("login agreement");
        if(agree==null) agree = false;
        else agree = agree.booleanValue();
        return agree;
    }

    /**
     * Persists the choice before posting it, so a later getLoginAgree sees it even before
     * observers run.
     */
    public void setLoginAgree(Boolean v) {
        eCache.put("login agreement", v);
        loginAgree.postValue(v);
    }

    /**
     * Requests a verification code using its own map instead of paras, and passes the caller's
     * callback straight to KK, so the caller handles the result.
     */
    public void sendYZM(Context context, String tel, DefaultCallBack callBack) {
        Map<String,String> paras = new HashMap<>();
        paras.put("mobile",tel);
        KK.Post(Repo.UserSend,paras,callBack);
    }

    /**
     * Exchanges a one-key login token with a GET request; success is handled exactly as in login.
     */
    public void oneKeyLogin(Context context, String token) {
        paras.clear();
        paras.put("token",token);
        paras.put("invit",inviterId.getValue());
        KK.Get(Repo.UserAtauth,paras,new DefaultCallBack<User>(context){
            @Override
            public void onResponse(SimpleResponse<User, String> response) {
                super.onResponse(response);
                if(response.isSucceed()){
                    setUser(response.succeed());
                    user.setValue(response.succeed());
                }
            }
        });
    }

    /**
     * Third-party login with the platform's access token and openid; type.getType() selects the
     * platform on the server side.
     */
    public void userThirdLogin(Context context, ThirdLoginType type, String accesstoken, String openid) {
        paras.clear();
        paras.put("type",type.getType());
        paras.put("accesstoken",accesstoken);
        paras.put("openid",openid);
        paras.put("invit",inviterId.getValue());
        KK.Get(Repo.UserThirdLogin,paras,new DefaultCallBack<User>(context){
            @Override
            public void onResponse(SimpleResponse<User, String> response) {
                super.onResponse(response);
                if(response.isSucceed()){
                    setUser(response.succeed());
                    user.setValue(response.succeed());
                }
            }
        });
    }

    /**
     * Links a third-party account to the signed-in user through the same UserThirdLogin endpoint
     * but without invit; the reply is a plain string, so only the local bind flag changes.
     */
    public void userThirdLoginBind(Context context, ThirdLoginType type, String accesstoken, String openid) {
        paras.clear();
        paras.put("type",type.getType());
        paras.put("accesstoken",accesstoken);
        paras.put("openid",openid);
        KK.Get(Repo.UserThirdLogin,paras,new DefaultCallBack<String>(context){
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if(response.isSucceed()){
                    // Edits the stored user in place and stores it again: QQ sets is_bind_qq, and
                    // every other type sets is_bind_wx.
                    User u = getUser();
                    if(type==ThirdLoginType.QQ){
                        u.setIs_bind_qq(true);
                        setUser(u);
                        user.postValue(u);
                    }
                    else{
                        u.setIs_bind_wx(true);
                        setUser(u);
                        user.postValue(u);
                    }
                }
            }
        });
    }

    /**
     * Unlinks a third-party account; on success it clears the matching bind flag, with the same
     * QQ-or-else split as the bind call.
     */
    public void userUnBind(Context context, ThirdLoginType type) {
        paras.clear();
        paras.put("type",type.getType());
        KK.Get(Repo.UserThirdUnbind,paras,new DefaultCallBack<String>(context){
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if(response.isSucceed()){
                    User u = getUser();
                    if(type==ThirdLoginType.QQ){
                        u.setIs_bind_qq(false);
                        setUser(u);
                        user.postValue(u);
                    }
                    else{
                        u.setIs_bind_wx(false);
                        setUser(u);
                        user.postValue(u);
                    }
                }
            }
        });
    }

    /**
     * Registers this device's push id with platform fixed to "0"; the callback has no context and
     * does nothing beyond the default handling.
     */
    public void pushBind(){
        paras.clear();
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        String deviceid = pushService.getDeviceId();
        String platform = "0";
        String brand = Build.BRAND;  //品牌
        String name = Utils.getDeviceName();  //设备名称
        String version = AppUtils.getAppVersionName();
        String model = Build.MODEL;
        String ver = Build.VERSION.RELEASE;
        // Signature input: the values are joined in this exact order and the fixed salt string is
        // appended, so reordering or adding a field changes the MD5 sent as sn.
        String str = deviceid + platform + brand + name + model + ver + version + "YOUR_SIGN_SALT";

        paras.put("device_id",deviceid);
        paras.put("platform",platform);
        paras.put("brand",brand);
        paras.put("name",name);
        // Build.MODEL and Build.VERSION.RELEASE equal model and ver above, so the sent fields
        // match the hashed string.
        paras.put("model",Build.MODEL);
        paras.put("version",Build.VERSION.RELEASE);
        paras.put("app_version",version);
        paras.put("sn", MD5Utils.encode(str));
        KK.Post(Repo.UserPushBind,paras,new DefaultCallBack<String>(null){
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);

            }
        });
    }
}
