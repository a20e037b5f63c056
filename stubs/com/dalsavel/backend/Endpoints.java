/*
 * Maps endpoint names to handlers that read and change the in-memory Store, and answers with a
 * JSON object of code, msg and data. call() sets the Store's host and looks up the route,
 * answering code 404 for an unknown name. It then resolves the user from the request's token
 * candidates for every route, so PUBLIC handlers such as UserSend and UserThirdLogin can still see
 * a logged-in user, and refuses LOGIN routes without one with code -1. It then runs the handler: a
 * thrown Fail becomes its code (1 when built by fail()) and message, while call() catches no other
 * exception. Handlers share the Store's tokens, sms, signs and purchases maps and change the
 * request's user object in place. page() renders the HTML pages the app opens, and review()
 * records a moderation result, messages the author and, on a pass, gives the author's inviter a
 * red packet when none exists yet for that author's articles.
 */
package com.dalsavel.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsavel.backend.StubServer.Req;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The router of the stand-in backend: one handler per endpoint, with its auth class:
 * PUBLIC needs no token, OPTIONAL reads the token when one is sent, LOGIN answers code -1 "请先登录" without one. */
final class Endpoints {
    private static final int PUBLIC = 0, OPTIONAL = 1, LOGIN = 2;
    private static final String SALT = "YOUR_SIGN_SALT";

    interface Handler {
        Object run(Req r);
    }

    /** A refused request: code != 0 with a message the app toasts. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Store st;
    private final Map<String, Object[]> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Endpoints(Store st) {
        this.st = st;
        routes();
    }

    private void on(String name, int auth, Handler h) { routes.put(name, new Object[]{auth, h}); }

    private static Fail fail(String msg) { return new Fail(1, msg); }

    JSONObject call(String name, Req r) {
        st.host = r.host;
        Object[] route = routes.get(name);
        if (route == null) return Store.obj("code", 404, "msg", "接口不存在: " + name, "data", "");
        r.user = resolve(r);
        if ((int) route[0] == LOGIN && r.user == null) return Store.obj("code", -1, "msg", "请先登录", "data", "");
        try {
            Object data = ((Handler) route[1]).run(r);
            return Store.obj("code", 0, "msg", "ok", "data", data == null ? "" : data);
        } catch (Fail f) {
            return Store.obj("code", f.code, "msg", f.getMessage(), "data", "");
        }
    }

    private JSONObject resolve(Req r) {
        for (String t : r.tokenCandidates()) {
            Integer id = t == null ? null : st.tokens.get(t);
            if (id != null && st.user(id) != null) return st.user(id);
        }
        return null;
    }

    // ---------- small helpers ----------
    private static int me(Req r) { return r.user.getIntValue("id"); }

    private static int page(Req r) { return r.i("page", 1); }

    private static String need(Req r, String k, String msg) {
        String v = r.s(k);
        if (v == null) throw fail(msg);
        return v;
    }

    private static boolean flag(Req r) {
        String t = r.s("type");
        if (!"1".equals(t) && !"0".equals(t)) throw fail("参数type错误");
        return "1".equals(t);
    }

    private JSONObject article(int id, boolean publishedOnly) {
        JSONObject a = st.byId("articles", id);
        if (a == null || publishedOnly && a.getIntValue("status") != 1) throw fail("文章不存在");
        return a;
    }

    private static boolean mobile(String m) { return m != null && m.matches("1[3-9]\\d{9}"); }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Checks sn = MD5(concatenated params + salt) as the app builds it (a null value concatenates as "null"). */
    private static void checkSn(Req r, String... keys) {
        StringBuilder a = new StringBuilder(), b = new StringBuilder();
        for (String k : keys) {
            a.append(r.raw(k));
            b.append(r.raw(k).isEmpty() ? "null" : r.raw(k));
        }
        String sn = r.s("sn");
        if (sn == null || !sn.equalsIgnoreCase(md5(a + SALT)) && !sn.equalsIgnoreCase(md5(b + SALT))) throw fail("签名错误");
    }

    private void checkCode(String event, String mobile, String code) {
        String k = event + "|" + mobile;
        if (code == null || !code.equals(st.sms.get(k))) throw fail("验证码错误");
        st.sms.remove(k);
    }

    private JSONObject login(JSONObject u) {
        JSONObject v = st.userView(u, u);
        v.put("token", st.issueToken(u));
        return v;
    }

    private String thirdType(Req r) {
        String t = need(r, "type", "登录类型错误").toLowerCase();
        if (t.contains("qq") || t.equals("1")) return "qq";
        if (t.contains("we") || t.contains("wx") || t.equals("2")) return "wx";
        throw fail("登录类型错误");
    }

    private String taskKind(String event) {
        if (event == null) throw fail("任务类型错误");
        switch (event.toLowerCase()) {
            case "1": case "read": return "read";
            case "2": case "share": return "share";
            case "3": case "comment": return "comment";
            case "4": case "like": case "dianz": return "like";
            default: throw fail("任务类型错误");
        }
    }

    private JSONObject comment(Req r) {
        int id = r.i("comment_id", r.i("id", 0));
        JSONObject c = st.byId("comments", id);
        if (c == null) throw fail("评论不存在");
        return c;
    }

    private JSONObject addComment(JSONObject u, JSONObject a, int parent, String content) {
        return st.insert("comments", Store.obj("article_id", a.getIntValue("id"), "member_id", u.getIntValue("id"),
                "parent_id", parent, "content", content, "like_count", 0, "reply_count", 0, "create_time", Store.now()));
    }

