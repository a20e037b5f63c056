package com.dalsavel.app.config;

/**
 * 服务端地址。Host 取系统属性 dalsavel.host（以 / 结尾），每个接口为 Host + "api/" + 常量名。
 */
public class Repo {
    /**
     * Host must stay declared above the endpoint fields, because their initialisers read it in
     * declaration order during class initialisation.
     */
    public static String Host = System.getProperty("dalsavel.host", "http://localhost:8080/");

    // 首页、分类
    public static String CategoryLists = Host + "api/CategoryLists";
    /**
     * Each endpoint string is fixed once the class loads, so dalsavel.host must be set before Repo
     * is first used.
     */
    public static String HomeIndex = Host + "api/HomeIndex";
    public static String banner = Host + "api/banner";
    /**
     * Like every endpoint field here, this is non-final, so any code can reassign a single URL
     * without touching Host.
     */
    public static String checkUpdate = Host + "api/checkUpdate";

    // 账号
    public static String UserSend = Host + "api/UserSend";
    public static String UserLogin = Host + "api/UserLogin";
    public static String UserAtauth = Host + "api/UserAtauth";
    public static String UserThirdLogin = Host + "api/UserThirdLogin";
    public static String UserThirdUnbind = Host + "api/UserThirdUnbind";
    public static String MatchMatch = Host + "api/MatchMatch";
    public static String UserPushBind = Host + "api/UserPushBind";
    public static String InfoEdit = Host + "api/InfoEdit";
    public static String UserUpload = Host + "api/UserUpload";
    public static String UserInfo = Host + "api/UserInfo";
    public static String UserInfos = Host + "api/UserInfos";
    public static String UserKill = Host + "api/UserKill";
    public static String UserUnKill = Host + "api/UserUnKill";

    // 任务、打卡、消息
    public static String UserTask = Host + "api/UserTask";
    public static String ExecuteTask = Host + "api/ExecuteTask";
    public static String Signin = Host + "api/Signin";
    public static String SigninStatus = Host + "api/SigninStatus";
    public static String SigninConfig = Host + "api/SigninConfig";
    public static String SigninSetting = Host + "api/SigninSetting";
    public static String MsgCount = Host + "api/MsgCount";
    public static String MsgStatus = Host + "api/MsgStatus";
    public static String MsgGroup = Host + "api/MsgGroup";
    public static String MsgLists = Host + "api/MsgLists";
    public static String MsgShow = Host + "api/MsgShow";

    // 邀请、红包
    public static String RewardStatus = Host + "api/RewardStatus";
    public static String RewardLists = Host + "api/RewardLists";
    public static String RewardPacket = Host + "api/RewardPacket";
    public static String RewardOpen = Host + "api/RewardOpen";

    // 文章、评论、互动
    public static String ArticleLists = Host + "api/ArticleLists";
    public static String ArticleShow = Host + "api/ArticleShow";
    public static String ArticleUser = Host + "api/ArticleUser";
    public static String UserFav = Host + "api/UserFav";
    public static String FansFollow = Host + "api/FansFollow";
    public static String CommentLists = Host + "api/CommentLists";
    public static String CommnetAllReply = Host + "api/CommnetAllReply";
    public static String CommentAdd = Host + "api/CommentAdd";
    public static String CommentReply = Host + "api/CommentReply";
    public static String CommentLike = Host + "api/CommentLike";
    public static String UserLikeSet = Host + "api/UserLikeSet";
    public static String UserUnlikeSet = Host + "api/UserUnlikeSet";
    public static String FavSet = Host + "api/FavSet";
    public static String FlagAdd = Host + "api/FlagAdd";
    public static String ArticleReport = Host + "api/ArticleReport";
    public static String CopyCheck = Host + "api/CopyCheck";
    public static String CopyPay = Host + "api/CopyPay";
    public static String CopyDown = Host + "api/CopyDown";

    // 我的作文
    public static String ContentPublish = Host + "api/ContentPublish";
    public static String ContentEdit = Host + "api/ContentEdit";
    public static String ContentDel = Host + "api/ContentDel";
    public static String ContentInfo = Host + "api/ContentInfo";

    // 搜索
    public static String SearchHotword = Host + "api/SearchHotword";
    public static String SearchSiteHot = Host + "api/SearchSiteHot";
    public static String SearchKeyword = Host + "api/SearchKeyword";
    public static String SearchArticle = Host + "api/SearchArticle";
    public static String SearchUser = Host + "api/SearchUser";

    // 商城、地址
    public static String ShopList = Host + "api/ShopList";
    public static String ShopOrder = Host + "api/ShopOrder";
    public static String UserAddress = Host + "api/UserAddress";

    // 我的（关注、列表、订单、地址、资料、反馈）
    public static String FollowSet = Host + "api/FollowSet";
    public static String ContentLists = Host + "api/ContentLists";
    public static String CommentMy = Host + "api/CommentMy";
    public static String CommentDel = Host + "api/CommentDel";
    public static String UserLike = Host + "api/UserLike";
    public static String UserVisit = Host + "api/UserVisit";
    public static String FansLists = Host + "api/FansLists";
    public static String FlagLists = Host + "api/FlagLists";
    public static String FlagDel = Host + "api/FlagDel";
    public static String BeanLists = Host + "api/BeanLists";
    public static String OrderLists = Host + "api/OrderLists";
    public static String OrderShow = Host + "api/OrderShow";
    public static String AddressAdd = Host + "api/AddressAdd";
    public static String AddressDel = Host + "api/AddressDel";
    public static String UserEdit = Host + "api/UserEdit";
    public static String Feedback = Host + "api/Feedback";

    /** 用户服务协议 */
    public static String pageAgreement() {
        // Page URLs sit under "page/" instead of "api/" and are rebuilt from the current Host on
        // every call.
        return Host + "page/agreement";
    }

    /** 隐私政策 */
    public static String pagePrivacy() {
        return Host + "page/privacy";
    }

    /** 儿童隐私保护指引 */
    public static String pageChildren() {
        return Host + "page/children";
    }

    /** 相对路径的图片转成完整地址 */
    public static String toImageUrl(String path) {
        // A path starting with "http", which also covers "https", is returned unchanged. Any other
        // path gets Host prefixed, so "upload/a.png" becomes Host + "upload/a.png". A null path
        // throws NullPointerException.
        return path.startsWith("http") ? path : Host + path;
    }
}
