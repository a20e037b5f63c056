/*
 * Hosts the main screen: a ViewPager2 with three fragment pages (home, unit, user center) that
 * only the bottom navigation switches, since swiping is off. The user center and publish tabs go
 * through methods marked @Intercept(UserPermission.LOGIN), and publishing opens a separate
 * activity instead of a page. On creation the activity registers with EventBus, registers for push
 * and asks MainViewModel to refresh categories. onDestroy unregisters from EventBus.
 */
package com.dalsavel.app.ui.main;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

import androidx.core.app.NotificationCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.xuexiang.xaop.annotation.Intercept;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.databinding.AcitivityMainBinding;
import com.dalsavel.app.events.NotifyEvent;
import com.dalsavel.app.events.TaskGoToEvent;
import com.dalsavel.app.events.UserPermission;
import com.dalsavel.app.utils.AopUtils;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.base.VPStateAdapter;
import com.dalsavel.app.ui.user.self.UserMyArticleSCActivity;
import com.dalsavel.app.ui.user.self.UserViewModel;

import org.aspectj.runtime.internal.AroundClosure;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<AcitivityMainBinding> {
    VPStateAdapter adapter;
    private UserViewModel userViewModel;
    private MainViewModel mainViewModel;

    @Override
    protected AcitivityMainBinding onCreateBinding() {
        return AcitivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        // This registration pairs with the unregister in onDestroy, and both @Subscribe methods
        // depend on it.
        EventBus.getDefault().register(this);
        userViewModel = getViewModel(UserViewModel.class);
        mainViewModel = getViewModel(MainViewModel.class);

        initAdapter();
        // The push success callback uses userViewModel, so the view models are obtained before
        // initPush runs.
        initPush(this);

        mainViewModel.refreshCategory();
    }

    private void initPush(Context context) {
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // The device is bound to the user only when a token exists, that is, when someone
                // is logged in.
                if (Consts.Token != null) {
                    userViewModel.pushBind();
                }
                Log.i("cwx", "init cloudchannel success" + ":" + pushService.getDeviceId());
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.i("cwx", "init cloudchannel failed" + " -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
        // Each register call adds another vendor push channel alongside the cloud push service
        // registered above.
        HuaWeiRegister.register(getApplication());
        VivoRegister.register(context);
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        MiPushRegister.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
    }

    private void initAdapter() {
        adapter = new VPStateAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(adapter);
        // With user swiping off, only setCurrentItem calls change the page.
        binding.viewPager.setUserInputEnabled(false);
        // A limit of 2 keeps both other pages alive while one is shown, so switching tabs does not
        // rebuild their fragments.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Checks the menu item at the same index as the selected page, keeping the nav bar
                // in step with the pager.
                binding.navView.getMenu().getItem(position).setChecked(true);
            }
        });

        // Returning true marks the tapped item as selected, while false leaves the current
        // selection unchanged.
        binding.navView.setOnNavigationItemSelectedListener((MenuItem item) -> {
            if (item.getItemId() == R.id.navigation_home) {
                binding.viewPager.setCurrentItem(0, false);
            } else if (item.getItemId() == R.id.navigation_self) {
                toSelfView();
                // A null user means nobody is logged in, so the self tab is not selected.
                if(userViewModel.getUser()==null)
                return false;
            } else if (item.getItemId() == R.id.navigation_unit) {
                binding.viewPager.setCurrentItem(1, false);
            } else if (item.getItemId() == R.id.navigation_publish) {
                toPubulish();
                // Publishing opens an activity, so this tab never becomes the selected item.
                return false;
            }
            return true;
        });
        // Insertion order fixes the page indices the listener relies on: 0 home, 1 unit, 2 user
        // center.
        adapter.addFragment(new HomePageFragment());


        adapter.addFragment(new HomeUnitFragment());



        adapter.addFragment(new UserCenterFragment());
        // A null tint list draws the nav icons in their own colours.
        binding.navView.setItemIconTintList(null);
    }

    @Intercept(UserPermission.LOGIN)
    private void toPubulish() {
        // The real work is in toPubulishBody, run from the AroundClosure handed to
        // AopUtils.intercept along with this method's name.
        AopUtils.intercept(this, "toPubulish", state -> new AroundClosure(state) {
            @Override
            public Object run(Object[] args) {
                toPubulishBody();
                return null;
            }
        });
    }

    private void toPubulishBody() {
        startActivity(UserMyArticleSCActivity.class);
    }

    @Intercept(UserPermission.LOGIN)
    private void toSelfView() {
        // As with publishing, toSelfViewBody is reached only through the closure's run method
        // passed to AopUtils.intercept.
        AopUtils.intercept(this, "toSelfView", state -> new AroundClosure(state) {
            @Override
            public Object run(Object[] args) {
                toSelfViewBody();
                return null;
            }
        });
    }

    private void toSelfViewBody() {
        binding.viewPager.setCurrentItem(2, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskGoToEvent(TaskGoToEvent e) {
        // Any TaskGoToEvent returns to the home page, and it is delivered on the main thread,
        // where the pager may be changed.
        binding.viewPager.setCurrentItem(0, false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotify(NotifyEvent e) {
        Log.i("cwx", "NotifyEvent");
    }

    private NotificationCompat.Builder getChannelNotification(String title, String content, PendingIntent intent) {
        // Below API 26 this returns null. From 26 on, the builder targets channel id "1", which
        // must exist for the notification to be shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        return new NotificationCompat.Builder(this, "1")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_app)
                .setContentIntent(intent)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
