/*
 * Profile-completion screen: it shows the user's nickname and avatar, replaces the avatar through
 * a crop picker and upload, and binds a mobile number with an SMS code. It also lets the user pick
 * a school level and a grade within it from InfoPerfectViewModel's parallel lists. The choice is
 * held only as two indices, viewModel.parentId for the level and childId for the entry within it;
 * onSubmit maps them to a category id through childIds. The cache flag "setprofile" is set to
 * "true" when the screen opens and to "false" after a successful submit, which then starts
 * MainActivity in a fresh task. If sending the code fails, a dialog offers to log out and posts
 * LoginOutEvent.
 */
package com.dalsavel.app.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityInfoPerfectBinding;
import com.dalsavel.app.events.LoginOutEvent;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.utils.GlideEngine;
import com.dalsavel.app.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoPerfectActivity extends BaseActivity<ActivityInfoPerfectBinding> {

    private InfoPerfectViewModel viewModel;
    /**
     * Seconds left before the code button can be used again; reset to 60 on every send attempt.
     */
    private int count = 60;

    @Override
    protected ActivityInfoPerfectBinding onCreateBinding() {
        return ActivityInfoPerfectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        viewModel = getViewModel(InfoPerfectViewModel.class);
        binding.imageAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUserAvatar();
            }
        });
        binding.btCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSendCode();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        });
        binding.textGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGradeClicked();
            }
        });
        binding.textClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClassClicked();
            }
        });

        String avatar = viewModel.getUser().getAvatar();
        String nickname = viewModel.getUser().getNickname();
        binding.textNickname.setText(nickname);
        // An empty nickname falls back to a default label built from the user id, so the field is
        // never blank.
        if (nickname.equals("")) {
            binding.textNickname.setText("用户" + viewModel.getUser().getId());
        }
        Glide.with(this).load(avatar).into(binding.imageAvatar);

        // A username that is already a mobile number hides the mobile and code rows, so no binding
        // is asked for.
        if (Utils.isMobileNo(viewModel.getUser().getUsername())) {
            binding.vMobile.setVisibility(View.GONE);
            binding.vCode.setVisibility(View.GONE);
        }

        // Starting category: the id cached by CategorySelectActivity, or 0 if none; a nonzero
        // grade on the user overrides it.
        Object cat = viewModel.eCache.getAsObject("selected_category");
        int category = cat != null ? (int) cat : 0;
        if(viewModel.getUser().getGrade() != 0){
            category = viewModel.getUser().getGrade();
        }
        // Level labels, index-aligned with the outer lists of childLists and childIds.
        List<String> levelLists = new ArrayList<>();
        levelLists.add("小学");
        levelLists.add("初中");
        levelLists.add("高中");
        // Preselect the grade and class matching the stored category id
        for (int i = 0; i < viewModel.childLists.size(); i++) {
            for (int j = 0; j < viewModel.childLists.get(i).size(); j++) {
                String value = viewModel.childLists.get(i).get(j);
                // A match sets both indices and both labels; e.g. category 25 sits at i = 1, j =
                // 1, the second level and its second entry. With no match, the indices keep their
                // current values.
                int key = Integer.parseInt(viewModel.childIds.get(i).get(j));
                if (key == category) {
                    viewModel.parentId = i;
                    viewModel.childId = j;
                    binding.textGrade.setText(levelLists.get(i));
                    binding.textClass.setText(value);
                }
            }
        }
        // Marks profile setup as in progress until onSubmit succeeds.
        viewModel.eCache.put("setprofile","true");
    }

    /**
     * Uses only the first photo's crop path, which is filled because setUserAvatar turns cropping
     * on; the view is refreshed from the local file only after the upload succeeds.
     */
    private SelectCallback avatarCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> selectedOriginal, boolean isOriginal) {
            Photo photo = photos.get(0);
            File file = new File(photo.cropPath);
            viewModel.uploadAvatar(file, new DefaultCallBack<String>(InfoPerfectActivity.this) {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    super.onResponse(response);
                    if (response.isSucceed()) {
                        Glide.with(InfoPerfectActivity.this).load(photo.cropPath).into(binding.imageAvatar);

                    }
                }
            });
        }
    };

    private void onSendCode() {
        String mobile = binding.textMobile.getText().toString();
        // Reset before validation, so every tap restarts the countdown from 60.
        count = 60;
        if (mobile.trim().length() == 0) {
            ToastUtils.showShort("请输入手机号!");
        } else {
            viewModel.sendCode(mobile, new DefaultCallBack<String>(this) {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    super.onResponse(response);
                    if (response.isSucceed()) {
                        ToastUtils.showShort("验证码已发送");
                        // Posted so that focus and the soft keyboard are requested after the
                        // current layout pass.
                        binding.textCode.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.textCode.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    imm.showSoftInput(binding.textCode, InputMethodManager.SHOW_IMPLICIT);
                                }
                            }
                        });
                        // Blocks repeat sends while the countdown runs.
                        binding.btCode.setClickable(false);
                        // Ticks once per second; from 60, the first tick shows "59s" and the
                        // sixtieth shows "0s". The sixty-first finds count at 0 and restores the
                        // button, about 61 seconds after the send.
                        binding.btCode.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (count <= 0) {
                                    binding.btCode.setClickable(true);
                                    binding.btCode.setText("获取验证码");
                                    binding.btCode.removeCallbacks(this);
                                } else {
                                    count--;
                                    binding.btCode.setText(count + "s");
                                    binding.btCode.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);
                    } else {
                        // The server's failure message is passed to a dialog that offers to switch
                        // login method.
                        loginError(response.failed());
                    }
                }
            });
        }
    }

    /**
     * The dialog can't be closed by tapping outside it. Confirming clears the token and cached
     * user through the view model and broadcasts LoginOutEvent so that other screens can react.
     */
    private void loginError(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setContentText(msg + ",是否切换登录方式？").setTitleText("提示").setCancelText("取消").setConfirmText("切换")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        viewModel.logout();
                        EventBus.getDefault().post(new LoginOutEvent());
                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void onSubmit() {
        // The category id comes from the two picker indices; e.g. parentId 2 and childId 0 give
        // "27".
        String grade = viewModel.childIds.get(viewModel.parentId).get(viewModel.childId);
        String nickname = binding.textNickname.getText().toString();
        String phone = binding.textMobile.getText().toString();
        String code = binding.textCode.getText().toString();
        // Only the nickname is checked; phone and code are sent as they stand, even when their
        // rows are hidden.
        if (nickname.trim().length() == 0) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        viewModel.editInfo(grade, nickname, phone, code, new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    viewModel.eCache.put("setprofile","false");
                    Intent intent = new Intent(InfoPerfectActivity.this,MainActivity.class);
                    // Clearing the task keeps Back from returning to this screen or any earlier
                    // one after a successful submit.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Picking a level resets childId to 0 and shows that level's first entry, so parentId and
     * childId always form a valid pair for onSubmit.
     */
    private void onGradeClicked() {
        List<String> levelLists = new ArrayList<>();
        levelLists.add("小学");
        levelLists.add("初中");
        levelLists.add("高中");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(InfoPerfectActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                viewModel.parentId = options1;
                viewModel.childId = 0;
                binding.textGrade.setText(levelLists.get(options1));
                binding.textClass.setText(viewModel.childLists.get(options1).get(0));
            }
        }).setTitleText("年级选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(0)
                .build();

        pvOptions.setPicker(levelLists);

        pvOptions.show();
    }

    /**
     * Lists only the entries of the currently chosen level, so the picked position is a valid
     * childId for that level.
     */
    private void onClassClicked() {
        List<String> childLists = viewModel.childLists.get(viewModel.parentId);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(InfoPerfectActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                viewModel.childId = options1;
                binding.textClass.setText(viewModel.childLists.get(viewModel.parentId).get(options1));
            }
        }).setTitleText("年级选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(0)
                .build();

        pvOptions.setPicker(childLists);

        pvOptions.show();
    }

    /**
     * Starts the album with cropping on and freestyle cropping off; the result arrives in
     * avatarCallback.
     */
    private void setUserAvatar() {
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .isCrop(true)
                .setFreeStyleCropEnabled(false)
                .start(avatarCallback);
    }
}
