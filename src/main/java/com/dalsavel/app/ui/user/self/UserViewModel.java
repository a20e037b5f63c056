package com.dalsavel.app.ui.user.self;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Address;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.Bean;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.entity.Flag;
import com.dalsavel.app.entity.Order;
import com.dalsavel.app.entity.OrderType;
import com.dalsavel.app.entity.SearchUser;
import com.dalsavel.app.entity.view.BeanPage;
import com.dalsavel.app.entity.view.OptResult;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.Api;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;
import com.dalsavel.app.ui.auth.LoginViewModel;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前用户：资料、地址、订单、作文豆及“我的”各类列表。
 */
public class UserViewModel extends AppViewModel {

    public MutableLiveData<Order> orderDetail = new MutableLiveData<>();
    public MutableLiveData<BeanPage<Bean>> beanList = new MutableLiveData<>();
    public MutableLiveData<OptResult> optResult = new MutableLiveData<>();
    public MutableLiveData<Page<Article>> likeList = new MutableLiveData<>();
    public MutableLiveData<Page<Article>> myArticles = new MutableLiveData<>();
    public MutableLiveData<Page<Article>> userScs = new MutableLiveData<>();
    public MutableLiveData<Page<Article>> userVisits = new MutableLiveData<>();
    public MutableLiveData<Page<Comment>> myComments = new MutableLiveData<>();
    public MutableLiveData<Page<Flag>> myFlags = new MutableLiveData<>();
    public MutableLiveData<Page<Order>> orderList = new MutableLiveData<>();
    public MutableLiveData<Page<SearchUser>> userFlows = new MutableLiveData<>();
    public MutableLiveData<List<Address>> addressList = new MutableLiveData<>();

    /* 屏幕上的标记：已取到的各页，去掉已删除的，与 UserMyFlagActivity 的列表位置一一对应 */
    private final List<Flag> flags = new ArrayList<>();

    /* 每个列表下一次要取的页码 */
    private final Map<MutableLiveData<?>, Integer> pages = new HashMap<>();

    public UserViewModel(Application application) {
        super(application);
    }

    /**
     * 分页请求：刷新时取第 1 页，否则取下一页；成功后结果交给 target。
     * 以匿名子类创建，返回类型由泛型参数给出。
     */
    abstract class Paged<T> extends DefaultCallBack<T> {
        private final MutableLiveData<T> target;
        private final int page;

        Paged(String url, boolean refresh, MutableLiveData<T> target, String... extra) {
            super(null);
            this.target = target;
            Integer next = pages.get(target);
            page = refresh || next == null ? 1 : next;
            Map<String, String> p = new HashMap<>();
            p.put("page", page + "");
            for (int i = 0; i < extra.length; i += 2) p.put(extra[i], extra[i + 1]);
            KK.Get(url, p, this);
        }

        @Override
        public void onResponse(SimpleResponse<T, String> response) {
            super.onResponse(response);
            if (response.isSucceed()) {
                pages.put(target, page + 1);
                target.postValue(response.succeed());
            }
        }
    }

    public List<Category> getCategory() {
        return (List<Category>) eCache.getAsObject("category_key");
    }

    public void getMyArticleList(boolean refresh) {
        new Paged<Page<Article>>(Repo.ContentLists, refresh, myArticles) {};
    }

    public void listMyComments(boolean refresh) {
        new Paged<Page<Comment>>(Repo.CommentMy, refresh, myComments) {};
    }

    public void getLikeList(boolean refresh) {
        new Paged<Page<Article>>(Repo.UserLike, refresh, likeList) {};
    }

    public void listUserSc(boolean refresh) {
        new Paged<Page<Article>>(Repo.UserFav, refresh, userScs, "member_id", getUser().getId() + "") {};
    }

    public void listUserVisit(boolean refresh) {
        new Paged<Page<Article>>(Repo.UserVisit, refresh, userVisits) {};
    }

    public void listUserFlows(boolean refresh) {
        new Paged<Page<SearchUser>>(Repo.FansFollow, refresh, userFlows, "member_id", getUser().getId() + "") {};
    }

    public void listUserFans(boolean refresh) {
        new Paged<Page<SearchUser>>(Repo.FansLists, refresh, userFlows) {};
    }