    private List<JSONObject> articles(List<Integer> ids, boolean publishedOnly) {
        List<JSONObject> l = new ArrayList<>();
        for (int id : ids) {
            JSONObject a = st.byId("articles", id);
            if (a != null && (!publishedOnly || a.getIntValue("status") == 1)) l.add(a);
        }
        return l;
    }

    private List<JSONObject> users(List<Integer> ids) {
        List<JSONObject> l = new ArrayList<>();
        for (int id : ids) if (st.user(id) != null) l.add(st.user(id));
        return l;
    }

    private int member(Req r) {
        int id = r.i("member_id", r.user == null ? 0 : me(r));
        if (id == 0 || st.user(id) == null) throw fail("用户不存在");
        return id;
    }

    private boolean purchased(int uid, int aid) {
        Long exp = st.purchases.get(uid + "|" + aid);
        return exp != null && exp > System.currentTimeMillis();
    }

    private String signBackground(int i) { return st.sign().getJSONArray("backgrounds").getString(i); }

    private List<JSONObject> packets(int uid) {
        List<JSONObject> l = st.newest("packets", p -> p.getIntValue("uid") == uid);
        l.sort((a, b) -> Boolean.compare(a.getIntValue("open_time") > 0, b.getIntValue("open_time") > 0));
        return l;
    }

    private JSONObject packetView(JSONObject p) {
        JSONObject from = st.user(p.getIntValue("from_uid"));
        boolean open = p.getIntValue("open_time") > 0;
        return Store.obj("id", p.getIntValue("id"), "from_nickname", from == null ? "" : st.name(from), "beans", p.getIntValue("beans"),
                "type", p.getIntValue("type"), "status", open ? 1 : 0, "open_time", p.getLongValue("open_time"),
                "title", p.getIntValue("type") == 0 ? "好友注册红包" : "好友发文红包",
                "content", (from == null ? "好友" : st.name(from)) + (p.getIntValue("type") == 0 ? "通过你的邀请注册成功" : "发表了第一篇作文"));
    }

    private JSONObject orderView(JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.putAll(o);
        int s = o.getIntValue("status");
        v.put("statusStr", o.getIntValue("type") == 1 ? (s == 1 ? "已发货" : "待发货") : (s == 1 ? "已打款" : "处理中"));
        v.put("thumbnail", st.img(o.getString("thumbnail")));
        return v;
    }

    private JSONObject flagView(JSONObject f) {
        JSONObject a = st.byId("articles", f.getIntValue("article_id"));
        JSONObject au = a == null ? null : st.user(a.getIntValue("uid"));
        return Store.obj("id", f.getIntValue("id"), "article_id", f.getIntValue("article_id"),
                "from_member_id", a == null ? 0 : a.getIntValue("uid"), "avatar", st.img(au == null ? null : au.getString("avatar")),
                "nickname", au == null ? "" : st.name(au), "content", f.getString("content"), "title", a == null ? "" : a.getString("title"),
                "create_time", f.getString("create_time"));
    }

    /** One page of a message box; the returned messages count as read from now on. */
    private JSONObject messages(Req r, String box) {
        JSONObject page = st.page(st.inbox(me(r), box), page(r), m -> st.messageView(m, me(r)));
        for (Object m : page.getJSONArray("data")) st.toggle("reads", me(r), ((JSONObject) m).getIntValue("id"), true);
        return page;
    }

