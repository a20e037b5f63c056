/*
 * Home screen fragment with a tab bar over paged child fragments, a search button, a message
 * button carrying an unread-count badge, and a channel menu. onCreateView registers observers on
 * HomeViewModel's msgCount and updateInfo, builds the pages with initView, hooks the channel menu
 * and asks for an update check; onResume refreshes the message count. The channel menu opens
 * MyChannelActivity with every title flagged selected or not, and onActivityResult saves the
 * returned order and unselected set before rebuilding the pages through initView. Opening messages
 * goes through toMessageActivity, which hands the real start to InterceptAspectJ together with the
 * Intercept(UserPermission.LOGIN) annotation.
 */
package com.dalsavel.app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.andy.library.ChannelActivity;
import com.andy.library.ChannelBean;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.xuexiang.xaop.annotation.Intercept;
import com.xuexiang.xaop.aspectj.InterceptAspectJ;
import com.xuexiang.xaop.logger.XLogger;
import com.dalsavel.app.databinding.FragmentMainHomeBinding;
import com.dalsavel.app.entity.UpdateInfo;
import com.dalsavel.app.entity.view.MyChannelBean;
import com.dalsavel.app.events.UserPermission;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.base.VPStateAdapter;
import com.dalsavel.app.ui.main.home.TJFragment;
import com.dalsavel.app.ui.main.home.WZFragment;
import com.dalsavel.app.ui.search.SearchActivity;
import com.dalsavel.app.utils.Utils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * @description: 首页模块
 */
public class HomeFragment extends BaseFragment<FragmentMainHomeBinding> {
    /**
     * Cached Intercept annotation of toMessageActivity, read by reflection on the first call and
     * reused on later calls.
     */
    private static Annotation toMessageActivityIntercept;
    /**
     * Static join-point description of toMessageActivity, built once by initStaticParts from the
     * static initializer; every toMessageActivity call passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart toMessageActivityPart = null;

    private HomeViewModel homeViewModel;
    /**
     * Static, so it is shared by every HomeFragment instance for the life of the process: once an
     * update dialog has been shown, later updateInfo values, even in a recreated fragment, show
     * nothing.
     */
    private static boolean isFirst = true;


    private VPStateAdapter pagerAdapter;
    private TabLayoutMediator mediator;
    /**
     * Badge drawn on btnMsg; its number follows homeViewModel.msgCount.
     */
    private Badge badge;

    static {
        initStaticParts();
    }

