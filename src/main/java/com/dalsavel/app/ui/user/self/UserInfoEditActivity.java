/*
 * Lets the signed-in user edit their profile: each row opens a picker, a date dialog, the photo
 * album or another activity, and each change is sent to the server through userViewModel while the
 * local copy in selfViewModel.user is updated. selfViewModel.user is the shared state. Its
 * observer redraws every label, and changes to loginViewModel.user are forwarded into it. The
 * pickers change that same User object and post it back. Grade choices come from the cached
 * categories. The activity is also the JShare AuthListener, so a QQ or Wechat authorization result
 * becomes a bind request.
 */
package com.dalsavel.app.ui.user.self;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;

import androidx.lifecycle.Observer;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.xuexiang.xaop.logger.XLogger;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ActivityUserInfoEditBinding;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.entity.SubCategory;
import com.dalsavel.app.entity.ThirdLoginType;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.auth.LoginViewModel;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;
import com.dalsavel.app.ui.main.SignActivity;
import com.dalsavel.app.ui.user.address.UserAddressActivity;
import com.dalsavel.app.utils.GlideEngine;
import com.dalsavel.app.widgets.AddressAreaWidget;
import com.dalsavel.app.widgets.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoEditActivity extends BaseActivity<ActivityUserInfoEditBinding> implements View.OnClickListener, AuthListener{
    private UserViewModel userViewModel;
    private SelfViewModel selfViewModel;
    private LoginViewModel loginViewModel;

    /**
     * Keys are sex codes as strings. Labels are looked up by code, and the sex picker is built
     * from values(), so the picker index is what gets saved as the code.
     */
    private Map<String,String> sexMap=new HashMap<String,String>(){
        {
            put("0","保密");
            put("1","男");
            put("2","女");
        }
    };
    /**
     * Grade name to id (as a string), filled only by initGradeCategory.
     */
    private final Map<String,String>  cat_id_map = new HashMap<>();
    /**
     * Reverse of cat_id_map, used to turn the user's numeric grade back into a label.
     */
    private final Map<String,String>  id_cat_map = new HashMap<>();
    /**
     * Grade names in category order; a picker index in setGrade is an index into this list. A
     * duplicate name appears twice here, but the two maps keep only the last id.
     */
    private final List<String> list = new ArrayList<>();

    @Override
    protected ActivityUserInfoEditBinding onCreateBinding() {
        return  ActivityUserInfoEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        selfViewModel = getViewModel(SelfViewModel.class );
        userViewModel = getViewModel(UserViewModel.class);
        loginViewModel = getViewModel(LoginViewModel.class);
        // Must run after userViewModel is set, since it reads the categories from it, and before
        // the observers, so grade labels can be resolved.
        initGradeCategory();
        binding.lyUserGrad.setOnClickListener(this);
        binding.userAvatar.setOnClickListener(this);
        binding.lyUserBg.setOnClickListener(this);
        binding.lyUserQm.setOnClickListener(this);
        binding.lyUserSex.setOnClickListener(this);
        binding.lyUserBirthday.setOnClickListener(this);
        binding.lyUserSchool.setOnClickListener(this);
        binding.lyUserSchoolAddr.setOnClickListener(this);
        binding.lyUserAlipay.setOnClickListener(this);
        binding.lyUserAddress.setOnClickListener(this);
        binding.lyUserQq.setOnClickListener(this);
        binding.lyUserWx.setOnClickListener(this);
        binding.lyNickName.setOnClickListener(this);
        binding.lyUserAddress.setOnClickListener(this);

        initViewData();
    }

    /**
     * Walks every category's sub-list and keeps only entries flagged as grades, filling the list
     * and both maps in one pass.
     */
    private void initGradeCategory(){
        List<Category> categories = userViewModel.getCategory();
        for (Category category : categories) {
            for (SubCategory sub:category.getLists()) {
                if(!sub.getIs_grade()){
                    continue;
                }
                list.add(sub.getCatname());
                // Ids are stored as strings via +"", so lookups elsewhere use ""+user.getGrade()
                // to match.
                cat_id_map.put(sub.getCatname(),sub.getId()+"");
                id_cat_map.put(sub.getId()+"",sub.getCatname());

            }
        }
    }

    private void initViewData() {

        // A user published by loginViewModel, for example after a bind or unbind, is pushed into
        // selfViewModel.user so the same observer redraws the labels.
        loginViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                selfViewModel.user.postValue(user);
            }
        });



        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {

                Glide.with(UserInfoEditActivity.this)
                        .load(user.getAvatar())
                        .into(binding.userAvatar);

                Glide.with(UserInfoEditActivity.this)
                        .load(user.getBackground_image())
                        .into(binding.imgUserBg);

                binding.nickName.setText(user.getNickname());

                // A signature longer than 10 characters shows its first 9 plus "...", so 12
                // characters show as 9 and the ellipsis. Ten or fewer are shown whole, and null
                // shows empty.
                if(user.getDesc()!=null && user.getDesc().length()>10){
                    binding.userQm.setText(user.getDesc().substring(0,9) +"...");
                }else{
                    binding.userQm.setText(user.getDesc() == null?"":user.getDesc());
                }

                // A null sex shows the not-set text; otherwise the code is looked up as a string,
                // so 2 reads the "2" entry.
                binding.userSex.setText(user.getSex() == null?"未设置":sexMap.get(""+user.getSex()));
                binding.userBirthday.setText(StringUtils.isEmpty(user.getBirthday())?"未设置":user.getBirthday());
                // The numeric grade id is turned back into its category name through id_cat_map.
                binding.userGrad.setText(user.getGrade() == null?"未设置":id_cat_map.get(""+user.getGrade()));

                binding.userSchoolAddr.setText(user.getSchool_address() == null?"未设置":user.getSchool_address());
                binding.userSchool.setText(user.getSchool()!=null?user.getSchool():"未设置");


                // The label text also serves as the bind state: onClick compares it with the
                // unbound label to choose between authorize and unbind.
                binding.userWx.setText(user.getIs_bind_wx()?"解除绑定":"去绑定");
                binding.userQq.setText(user.getIs_bind_qq()?"解除绑定":"去绑定");


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads user data each time the screen returns, for example from the nickname or school
        // activities, which edit fields this screen only displays.
        selfViewModel.initUserData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hands the current in-memory user to setUser before the screen leaves the foreground.
        selfViewModel.setUser(selfViewModel.user.getValue());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_avatar:
                setUserAvatar();
                break;
            case R.id.ly_user_bg:
                setUserBg();
                break;
            case R.id.ly_user_qm:
                startActivity(UserSetMarkActivity.class);
                break;
            case R.id.ly_user_sex:
                setSex();
                break;
            case R.id.ly_user_grad:
                setGrade();
                break;
            case R.id.ly_user_birthday:
                setUserBirthday();

                break;
            case R.id.ly_user_school:
                startActivity(UserSetSchoolActivity.class);
                break;
            case R.id.ly_user_school_addr:
                // The picker hands back the chosen address as data, which is cast to String. The
                // server is updated first, and the local user changes only when that call
                // succeeds.
                new AddressAreaWidget(this).setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(Integer position, Object data) {
                        final String schoolAddr = (String)data;

                        Map<String, String> param = new HashMap<>();
                        param.put("school_address", schoolAddr);

                        userViewModel.userInfoEdit(param, new DefaultCallBack<String>(UserInfoEditActivity.this) {
                            @Override
                            public void onResponse(SimpleResponse<String, String> response) {
                                super.onResponse(response);
                                if(response.isSucceed()) {
                                    // Mutating the held User and posting it again makes the
                                    // observer redraw the school address label.
                                    User user = selfViewModel.user.getValue();
                                    user.setSchool_address(schoolAddr);
                                    selfViewModel.user.postValue(user);
                                }
                            }
                        });

                    }
                }).showPickerView();

                break;

            case R.id.ly_user_alipay:
                startActivity(UserSetAlipayActivity.class);
                break;

            case R.id.ly_user_address:
                startActivity(UserAddressActivity.class);
                break;

            case R.id.ly_user_qq:
                // Without the app installed, the toast is shown and the break skips both the
                // authorize and the unbind steps.
                if(!AppUtils.isAppInstalled("com.tencent.mobileqq")){
                    ToastUtils.showLong("请先安装QQ");
                    break;
                }

                // Binding is chosen only when the label shows the unbound text; any other text
                // leads to unbinding.
                if(binding.userQq.getText().toString().equals("去绑定")){
                    // The authorization result comes back through onComplete, which matches on the
                    // same platform name.
                    JShareInterface.authorize("QQ", this);
                }else{
                    loginViewModel.userUnBind(this,ThirdLoginType.QQ);
                }


                break;
            case R.id.ly_user_wx:
                if(!AppUtils.isAppInstalled("com.tencent.mm")){
                    ToastUtils.showLong("请先安装微信");
                    break;
                }

                if(binding.userWx.getText().toString().equals("去绑定")){
                    JShareInterface.authorize("Wechat", this);
                }else{
                    loginViewModel.userUnBind(this,ThirdLoginType.WEChAT);
                }

                break;

            case R.id.ly_nick_name:

                startActivity(UserSetNickNameActivity.class);
                break;

        }
    }

    private static final int PHOTO_SELECT_REQUEST = 3000;
    private static final int BG_PHOTO_SELECT_REQUEST = 3001;
    /**
     * Takes the first selected photo's crop output, which exists because setUserAvatar turns
     * cropping on. After a successful upload it shows the local cropped file in the avatar view.
     */
    private SelectCallback avatarCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            Photo photo = photos.get(0);

            final File file = new File(photo.cropPath);


            userViewModel.uploadAvatar(file,new DefaultCallBack<String>(UserInfoEditActivity.this){
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    super.onResponse(response);
                    if(response.isSucceed()){
                        Glide.with(UserInfoEditActivity.this)
                                .load(file.getAbsoluteFile())
                                .into(binding.userAvatar);
                    }
                }
            });
        }
    };

    /**
     * Opens the album with cropping on and free-style cropping off; the result goes to
     * avatarCallback.
     */
    private void setUserAvatar() {
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .isCrop(true)
                .setFreeStyleCropEnabled(false)
                .start(avatarCallback);
    }

    private void setSex() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                User user = selfViewModel.user.getValue();
                // The picker index is stored directly as the sex code, so the third entry gives 2.
                user.setSex(options1);

                // The local value changes before the request is sent, without waiting for its
                // result.
                selfViewModel.user.postValue(user);

                Map<String,String> param = new HashMap<>();
                // postValue is asynchronous, but getValue still returns the same User instance
                // that was just mutated, so the new sex is the one sent.
                param.put("sex",selfViewModel.user.getValue().getSex()+"");
                userViewModel.userInfoEdit(UserInfoEditActivity.this,param);



            }
        }).setTitleText("性别选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(0)
                .build();

        // Entry order follows sexMap.values(), which decides which index each label yields.
        pvCustomOptions.setPicker(new ArrayList<>(sexMap.values()));
        pvCustomOptions.show();



    }

    private void setGrade() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                User user = selfViewModel.user.getValue();
                // Index to name to id: options1 picks list.get(options1), cat_id_map gives its id
                // string, and that is parsed to an int. An id "12" is stored as 12.
                user.setGrade(Integer.parseInt(cat_id_map.get(list.get(options1))));

                selfViewModel.user.postValue(user);

                Map<String,String> param = new HashMap<>();
                // Sends the grade id, not the name, reading it back from the same mutated User.
                param.put("grade",selfViewModel.user.getValue().getGrade()+"");
                userViewModel.userInfoEdit(UserInfoEditActivity.this,param);

            }
        }).setTitleText("年级选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(0)
                .build();

        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();



    }

    private void setUserBirthday() {


        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the current date.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // 创建DatePickerDialog并设置日期选择监听器
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                User user = selfViewModel.user.getValue();
                // DatePicker months start at 0, hence month+1. Month index 0 and day 5 are written
                // as "01" and "05", zero-padded to two digits.
                user.setBirthday(String.format("%d-%02d-%02d",year ,(month+1) , dayOfMonth));

                selfViewModel.user.postValue(user);

                Map<String,String> param = new HashMap<>();
                param.put("birthday",selfViewModel.user.getValue().getBirthday());
                userViewModel.userInfoEdit(UserInfoEditActivity.this,param);

            }
        }, year, month, dayOfMonth);

        // 显示日期选择器
        datePickerDialog.show();
        // Dialog buttons exist only once show() has built the dialog, so they are coloured after
        // it.
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getColor(R.color.day_night_title));
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.day_night_title));

    }

    /**
     * The background row opens SignActivity; no image is picked here.
     */
    private void setUserBg() {
        startActivity(SignActivity.class);
    }



    /**
     * Uploads the cropped image. On success it stores the server's response, passed through
     * Repo.toImageUrl, as the background image and posts the user so the observer reloads it.
     */
    private SelectCallback bgCallback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            Photo photo = photos.get(0);
            final File file = new File(photo.cropPath);

            XLogger.e(photo.cropPath);

            userViewModel.uploadUserBg(file,new DefaultCallBack<String>(UserInfoEditActivity.this){
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    super.onResponse(response);
                    if(response.isSucceed()){
                        ToastUtils.showShort("上传成功!");
                        User user = selfViewModel.user.getValue();
                        user.setBackground_image(Repo.toImageUrl( response.succeed()));
                        selfViewModel.user.postValue(user);

                    }
                }
            });
        }
    };

    @Override
    public void onComplete(Platform platform, int action, BaseResponseInfo data) {
        if(platform.getName().equals("QQ")){
            JSONObject res = JSONObject.parseObject(data.getOriginData());
            String token = res.getString("access_token");
            loginViewModel.userThirdLoginBind(this, ThirdLoginType.QQ,token,null);

        }else if(platform.getName().equals("Wechat")){

            JSONObject res = JSONObject.parseObject(data.getOriginData());
            String token = res.getString("access_token");
            String openId = res.getString("openid");

            loginViewModel.userThirdLoginBind(this, ThirdLoginType.WEChAT,token,openId);

        }
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {

    }

    @Override
    public void onCancel(Platform platform, int action) {

    }
}