    private void publishArticle(Req r, JSONObject a) {
        JSONObject mf = r.o("modelField"), ext = r.o("modelFieldExt");
        String title = mf.getString("title") != null ? mf.getString("title") : r.s("title");
        String content = ext.getString("content") != null ? ext.getString("content") : r.s("content");
        String catid = mf.getString("catid") != null ? mf.getString("catid") : r.s("catid");
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()) throw fail("标题或内容不能为空");
        if (catid == null || !catid.matches("\\d+") || !st.isPublishable(Integer.parseInt(catid))) throw fail("请选择类别");
        a.put("title", title.trim());
        a.put("content", content);
        a.put("catid", Integer.parseInt(catid));
        a.put("status", 0);
        a.put("reason_text", "");
        a.put("inputtime", Store.now());
        st.fillArticle(a);
    }

    void review(int articleId, boolean pass, String reason) {
        JSONObject a = st.byId("articles", articleId);
        if (a == null) throw new IllegalArgumentException("no article " + articleId);
        JSONObject au = st.user(a.getIntValue("uid"));
        a.put("status", pass ? 1 : -1);
        a.put("reason_text", pass ? "" : reason);
        if (pass) a.put("inputtime", Store.now());
        st.message(au.getIntValue("id"), "sys", "审核通知", "你的作文《" + a.getString("title") + "》"
                + (pass ? "已通过审核" : "未通过审核：" + reason), pass ? articleId : 0, 0);
        int inviter = au.getIntValue("inviter");
        if (pass && inviter > 0 && st.user(inviter) != null && st.where("packets",
                p -> p.getIntValue("type") == 1 && p.getIntValue("from_uid") == au.getIntValue("id")).isEmpty()) {
            JSONObject p = st.insert("packets", Store.obj("uid", inviter, "from_uid", au.getIntValue("id"), "type", 1,
                    "beans", st.config().getIntValue("invite_publish_beans"), "open_time", 0, "create_time", Store.now()));
            st.message(inviter, "sys", "邀请红包", "你邀请的好友发表了第一篇作文，送你一个红包", 0, p.getIntValue("id"));
        }
    }

    // ---------- HTML pages ----------
    String page(String name, Req r) {
        st.host = r.host;
        if (name.equals("MsgShow")) {
            r.user = resolve(r);
            if (r.user == null) return html("消息详情", "<p>请先登录</p>");
            JSONObject m = st.byId("messages", r.i("id", 0));
            if (m == null || m.getIntValue("uid") != 0 && m.getIntValue("uid") != me(r)) return html("消息详情", "<p>消息不存在</p>");
            st.toggle("reads", me(r), m.getIntValue("id"), true);
            return html(m.getString("subject"), "<p class=\"time\">" + Store.escape(m.getString("create_time")) + "</p><p>"
                    + Store.escape(m.getString("content")) + "</p>");
        }
        if (name.equals("invite")) {
            JSONObject u = st.user(r.i("uid", 0));
            if (u == null) return html("邀请", "<p>邀请链接无效</p>");
            st.insert("invite_visits", Store.obj("uid", u.getIntValue("id"), "ip", r.ip, "device", r.s("device"),
                    "time", System.currentTimeMillis()));
            return html("邀请你加入作文吧", "<p>" + Store.escape(st.name(u)) + " 邀请你加入作文吧，一起写作文、领红包！</p>"
                    + "<p><a href=\"" + st.host + "page/download\">下载作文吧</a></p>");
        }
        if (name.equals("article")) {
            JSONObject a = st.byId("articles", r.i("id", 0));
            if (a == null || a.getIntValue("status") != 1) return html("作文吧", "<p>文章不存在</p>");
            return html(a.getString("title"), Store.html(a.getString("content")));
        }
        JSONObject p = st.db.getJSONObject("pages").getJSONObject(name);
        return p == null ? html("作文吧", "<p>页面不存在</p>") : html(p.getString("title"), p.getString("body"));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + Store.escape(title) + "</title></head><body><h3>" + Store.escape(title) + "</h3>" + body + "</body></html>";
    }

    // ---------- the endpoints ----------
    private void routes() {
        // bootstrap, home, categories
        on("CategoryLists", PUBLIC, r -> st.db.getJSONArray("categories"));
        on("HomeIndex", PUBLIC, r -> st.db.getJSONObject("home"));
        on("banner", PUBLIC, r -> {
            JSONArray l = new JSONArray();
            for (JSONObject b : st.all("banners")) {
                String img = st.img(b.getString("image")), url = st.img(b.getString("url"));
                l.add(Store.obj("id", b.getIntValue("id"), "title", b.getString("title"), "image", img, "thumb", img, "url", url, "link", url));
            }
            return l;
        });
        on("checkUpdate", PUBLIC, r -> {
            JSONObject u = (JSONObject) st.db.getJSONObject("update").clone();
            u.put("download_url", st.img(u.getString("download_url")));
            return u;
        });

        // auth and account
        on("UserSend", PUBLIC, r -> {
            String m = r.s("mobile");
            if (!mobile(m)) throw fail("请输入正确的手机号");
            String event = r.s("event") == null ? "" : r.s("event");
            JSONObject owner = st.userBy("username", m);
            if (event.equals("changemobile") && owner != null && (r.user == null || owner != r.user)) throw fail("该手机号已被其他账号绑定");
            String code = String.format("%06d", random.nextInt(1000000));
            st.sms.put(event + "|" + m, code);
            st.lastSms.put(m, code);
            System.out.println("SMS to " + m + ": " + code);
            return "验证码已发送";
        });
        on("UserLogin", PUBLIC, r -> {
            String m = r.s("mobile");
            if (!mobile(m)) throw fail("请输入正确的手机号");
            checkCode("", m, r.s("code"));
            JSONObject u = st.userBy("username", m);
            return login(u != null ? u : st.createUser(m, r.s("invit")));
        });
        on("UserAtauth", PUBLIC, r -> {
            String t = need(r, "token", "一键登录失败，请使用其他方式登录");
            Matcher m = Pattern.compile("1[3-9]\\d{9}").matcher(t);
            String phone = m.find() ? m.group() : st.config().getString("one_key_phone");
            JSONObject u = st.userBy("username", phone);
            return login(u != null ? u : st.createUser(phone, r.s("invit")));
        });
        on("UserThirdLogin", PUBLIC, r -> {
            String type = thirdType(r), field = type + "_key";
            String key = "wx".equals(type) && r.s("openid") != null ? r.s("openid") : r.s("accesstoken");
            if (key == null) throw fail("授权失败，请重试");
            JSONObject owner = st.userBy(field, key);
            if (r.user != null) {
                if (owner != null && owner != r.user) throw fail("该账号已绑定其他用户");
                r.user.put(field, key);
                return "绑定成功";
            }
            if (owner == null) {
                owner = st.createUser(type + "_" + md5(key).substring(0, 10), r.s("invit"));
                owner.put(field, key);
            }
            return login(owner);
        });
        on("UserThirdUnbind", LOGIN, r -> {
            String field = thirdType(r) + "_key";
            if (r.user.getString(field) == null) throw fail("尚未绑定该账号");
            r.user.remove(field);
            return "解绑成功";
        });
        on("MatchMatch", PUBLIC, r -> {
            String device = r.s("device");
            long since = System.currentTimeMillis() - 24L * 3600 * 1000;
            for (JSONObject v : st.newest("invite_visits", v -> v.getLongValue("time") > since))
                if (r.ip.equals(v.getString("ip")) || device != null && device.equals(v.getString("device")))
                    return String.valueOf(v.getIntValue("uid"));
            return "";
        });
        on("UserPushBind", LOGIN, r -> {
            checkSn(r, "device_id", "platform", "brand", "name", "model", "version", "app_version");
            String id = need(r, "device_id", "设备号不能为空");
            for (JSONObject d : st.where("devices", d -> id.equals(d.getString("device_id")))) st.remove("devices", d);
            st.insert("devices", Store.obj("uid", me(r), "device_id", id, "platform", r.s("platform"), "brand", r.s("brand"),
                    "name", r.s("name"), "model", r.s("model"), "version", r.s("version"), "app_version", r.s("app_version")));
            return "ok";
        });
        on("InfoEdit", LOGIN, r -> {
            checkSn(r, "phone", "code", "grade", "name");
            int grade = r.i("grade", 0);
            if (!st.isGrade(grade)) throw fail("请选择年级");
            String name = need(r, "name", "请输入昵称");
            String phone = r.s("phone");
            if (phone != null) {
                if (!mobile(phone)) throw fail("请输入正确的手机号");
                JSONObject owner = st.userBy("username", phone);
                if (owner != null && owner != r.user) throw fail("该手机号已被其他账号绑定");
                checkCode("changemobile", phone, r.s("code"));
                r.user.put("username", phone);
            }
            r.user.put("nickname", name);
            r.user.put("grade", grade);
            return "ok";
        });
        on("UserUpload", LOGIN, r -> {
            if (r.files.isEmpty()) throw fail("请选择文件");
            String file = r.files.keySet().iterator().next();
            String type = r.s("type");
            for (Object v : r.p.values()) if (type == null && ("0".equals(v) || "1".equals(v))) type = v.toString();
            int dot = file.lastIndexOf('.');
            String name = Long.toHexString(System.nanoTime()) + (dot >= 0 ? file.substring(dot).toLowerCase() : ".jpg");
            st.uploads.put(name, r.files.get(file));
            String path = "uploads/" + name;
            r.user.put("1".equals(type) ? "background_image" : "avatar", path);
            return path;
        });
        on("UserInfo", LOGIN, r -> st.userView(r.user, r.user));
        on("UserInfos", OPTIONAL, r -> st.userView(st.user(member(r)), r.user));
        on("UserKill", LOGIN, r -> {
            r.user.put("kill_time", (int) (System.currentTimeMillis() / 1000));
            return "已提交注销申请";
        });
        on("UserUnKill", LOGIN, r -> {
            r.user.put("kill_time", 0);
            return "已取消注销";
        });
        on("UserEdit", LOGIN, r -> {
            JSONObject u = r.user;
            if (r.s("grade") != null) {
                if (!st.isGrade(r.i("grade", 0))) throw fail("请选择年级");
                u.put("grade", r.i("grade", 0));
            }
            if (r.s("sex") != null) {
                int sex = r.i("sex", -1);
                if (sex < 0 || sex > 2) throw fail("性别错误");
                u.put("sex", sex);
            }
            if (r.s("birthday") != null) {
                if (!r.s("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) throw fail("生日格式错误");
                u.put("birthday", r.s("birthday"));
            }
            for (String k : new String[]{"nickname", "desc", "school", "school_address", "alipay_name", "alipay_account"})
                if (r.p.containsKey(k)) {
                    if (r.s(k) == null && (k.equals("nickname") || k.startsWith("alipay"))) throw fail("内容不能为空");
                    u.put(k, r.s(k) == null ? "" : r.s(k));
                }
            for (String k : new String[]{"is_push_like", "is_push_comment", "is_push_follow"})
                if (r.s(k) != null) u.put(k, "1".equals(r.s(k)) || "true".equals(r.s(k)));
            return "ok";
        });
        on("Feedback", LOGIN, r -> {
            st.insert("feedback", Store.obj("uid", me(r), "content", need(r, "content", "请输入反馈内容"), "create_time", Store.now()));
            return "感谢你的反馈";
        });

        // tasks, sign-in, messages
        on("UserTask", LOGIN, r -> st.dailyTask(r.user));
        on("ExecuteTask", LOGIN, r -> st.taskStep(r.user, taskKind(r.s("event"))));
        on("Signin", LOGIN, r -> {
            List<String> days = st.signs.computeIfAbsent(me(r), k -> new ArrayList<>());
            if (days.contains(Store.today())) throw fail("今日已签到");
            days.add(Store.today());
            int beans = st.sign().getIntValue("base_beans") + Math.min(st.streak(me(r)) - 1, 5);
            st.addBeans(r.user, beans, "签到奖励");
            return "签到成功，获得" + beans + "作文豆";
        });
        on("SigninStatus", LOGIN, r -> {
            List<String> days = st.signs.getOrDefault(me(r), new ArrayList<>());
            return Store.obj("total", days.size(), "today_is_sign", days.contains(Store.today()), "streak", st.streak(me(r)));
        });
        on("SigninConfig", LOGIN, r -> {
            int total = st.signs.getOrDefault(me(r), new ArrayList<>()).size();
            JSONArray configs = st.sign().getJSONArray("configs"), status = new JSONArray();
            for (Object c : configs) status.add(total >= ((Number) c).intValue());
            return Store.obj("tip", st.sign().getString("tip"), "configs", configs, "status", status);
        });
        on("SigninSetting", LOGIN, r -> {
            int i = r.i("id", -1);
            JSONArray configs = st.sign().getJSONArray("configs");
            if (i < 0 || i >= configs.size()) throw fail("背景不存在");
            if (st.signs.getOrDefault(me(r), new ArrayList<>()).size() < configs.getIntValue(i)) throw fail("该背景尚未解锁");
            r.user.put("background_image", signBackground(i));
            return "设置成功";
        });
        on("MsgCount", LOGIN, r -> {
            int n = 0;
            for (String box : new String[]{"notice", "sys", "like", "comment"})
                for (JSONObject m : st.inbox(me(r), box)) if (!st.has("reads", me(r), m.getIntValue("id"))) n++;
            return n;
        });
        on("MsgStatus", LOGIN, r -> {
            JSONObject o = new JSONObject(true);
            for (String box : new String[]{"notice", "sys", "like", "comment"}) {
                List<JSONObject> l = st.inbox(me(r), box);
                int n = 0;
                for (JSONObject m : l) if (!st.has("reads", me(r), m.getIntValue("id"))) n++;
                o.put(box, n);
                o.put(box + "_content", l.isEmpty() ? "暂无消息" : l.get(0).getString("subject"));
            }
            return o;
        });
        on("MsgGroup", LOGIN, r -> messages(r, "notice"));
        on("MsgLists", LOGIN, r -> messages(r, new String[]{"sys", "like", "comment"}[Math.max(0, Math.min(2, r.i("type", 0)))]));

        // invites and red packets
        on("RewardStatus", LOGIN, r -> {
            int total = 0;
            for (JSONObject p : packets(me(r))) if (p.getIntValue("open_time") > 0) total += p.getIntValue("beans");
            return Store.obj("total", total, "count", st.where("users", u -> u.getIntValue("inviter") == me(r)).size(),
                    "share_url", st.host + "page/invite?uid=" + me(r));
        });
        on("RewardLists", LOGIN, r -> {
            List<JSONObject> l = st.where("packets", p -> p.getIntValue("uid") == me(r) && p.getIntValue("open_time") > 0);
            l.sort((a, b) -> Long.compare(b.getLongValue("open_time"), a.getLongValue("open_time")));
            return st.page(l, page(r), this::packetView);
        });
        on("RewardPacket", LOGIN, r -> {
            JSONArray l = new JSONArray();
            for (JSONObject p : packets(me(r))) l.add(packetView(p));
            return l;
        });
        on("RewardOpen", LOGIN, r -> {
            JSONObject p = st.byId("packets", r.i("id", 0));
            if (p == null || p.getIntValue("uid") != me(r)) throw fail("红包不存在");
            if (p.getIntValue("open_time") > 0) throw fail("红包已领取");
            p.put("open_time", System.currentTimeMillis() / 1000);
            st.addBeans(r.user, p.getIntValue("beans"), "邀请红包");
            return String.valueOf(p.getIntValue("beans"));
        });

        // articles
        on("ArticleLists", OPTIONAL, r -> {
            int cat = r.i("category_id", 0);
            int vid = r.user == null ? 0 : me(r);
            List<JSONObject> l;
            if (cat == 999) {
                List<Integer> follows = vid == 0 ? new ArrayList<>() : st.related("follows", vid, true);
                l = st.newest("articles", a -> a.getIntValue("status") == 1 && follows.contains(a.getIntValue("uid")));
            } else if (cat == 998) {
                l = st.newest("articles", a -> a.getIntValue("status") == 1 && !st.has("dislikes", vid, a.getIntValue("id")));
                l.sort((a, b) -> score(b) - score(a));
            } else {
                Set<Integer> cats = st.catTree(cat);
                l = st.newest("articles", a -> a.getIntValue("status") == 1 && (cat == 0 || Store.inCats(a, cats)));
                if ("hot".equals(r.s("order")) || "1".equals(r.s("hot"))) l.sort((a, b) -> b.getIntValue("hits") - a.getIntValue("hits"));
            }
            return st.page(l, page(r), a -> st.articleView(a, r.user));
        });
        on("ArticleShow", OPTIONAL, r -> {
            int id = r.i("article_id", 0);
            if (!md5("SIGN_SALT_PLACEHOLDER#" + id + "#SIGN_SALT_PLACEHOLDER").equalsIgnoreCase(String.valueOf(r.s("sign"))))
                throw fail("签名错误");
            JSONObject a = st.byId("articles", id);
            if (a == null || a.getIntValue("status") != 1 && (r.user == null || a.getIntValue("uid") != me(r))) throw fail("文章不存在");
            a.put("hits", a.getIntValue("hits") + 1);
            if (r.user != null) {
                for (JSONObject v : st.where("visits", v -> v.getIntValue("uid") == me(r) && v.getIntValue("article_id") == id))
                    st.remove("visits", v);
                st.insert("visits", Store.obj("uid", me(r), "article_id", id, "time", Store.now()));
            }
            JSONObject au = st.user(a.getIntValue("uid"));
            JSONObject v = st.articleView(a, r.user);
            v.put("total_fans", String.valueOf(st.related("follows", au.getIntValue("id"), false).size()));
            v.put("is_follow", r.user != null && st.has("follows", me(r), au.getIntValue("id")));
            v.put("content", Store.html(a.getString("content")));
            v.put("content_copy", a.getString("content"));
            v.put("share_link", st.host + "page/article?id=" + id);
            JSONArray related = new JSONArray();
            for (JSONObject o : st.newest("articles", o -> o.getIntValue("status") == 1 && o.getIntValue("id") != id
                    && o.getIntValue("catid") == a.getIntValue("catid")))
                if (related.size() < 5) related.add(Store.obj("id", o.getIntValue("id"), "title", o.getString("title")));
            v.put("related", related);
            return v;
        });
        on("ArticleUser", OPTIONAL, r -> {
            int uid = member(r);
            return st.page(st.newest("articles", a -> a.getIntValue("uid") == uid && a.getIntValue("status") == 1), page(r),
                    a -> st.articleView(a, r.user));
        });
        on("UserFav", OPTIONAL, r -> st.page(articles(st.related("favs", member(r), true), true), page(r), a -> st.articleView(a, r.user)));
        on("UserLike", LOGIN, r -> st.page(articles(st.related("likes", me(r), true), true), page(r), a -> st.articleView(a, r.user)));
        on("UserVisit", LOGIN, r -> {
            List<Integer> ids = new ArrayList<>();
            for (JSONObject v : st.newest("visits", v -> v.getIntValue("uid") == me(r))) ids.add(v.getIntValue("article_id"));
            return st.page(articles(ids, true), page(r), a -> st.articleView(a, r.user));
        });
        on("FansFollow", OPTIONAL, r -> st.page(users(st.related("follows", member(r), true)), page(r), u -> st.userItem(u, r.user)));
        on("FansLists", LOGIN, r -> st.page(users(st.related("follows", member(r), false)), page(r), u -> st.userItem(u, r.user)));
        Handler follow = r -> {
            int target = r.i("member_id", r.i("uid", r.i("id", 0)));
            JSONObject t = st.user(target);
            if (t == null) throw fail("用户不存在");
            if (target == me(r)) throw fail("不能关注自己");
            boolean on = flag(r);
            if (st.toggle("follows", me(r), target, on) && on && t.getBooleanValue("is_push_follow"))
                st.message(target, "sys", st.name(r.user) + "关注了你", "你有了新粉丝：" + st.name(r.user), 0, 0);
            return on ? "关注成功" : "取消关注";
        };
        on("FollowSet", LOGIN, follow);
        on("FansSet", LOGIN, follow);

        // comments
        on("CommentLists", OPTIONAL, r -> {
            int aid = r.i("article_id", 0);
            return st.page(st.newest("comments", c -> c.getIntValue("article_id") == aid && c.getIntValue("parent_id") == 0), page(r),
                    c -> st.commentView(c, r.user));
        });
        on("CommnetAllReply", OPTIONAL, r -> {
            int cid = comment(r).getIntValue("id");
            return st.page(st.newest("comments", c -> c.getIntValue("parent_id") == cid), page(r), c -> st.commentView(c, r.user));
        });
        on("CommentMy", LOGIN, r -> st.page(st.newest("comments", c -> c.getIntValue("member_id") == me(r)), page(r),
                c -> st.commentView(c, r.user)));
        on("CommentAdd", LOGIN, r -> {
            JSONObject a = article(r.i("article_id", 0), true);
            JSONObject c = addComment(r.user, a, 0, need(r, "content", "请输入评论内容"));
            a.put("comments", a.getIntValue("comments") + 1);
            JSONObject au = st.user(a.getIntValue("uid"));
            if (au != r.user && au.getBooleanValue("is_push_comment"))
                st.message(au.getIntValue("id"), "comment", st.name(r.user) + "评论了你的作文", c.getString("content"), a.getIntValue("id"), 0);
            st.taskStep(r.user, "comment");
            return st.commentView(c, r.user);
        });
        on("CommentReply", LOGIN, r -> {
            JSONObject target = comment(r);
            JSONObject parent = target.getIntValue("parent_id") == 0 ? target : st.byId("comments", target.getIntValue("parent_id"));
            JSONObject a = article(parent.getIntValue("article_id"), true);
            JSONObject c = addComment(r.user, a, parent.getIntValue("id"), need(r, "content", "请输入回复内容"));
            parent.put("reply_count", parent.getIntValue("reply_count") + 1);
            JSONObject to = st.user(target.getIntValue("member_id"));
            if (to != null && to != r.user && to.getBooleanValue("is_push_comment"))
                st.message(to.getIntValue("id"), "comment", st.name(r.user) + "回复了你的评论", c.getString("content"), a.getIntValue("id"), 0);
            st.taskStep(r.user, "comment");
            return st.commentView(c, r.user);
        });
        on("CommentDel", LOGIN, r -> {
            JSONObject c = comment(r);
            JSONObject a = st.byId("articles", c.getIntValue("article_id"));
            if (c.getIntValue("member_id") != me(r) && (a == null || a.getIntValue("uid") != me(r))) throw fail("无权删除该评论");
            st.remove("comments", c);
            if (c.getIntValue("parent_id") == 0) {
                for (JSONObject reply : st.where("comments", x -> x.getIntValue("parent_id") == c.getIntValue("id"))) st.remove("comments", reply);
                if (a != null) a.put("comments", Math.max(0, a.getIntValue("comments") - 1));
            } else {
                JSONObject p = st.byId("comments", c.getIntValue("parent_id"));
                if (p != null) p.put("reply_count", Math.max(0, p.getIntValue("reply_count") - 1));
            }
            return "删除成功";
        });
        on("CommentLike", LOGIN, r -> {
            JSONObject c = comment(r);
            boolean on = flag(r);
            if (st.toggle("clikes", me(r), c.getIntValue("id"), on)) c.put("like_count", c.getIntValue("like_count") + (on ? 1 : -1));
            return on ? "点赞成功" : "取消点赞";
        });

        // interactions
        on("UserLikeSet", LOGIN, r -> {
            JSONObject a = article(r.i("article_id", 0), true);
            boolean on = flag(r);
            if (st.toggle("likes", me(r), a.getIntValue("id"), on)) {
                a.put("like", a.getIntValue("like") + (on ? 1 : -1));
                JSONObject au = st.user(a.getIntValue("uid"));
                if (on && au != r.user && au.getBooleanValue("is_push_like"))
                    st.message(au.getIntValue("id"), "like", st.name(r.user) + "赞了你的作文", "《" + a.getString("title") + "》", a.getIntValue("id"), 0);
                if (on) st.taskStep(r.user, "like");
            }
            return on ? "点赞成功" : "取消点赞";
        });
        on("UserUnlikeSet", LOGIN, r -> {
            JSONObject a = article(r.i("article_id", 0), true);
            boolean on = flag(r);
            st.toggle("dislikes", me(r), a.getIntValue("id"), on);
            return on ? "将减少此类推荐" : "已恢复推荐";
        });
        on("FavSet", LOGIN, r -> {
            JSONObject a = article(r.i("article_id", 0), true);
            boolean on = flag(r);
            st.toggle("favs", me(r), a.getIntValue("id"), on);
            return on ? "收藏成功" : "取消收藏";
        });
        on("FlagAdd", LOGIN, r -> {
            JSONObject a = article(r.i("id", r.i("article_id", 0)), true);
            st.insert("flags", Store.obj("uid", me(r), "article_id", a.getIntValue("id"), "content", need(r, "content", "请选择要标记的内容"),
                    "create_time", Store.now()));
            return "已标记";
        });
        on("FlagLists", LOGIN, r -> st.page(st.newest("flags", f -> f.getIntValue("uid") == me(r)), page(r), this::flagView));
        on("FlagDel", LOGIN, r -> {
            JSONObject f = st.byId("flags", r.i("id", 0));
            if (f == null || f.getIntValue("uid") != me(r)) throw fail("标记不存在");
            st.remove("flags", f);
            return "删除成功";
        });
        on("ArticleReport", LOGIN, r -> {
            JSONObject a = article(r.i("article_id", 0), true);
            int type = r.i("type", 0);
            if (type < 1 || type > 4) throw fail("请选择类型");
            st.insert("reports", Store.obj("uid", me(r), "article_id", a.getIntValue("id"), "type", type,
                    "content", need(r, "content", "请输入举报内容"), "create_time", Store.now()));
            return "举报成功";
        });
        on("CopyCheck", LOGIN, r -> {
            JSONObject a = article(r.i("id", 0), true);
            if (purchased(me(r), a.getIntValue("id"))) return st.host + "page/article?id=" + a.getIntValue("id");
            return r.user.getIntValue("beans") >= st.config().getIntValue("copy_price") ? "1" : "0";
        });
        on("CopyPay", LOGIN, r -> {
            JSONObject a = article(r.i("id", 0), true);
            if (purchased(me(r), a.getIntValue("id"))) return "已支付";
            int price = st.config().getIntValue("copy_price");
            if (r.user.getIntValue("beans") < price) throw fail("余额不足");
            st.addBeans(r.user, -price, "复制下载《" + a.getString("title") + "》");
            st.purchases.put(me(r) + "|" + a.getIntValue("id"),
                    System.currentTimeMillis() + st.config().getLongValue("copy_hours") * 3600 * 1000);
            return "支付成功";
        });
        on("CopyDown", LOGIN, r -> {
            JSONObject a = article(r.i("id", 0), true);
            if (!purchased(me(r), a.getIntValue("id"))) throw fail("请先支付");
            String email = r.s("email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail("请输入正确的邮箱");
            st.insert("mails", Store.obj("uid", me(r), "email", email, "article_id", a.getIntValue("id"), "create_time", Store.now()));
            System.out.println("MAIL to " + email + ": 《" + a.getString("title") + "》");
            return "已发送至" + email;
        });

        // my articles
        on("ContentPublish", LOGIN, r -> {
            JSONObject a = Store.obj("uid", me(r), "cats", new JSONArray(), "hits", 0, "like", 0, "comments", 0);
            publishArticle(r, a);
            st.insert("articles", a);
            return "发布成功，等待审核";
        });
        on("ContentEdit", LOGIN, r -> {
            JSONObject mf = r.o("modelField");
            JSONObject a = st.byId("articles", mf.getString("id") != null ? mf.getIntValue("id") : r.i("id", 0));
            if (a == null || a.getIntValue("uid") != me(r)) throw fail("文章不存在");
            publishArticle(r, a);
            return "修改成功，等待审核";
        });
        on("ContentDel", LOGIN, r -> {
            JSONObject a = st.byId("articles", r.i("id", 0));
            if (a == null || a.getIntValue("uid") != me(r)) throw fail("文章不存在");
            st.remove("articles", a);
            for (JSONObject c : st.where("comments", c -> c.getIntValue("article_id") == a.getIntValue("id"))) st.remove("comments", c);
            return "删除成功";
        });
        on("ContentInfo", LOGIN, r -> {
            JSONObject a = st.byId("articles", r.i("article_id", 0));
            if (a == null || a.getIntValue("uid") != me(r)) throw fail("文章不存在");
            JSONObject v = st.articleView(a, r.user);
            v.put("content", a.getString("content"));
            v.put("content_copy", a.getString("content"));
            v.put("related", new JSONArray());
            return v;
        });
        on("ContentLists", LOGIN, r -> st.page(st.newest("articles", a -> a.getIntValue("uid") == me(r)), page(r),
                a -> st.articleView(a, r.user)));

        // search
        on("SearchHotword", PUBLIC, r -> st.db.getJSONArray("hotwords"));
        on("SearchSiteHot", PUBLIC, r -> {
            List<JSONObject> l = st.where("articles", a -> a.getIntValue("status") == 1);
            l.sort((a, b) -> b.getIntValue("hits") - a.getIntValue("hits"));
            JSONArray titles = new JSONArray();
            for (JSONObject a : l) if (titles.size() < 10) titles.add(a.getString("title"));
            return titles;
        });
        on("SearchKeyword", PUBLIC, r -> {
            String w = r.s("word");
            Set<String> out = new LinkedHashSet<>();
            if (w != null) {
                for (Object h : st.db.getJSONArray("hotwords")) if (h.toString().contains(w)) out.add(h.toString());
                for (JSONObject a : st.where("articles", a -> a.getIntValue("status") == 1 && a.getString("title").contains(w)))
                    out.add(a.getString("title"));
            }
            JSONArray l = new JSONArray();
            for (String s : out) if (l.size() < 10) l.add(s);
            return l;
        });
        on("SearchArticle", OPTIONAL, r -> {
            String w = need(r, "word", "请输入关键词");
            return st.page(st.newest("articles", a -> a.getIntValue("status") == 1
                    && (a.getString("title").contains(w) || a.getString("content").contains(w))), page(r), a -> st.articleView(a, r.user));
        });
        on("SearchUser", OPTIONAL, r -> {
            String w = need(r, "word", "请输入关键词");
            return st.page(st.newest("users", u -> st.name(u).contains(w) || w.equals(u.getString("username"))), page(r),
                    u -> st.userItem(u, r.user));
        });

        // beans, shop, orders, addresses
        on("BeanLists", LOGIN, r -> Store.obj("total", r.user.getIntValue("beans"),
                "lists", st.page(st.newest("beans", b -> b.getIntValue("uid") == me(r)), page(r),
                        b -> Store.obj("id", b.getIntValue("id"), "reason", b.getString("reason"), "val", b.getString("val"),
                                "create_time", b.getString("create_time")))));
        on("ShopList", PUBLIC, r -> {
            JSONArray virtual = new JSONArray(), physical = new JSONArray();
            for (JSONObject g : st.all("goods"))
                (g.getIntValue("type") == 0 ? virtual : physical).add(Store.obj("id", g.getIntValue("id"), "title", g.getString("title"),
                        "price", g.getIntValue("price"), "path", st.img(g.getString("path")), "type", g.getIntValue("type")));
            return Store.obj("virtual", virtual, "physical", physical);
        });
        on("ShopOrder", LOGIN, r -> {
            JSONObject g = st.byId("goods", r.i("product_id", 0));
            if (g == null) throw fail("商品不存在");
            int price = g.getIntValue("price");
            if (r.user.getIntValue("beans") < price) throw fail("您的作文豆不足");
            JSONObject o = Store.obj("uid", me(r), "type", g.getIntValue("type"), "product_id", g.getIntValue("id"),
                    "title", g.getString("title"), "thumbnail", g.getString("path"), "amount", price, "create_time", Store.now(),
                    "pay_time", Store.now(), "status", 0, "express_company", "", "express_number", "");
            if (g.getIntValue("type") == 0) {
                String name = r.user.getString("alipay_name"), account = r.user.getString("alipay_account");
                if (name == null || name.isEmpty() || account == null || account.isEmpty()) throw fail("请先设置提现账号");
                o.put("name", name);
                o.put("phone", account);
                o.put("address", "");
            } else {
                JSONObject ad = st.byId("addresses", r.i("address_id", 0));
                if (ad == null || ad.getIntValue("uid") != me(r)) throw fail("请选择地址");
                o.put("name", ad.getString("name"));
                o.put("phone", ad.getString("phone"));
                o.put("address", ad.getString("prefix") + " " + ad.getString("detail"));
            }
            st.addBeans(r.user, -price, "兑换商品：" + g.getString("title"));
            st.insert("orders", o);
            return "兑换成功";
        });
        on("OrderLists", LOGIN, r -> {
            String t = r.s("type") == null ? "" : r.s("type").toLowerCase();
            int type = t.equals("0") || t.equals("xn") || t.equals("virtual") ? 0 : t.equals("1") || t.equals("sw") || t.equals("physical") ? 1 : -1;
            return st.page(st.newest("orders", o -> o.getIntValue("uid") == me(r) && (type < 0 || o.getIntValue("type") == type)), page(r),
                    this::orderView);
        });
        on("OrderShow", LOGIN, r -> {
            JSONObject o = st.byId("orders", r.i("id", 0));
            if (o == null || o.getIntValue("uid") != me(r)) throw fail("订单不存在");
            return orderView(o);
        });
        on("UserAddress", LOGIN, r -> {
            JSONArray l = new JSONArray();
            for (JSONObject a : st.newest("addresses", a -> a.getIntValue("uid") == me(r)))
                l.add(Store.obj("id", a.getIntValue("id"), "name", a.getString("name"), "phone", a.getString("phone"),
                        "prefix", a.getString("prefix"), "detail", a.getString("detail")));
            return l;
        });
        on("AddressAdd", LOGIN, r -> {
            String prefix = r.s("prefix") != null ? r.s("prefix") : r.s("area");
            if (r.s("name") == null || r.s("phone") == null || prefix == null || r.s("detail") == null) throw fail("请输入数据!");
            st.insert("addresses", Store.obj("uid", me(r), "name", r.s("name"), "phone", r.s("phone"), "prefix", prefix, "detail", r.s("detail")));
            return "添加成功";
        });
        on("AddressDel", LOGIN, r -> {
            JSONObject a = st.byId("addresses", r.i("id", 0));
            if (a == null || a.getIntValue("uid") != me(r)) throw fail("地址不存在");
            st.remove("addresses", a);
            return "删除成功";
        });
    }

    private static int score(JSONObject a) {
        return a.getIntValue("like") * 3 + a.getIntValue("hits") + a.getIntValue("comments") * 5;
    }
}