    /**
     * Describes toMessageActivity as a "method-execution" join point with no parameters and a void
     * return; it has to exist before any toMessageActivity call, which the static block
     * guarantees.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        toMessageActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toMessageActivity", "com.dalsavel.app.ui.main.HomeFragment", "", "", "",
                        "void"), 189);
    }

    @Override
    protected FragmentMainHomeBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainHomeBinding.inflate(inflater);
    }

    @Override
    protected void onCreateView() {
        homeViewModel = getViewModel(HomeViewModel.class);
        badge = new QBadgeView(getContext()).bindTarget(binding.btnMsg).setBadgeNumber(0).setBadgePadding(8, false).setBadgeTextSize(15, false).setBadgeGravity(Gravity.END | Gravity.TOP);
        homeViewModel.msgCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                badge.setBadgeNumber(integer);
            }
        });
        homeViewModel.updateInfo.observe(this, new Observer<UpdateInfo>() {
            @Override
            public void onChanged(UpdateInfo info) {
                // Only checks the flag; showDialog decides whether the version is actually newer
                // and clears the flag only when it shows a dialog.
                if (isFirst) {
                    showDialog(info);
                }

            }
        });
        initView();
        initChannelMenu();
        // Called after both observers are registered; its result reaches showDialog through the
        // updateInfo observer above.
        homeViewModel.checkUpdate();

    }

    /**
     * Returns early when Utils.compareVersion says the installed version name is equal to or newer
     * than info's version, and in that case leaves isFirst untouched so a later newer value can
     * still prompt. Otherwise it shows a warning dialog that cannot be closed by touching outside;
     * confirm dismisses it and opens download_url with ACTION_VIEW.
     */
    private void showDialog(final UpdateInfo info) {
        String curName = AppUtils.getAppVersionName();
        if (Utils.compareVersion(curName, info.getVersion()) >= 0) {
            return;
        }
        // Cleared before showing, so no further updateInfo value opens a second dialog in this
        // process.
        isFirst = false;
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        dialog.setContentText(info.getDesc()).setCancelText("取消").
                setConfirmText("去下载").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                Uri uri = Uri.parse(info.getDownload_url());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * On click, builds one ChannelBean per title from getTitles, false when the title is in the
     * unselected set and true otherwise; for example titles [A, B, C] with unselected {B} give A
     * true, B false, C true. The edited list comes back through onActivityResult.
     */
    private void initChannelMenu() {
        binding.channelMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<String> noSelectChannel = homeViewModel.getNoSelectChannel();
                List<ChannelBean> list = new ArrayList<>();
                for (String str : homeViewModel.getTitles()) {
                    if(noSelectChannel.contains(str))
                    list.add(new ChannelBean(str, false));
                    else
                        list.add(new ChannelBean(str, true));
                }
                MyChannelActivity.startChannelForResult(HomeFragment.this, list, MyChannelActivity.class);
            }
        });
    }

    /**
     * Pages are a TJFragment first, then WZFragment.newInstance(999), then one WZFragment per
     * selected channel whose getCatIdByName is non-null; titles without an id get no page. Because
     * onActivityResult calls this again, it builds a fresh adapter and detaches any earlier
     * mediator before attaching a new one.
     */
    private void initView() {
        // 1. 给ViewPager设置适配器
        pagerAdapter = new VPStateAdapter(getChildFragmentManager(), getLifecycle());
        // 1、各种分类
        pagerAdapter.addFragment(new TJFragment());
        List<String> selectedChannel = homeViewModel.getSelectedChannel();
        pagerAdapter.addFragment(WZFragment.newInstance(999));
        for (String title : selectedChannel) {
            if (homeViewModel.getCatIdByName(title)!=null) {
                pagerAdapter.addFragment(WZFragment.newInstance(homeViewModel.getCatIdByName(title)));
            }
        }

        binding.viewPager.setAdapter(pagerAdapter);
        // 2. 给ViewPager设置最大缓存页
        binding.viewPager.setOffscreenPageLimit(3);
        // 3. 将TabLayout与ViewPager2进行关联
        if (mediator != null) mediator.detach();
        // Each tab's text is the selected channel title at the same index as the page position.
        mediator = new TabLayoutMediator(
                // 第1个参数指定所管理的TabLayout
                binding.tabLayout,
                // 第2个参数指定所管理的ViewPager2
                binding.viewPager,
                // 第3个参数指定绑定关系
                (tab, position) -> tab.setText(selectedChannel.get(position).toString()));
        // 4. 将TabLayout与ViewPager2进行关联
        mediator.attach();

        // 7.注册按钮事件
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        binding.btnMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the badge before navigating; postValue applies the 0 on the main thread's
                // next pass.
                homeViewModel.msgCount.postValue(0);
                // Goes through the login interception rather than starting the activity directly.
                toMessageActivity();

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread count on every resume; the value reaches the badge through the
        // msgCount observer.
        homeViewModel.getMsgCount();
    }


    /**
     * Handles only the channel editor's result. The "json" extra is parsed as a MyChannelBean
     * list: every name goes into the order list in returned order, and unselected names also go
     * into noSelect; for example [{A, selected}, {B, unselected}] saves order [A, B] and noSelect
     * {B}. Both are saved before initView, so the rebuilt pages use the new selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        if (requestCode == ChannelActivity.REQUEST_CODE && resultCode == ChannelActivity.RESULT_CODE) {
            XLogger.e(i.getStringExtra("json"));
            String json = i.getStringExtra("json");
            List<MyChannelBean> list = JSON.parseArray(json, MyChannelBean.class);
            Set<String> noSelect = new HashSet<>();
            List<String> selects = new ArrayList<>();
            for (MyChannelBean item : list) {
                selects.add(item.getName());
                if (!item.isSelect())
                {
                    noSelect.add(item.getName());
                }
            }
            homeViewModel.saveNoSelectedChannel(noSelect);
            homeViewModel.saveOrderTitleChannel(selects);
            initView();

        }
    }

    /**
     * Runs the actual method body through the @Intercept aspect.
     */
    @Intercept(UserPermission.LOGIN)
    private void toMessageActivity() {
        try {
            // Binds the static join point to this fragment as both this and target.
            JoinPoint point = Factory.makeJP(toMessageActivityPart, this, this);
            InterceptAspectJ aspect = InterceptAspectJ.aspectOf();
            Object[] args = {this, point};
            // The closure holds [this, point]; if the aspect proceeds, AjcClosure1.run calls
            // toMessageActivity_aroundBody0 and MessageIndexActivity starts, and if it does not,
            // nothing is started.
            ProceedingJoinPoint proceedingPoint = new AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = toMessageActivityIntercept;
            if (annotation == null) {
                // The first call reads the annotation reflectively; later calls reuse the cached
                // value.
                annotation = HomeFragment.class.getDeclaredMethod("toMessageActivity").getAnnotation(Intercept.class);
                toMessageActivityIntercept = annotation;
            }
            aspect.aroundJoinPoint(proceedingPoint, (Intercept) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, propagates unchanged, because rethrow lets it
            // escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * The intercepted body: the only place MessageIndexActivity is started from this fragment.
     */
    static final void toMessageActivity_aroundBody0(HomeFragment fragment, JoinPoint point) {
        fragment.startActivity(MessageIndexActivity.class);
    }

    /**
     * Unchecked cast to the inferred type parameter lets a checked Throwable be thrown without
     * being declared; it always throws and never returns the RuntimeException its signature names.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Its state array must be [fragment, joinPoint] in that order, matching args in
     * toMessageActivity; run ignores its own argument and returns null because the body is void.
     */
    static class AjcClosure1 extends AroundClosure {
        @Override
        public Object run(Object[] args) {
            toMessageActivity_aroundBody0((HomeFragment) this.state[0], (JoinPoint) this.state[1]);
            return null;
        }

        public AjcClosure1(Object[] state) {
            super(state);
        }
    }
}
