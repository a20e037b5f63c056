/*
 * Home page fragment showing a four-column grid of subject items and a vertical list of themes
 * from HomePageViewModel.home, plus three grade buttons and a "more" button. Every navigation
 * opens CategoryArticleActivity with the current Home value, a category flag (0–2 for grade
 * buttons, 3 for subject entries), a title, a subtitle and a category_id. It also observes
 * updateInfo and shows an update dialog whose cancel button and repeat behaviour depend on the
 * update type and the version gap.
 */
package com.dalsavel.app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.databinding.FragmentHomePageBinding;
import com.dalsavel.app.entity.Home;
import com.dalsavel.app.entity.UpdateInfo;
import com.dalsavel.app.ui.adapter.HomeSubjectAdapter;
import com.dalsavel.app.ui.adapter.HomeThemeAdapter;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.utils.Utils;

import java.util.ArrayList;

public class HomePageFragment extends BaseFragment<FragmentHomePageBinding> implements View.OnClickListener {
    /**
     * Intent extra keys set on every CategoryArticleActivity launch from this fragment.
     */
    public static final String TITLE = "title";
    public static final String SUBTITLE = "subtitle";
    public static final String CATEGORY_FLAG = "category_flag";

    public static final String HOME_DATA = "home_data";

    /**
     * Static across instances: after the first dialog in the process, only update types above 2
     * can show again.
     */
    private static boolean isFirst = true;

    private HomePageViewModel homePageViewModel;


    private HomeSubjectAdapter adapter;
    private HomeThemeAdapter themeAdapter;

    /**
     * Creates a new instance of this fragment. The parameters are currently unused.
     *
     * @param title    置顶栏标题
     * @param subtitle 副标题
     * @return A new instance of fragment HomePageFragment.
     */
    public static HomePageFragment newInstance(String title, String subtitle) {
        return new HomePageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected FragmentHomePageBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomePageBinding.inflate(inflater);
    }

    @Override
    protected void onCreateView() {
        homePageViewModel = getViewModel(HomePageViewModel.class);
        binding.subjectList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.themeList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeSubjectAdapter();
        binding.subjectList.setAdapter(adapter);
        themeAdapter = new HomeThemeAdapter();
        binding.themeList.setAdapter(themeAdapter);
        binding.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CategoryArticleActivity.class);
                // Reads home.getValue() at click time, so a Home must already have been delivered;
                // getHome posts the bundled default first.
                intent.putExtra(HOME_DATA, homePageViewModel.home.getValue());
                intent.putExtra(CATEGORY_FLAG, 3);
                intent.putExtra(TITLE, homePageViewModel.home.getValue().getSubject().getCatname());
                intent.putExtra(SUBTITLE, homePageViewModel.home.getValue().getSubject().getSubtitle());
                // Sends the subject's own id here, whereas an item click sends the clicked item's
                // id.
                intent.putExtra("category_id", homePageViewModel.home.getValue().getSubject().getId());
                startActivity(intent);
            }
        });
        binding.xxBtn.setOnClickListener(this);
        binding.czBtn.setOnClickListener(this);
        binding.gzBtn.setOnClickListener(this);
        // Values are set through postValue, so they are delivered on the main thread after this
        // method returns, and the observer registered just below still gets the latest one.
        homePageViewModel.getHome();
        homePageViewModel.home.observe(this, new Observer<Home>() {
            @Override
            public void onChanged(Home home) {
                // Content becomes visible only once a Home arrives. Each update resets both
                // adapters to a new empty list before adding, so successive posts (default, cache,
                // response) replace the data instead of appending to it.
                binding.main.setVisibility(View.VISIBLE);
                adapter.setNewInstance(new ArrayList<>());
                adapter.addData(home.getSubject().getData());
                adapter.notifyDataSetChanged();
                themeAdapter.setNewInstance(new ArrayList<>());
                themeAdapter.addData(home.getTheme());
                themeAdapter.notifyDataSetChanged();
                // Overwritten with the units of whichever Home arrived last.
                Consts.units = home.getUnit();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CategoryArticleActivity.class);
                intent.putExtra(HOME_DATA, homePageViewModel.home.getValue());
                intent.putExtra(CATEGORY_FLAG, 3);
                intent.putExtra(SUBTITLE, homePageViewModel.home.getValue().getSubject().getSubtitle());
                intent.putExtra(TITLE, homePageViewModel.home.getValue().getSubject().getCatname());
                intent.putExtra("category_id",
                        homePageViewModel.home.getValue().getSubject().getData().get(position).getId());

                startActivity(intent);

            }
        });

        homePageViewModel.updateInfo.observe(this, new Observer<UpdateInfo>() {
            @Override
            public void onChanged(UpdateInfo info) {
                // No isFirst check here; showDialog applies it together with the update type.
                showDialog(info);
            }
        });

        homePageViewModel.checkUpdate();

    }


    /**
     * The type comes from info, but becomes 2 when Utils.compareVersionDiff returns 2 or more. It
     * returns when the installed version is not older, when the type is 0, or when a dialog was
     * already shown and the type is 1 or 2, so types above 2 prompt every time. Only type 1 gets a
     * cancel button and closes on confirm. Example: type 1 with a diff of 3 becomes 2, so there is
     * no cancel button and confirm leaves the dialog open.
     */
    private void showDialog(final UpdateInfo info) {
        String curName = AppUtils.getAppVersionName();
        int dis = Utils.compareVersionDiff(curName, info.getVersion());
        int type = info.getType();
        if (dis >= 2) {
            type = 2;
        }

        if (Utils.compareVersion(curName, info.getVersion()) >= 0) {
            return;
        }
        if (type == 0)
            return;
        if (!isFirst && type <= 2)
            return;
        isFirst = false;
        // Effectively final copy so the click listener can read the possibly changed type.
        final int finalType = type;
        SweetAlertDialog dialog = new SweetAlertDialog(getActivity()).setContentText(info.getDesc()).setTitleText("发现新版本" + info.getVersion()).
                setConfirmText("去下载").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // For any type other than 1, the dialog stays up after the download URL is opened
                // with ACTION_VIEW.
                if (finalType == 1)
                    sweetAlertDialog.dismiss();
                Uri uri = Uri.parse(info.getDownload_url());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        if (type == 1)
            dialog.setCancelText("取消");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), CategoryArticleActivity.class);
        intent.putExtra(HOME_DATA, homePageViewModel.home.getValue());
        int index;
        switch (v.getId()) {
            // default sits before the xx_btn case with no break, so any other view id falls
            // through to index 0.
            default:
            case R.id.xx_btn:
                index = 0;
                break;
            case R.id.cz_btn:
                index = 1;
                break;
            case R.id.gz_btn:
                index = 2;
                break;

        }
        intent.putExtra(CATEGORY_FLAG, index);
        intent.putExtra(SUBTITLE, homePageViewModel.home.getValue().getGrades().get(index).getSubtitle());
        intent.putExtra(TITLE, homePageViewModel.home.getValue().getGrades().get(index).getCatname());
        intent.putExtra("category_id", homePageViewModel.home.getValue().getGrades().get(index).getId());
        startActivity(intent);
    }
}