    public void listUserFlags(boolean refresh) {
        new Paged<Page<Flag>>(Repo.FlagLists, refresh, myFlags) {
            @Override
            public void onResponse(SimpleResponse<Page<Flag>, String> response) {
                if (response.isSucceed()) {
                    if (refresh) flags.clear();
                    flags.addAll(response.succeed().getData());
                }
                super.onResponse(response);
            }
        };
    }

    public void getBeanList(boolean refresh) {
        new Paged<BeanPage<Bean>>(Repo.BeanLists, refresh, beanList) {};
    }

    public void getOrderList(Context context, boolean refresh, OrderType type) {
        new Paged<Page<Order>>(Repo.OrderLists, refresh, orderList, "type", type == OrderType.SW ? "1" : "0") {};
    }

    public void getOrderDetail(Context context, String id) {
        Map<String, String> p = new HashMap<>();
        p.put("id", id);
        KK.Get(Repo.OrderShow, p, new DefaultCallBack<Order>(context) {
            @Override
            public void onResponse(SimpleResponse<Order, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) orderDetail.postValue(response.succeed());
            }
        });
    }

    /* 客户端传的是列表位置，这里换成标记的 id */
    public void deleteUserFlags(int position, DefaultCallBack<String> callBack) {
        Map<String, String> p = new HashMap<>();
        Flag flag = flags.get(position);
        p.put("id", flag.getId() + "");
        KK.Post(Repo.FlagDel, p, new DefaultCallBack<String>(null) {
            @Override public void onStart() { callBack.onStart(); }
            @Override public void onEnd() { callBack.onEnd(); }
            @Override public void onException(Exception e) { callBack.onException(e); }

            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) flags.remove(flag);
                callBack.onResponse(response);
            }
        });
    }

    public void getAddressList() {
        Map<String, String> p = new HashMap<>();
        p.put("page", "1");
        KK.Get(Repo.UserAddress, p, new DefaultCallBack<List<Address>>(null) {
            @Override
            public void onResponse(SimpleResponse<List<Address>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) addressList.postValue(response.succeed());
            }
        });
    }

    public void addAddress(String name, String phone, String area, String detail, DefaultCallBack<String> callBack) {
        Map<String, String> p = new HashMap<>();
        p.put("name", name);
        p.put("phone", phone);
        p.put("prefix", area);
        p.put("detail", detail);
        KK.Post(Repo.AddressAdd, p, callBack);
    }

    public void delAddress(Integer id, DefaultCallBack<String> callBack) {
        Map<String, String> p = new HashMap<>();
        p.put("id", id + "");
        KK.Post(Repo.AddressDel, p, callBack);
    }

    public void userInfoEdit(Map<String, String> p, DefaultCallBack<String> callBack) {
        KK.Post(Repo.UserEdit, p, callBack);
    }

    /* 无回调的形式：结果以 tag "userInfoEdit" 发到 optResult */
    public void userInfoEdit(Context context, Map<String, String> p) {
        userInfoEdit(p, new DefaultCallBack<String>(context) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) optResult.postValue(new OptResult("userInfoEdit"));
            }
        });
    }

    public void editNickName(String name, DefaultCallBack<String> callBack) {
        Map<String, String> p = new HashMap<>();
        p.put("nickname", name);
        userInfoEdit(p, callBack);
    }

    public void editDesc(String desc, DefaultCallBack<String> callBack) {
        Map<String, String> p = new HashMap<>();
        p.put("desc", desc);
        userInfoEdit(p, callBack);
    }

    public void setAlipay(String name, String account, DefaultCallBack<String> callBack) {
        Map<String, String> p = new HashMap<>();
        p.put("alipay_name", name);
        p.put("alipay_account", account);
        userInfoEdit(p, callBack);
    }

    public void uploadAvatar(File file, DefaultCallBack<String> callBack) {
        KK.Upload(Repo.UserUpload, "0", file, callBack);
    }

    public void uploadUserBg(File file, DefaultCallBack<String> callBack) {
        KK.Upload(Repo.UserUpload, "1", file, callBack);
    }

    public void userFeedback(String content, DefaultCallBack<String> callBack) {
        Map<String, String> p = new HashMap<>();
        p.put("content", content);
        KK.Post(Repo.Feedback, p, callBack);
    }

    public void fanSet(String uid, int type, DefaultCallBack<String> callBack) {
        Api.fanSet(uid, type, callBack);
    }

    public void pushBind() {
        new LoginViewModel(getApplication()).pushBind();
    }
}
