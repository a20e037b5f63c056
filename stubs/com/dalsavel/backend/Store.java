package com.dalsavel.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * In-memory state of the stand-in backend (see StubServer): the seed's collections as fastjson objects, relation sets
 * ("a:b" strings, insertion order = time order), tokens, SMS codes and uploads, plus the JSON views the app parses.
 */
final class Store {
    static final String[] SETS = {"likes", "favs", "dislikes", "follows", "clikes", "reads"};
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final String seedText;
    JSONObject db;
    final Map<String, LinkedHashSet<String>> sets = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();          // event|mobile -> code
    final Map<String, String> lastSms = new HashMap<>();      // mobile -> last code sent
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, Long> purchases = new HashMap<>();      // uid|aid -> expiry (ms)
    final Map<String, int[]> tasks = new HashMap<>();         // uid|day|kind -> {current}
    final Map<Integer, List<String>> signs = new HashMap<>(); // uid -> signed days (yyyy-MM-dd)
    final Map<Integer, List<Integer>> children = new HashMap<>();
    String host = "http://127.0.0.1/";

    Store(String seedText) {
        this.seedText = seedText;
        reset();
    }

    void reset() {
        db = JSON.parseObject(seedText, Feature.OrderedField);
        sets.clear();
        for (String s : SETS) {
            LinkedHashSet<String> set = new LinkedHashSet<>();
            JSONArray a = db.getJSONArray(s);
            if (a != null) for (Object o : a) set.add(o.toString());
            sets.put(s, set);
        }
        for (String s : new String[]{"users", "articles", "comments", "messages", "packets", "beans", "goods", "addresses",
                "orders", "flags", "reports", "feedback", "visits", "devices", "invite_visits", "mails"})
            if (db.getJSONArray(s) == null) db.put(s, new JSONArray());
        tokens.clear();
        sms.clear();
        lastSms.clear();
        uploads.clear();
        purchases.clear();
        tasks.clear();
        signs.clear();
        for (JSONObject u : all("users")) if (u.getString("token") != null) tokens.put(u.getString("token"), u.getIntValue("id"));
        JSONObject ago = sign().getJSONObject("days_ago");
        if (ago != null) for (String k : ago.keySet()) {
            List<String> days = new ArrayList<>();
            for (Object d : ago.getJSONArray(k)) days.add(LocalDate.now().minusDays(((Number) d).longValue()).toString());
            Collections.sort(days);
            signs.put(Integer.parseInt(k), days);
        }
        children.clear();
        for (JSONObject c : objs(db.getJSONArray("categories"))) link(c, "lists");
        JSONObject home = db.getJSONObject("home");
        link(home.getJSONObject("subject"), "data");
        for (JSONObject g : objs(home.getJSONArray("grades"))) link(g, "data");
        for (JSONObject u : objs(home.getJSONArray("unit"))) link(u, "data");
        for (JSONObject a : all("articles")) fillArticle(a);
    }

    private void link(JSONObject parent, String key) {
        List<Integer> kids = children.computeIfAbsent(parent.getIntValue("id"), k -> new ArrayList<>());
        for (JSONObject c : objs(parent.getJSONArray(key))) if (!kids.contains(c.getIntValue("id"))) kids.add(c.getIntValue("id"));
    }

    // ---------- collections ----------
    static List<JSONObject> objs(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    List<JSONObject> all(String coll) { return objs(db.getJSONArray(coll)); }

    List<JSONObject> where(String coll, Predicate<JSONObject> p) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : all(coll)) if (p.test(o)) l.add(o);
        return l;
    }

    /** Newest first (highest id first). */
    List<JSONObject> newest(String coll, Predicate<JSONObject> p) {
        List<JSONObject> l = where(coll, p);
        l.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        return l;
    }

    JSONObject byId(String coll, int id) {
        for (JSONObject o : all(coll)) if (o.getIntValue("id") == id) return o;
        return null;
    }

    JSONObject insert(String coll, JSONObject o) {
        int max = 0;
        for (JSONObject x : all(coll)) max = Math.max(max, x.getIntValue("id"));
        o.put("id", max + 1);
        db.getJSONArray(coll).add(o);
        return o;
    }

    void remove(String coll, JSONObject o) { db.getJSONArray(coll).remove(o); }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    // ---------- relations ----------
    boolean has(String set, int a, int b) { return sets.get(set).contains(a + ":" + b); }

    /** Sets or clears a:b; true when the state changed. */
    boolean toggle(String set, int a, int b, boolean on) {
        return on ? sets.get(set).add(a + ":" + b) : sets.get(set).remove(a + ":" + b);
    }

    /** The b's of a:b for a given a (left) or the a's for a given b (right), newest first. */
    List<Integer> related(String set, int id, boolean left) {
        List<Integer> l = new ArrayList<>();
        for (String s : sets.get(set)) {
            String[] p = s.split(":");
            if (Integer.parseInt(p[left ? 0 : 1]) == id) l.add(Integer.parseInt(p[left ? 1 : 0]));
        }
        Collections.reverse(l);
        return l;
    }

    // ---------- config ----------
    JSONObject config() { return db.getJSONObject("config"); }

    JSONObject sign() { return db.getJSONObject("sign"); }

    static String now() { return LocalDateTime.now().format(MINUTE); }

    static String today() { return LocalDate.now().toString(); }

    String img(String path) {
        if (path == null || path.isEmpty()) path = "static/avatar/default.png";
        return path.startsWith("http") ? path : host + path;
    }

    // ---------- users ----------
    JSONObject user(int id) { return byId("users", id); }

    JSONObject userBy(String key, String value) {
        for (JSONObject u : all("users")) if (value != null && value.equals(u.getString(key))) return u;
        return null;
    }

    String issueToken(JSONObject u) {
        String t = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
        tokens.put(t, u.getIntValue("id"));
        return t;
    }

    /** A new account; a valid inviter gets a "registered" red packet and a message. */
    JSONObject createUser(String username, String inviter) {
        JSONObject u = insert("users", obj("username", username, "nickname", "", "avatar", "", "desc", "", "sex", 0,
                "birthday", "", "grade", 0, "school", "", "school_address", "", "alipay_name", "", "alipay_account", "",
                "background_image", "", "is_push_like", true, "is_push_comment", true, "is_push_follow", true,
                "kill_time", 0, "beans", 0, "inviter", 0, "create_time", now()));
        JSONObject inv = inviter != null && inviter.matches("\\d+") ? user(Integer.parseInt(inviter)) : null;
        if (inv != null) {
            u.put("inviter", inv.getIntValue("id"));
            JSONObject p = insert("packets", obj("uid", inv.getIntValue("id"), "from_uid", u.getIntValue("id"), "type", 0,
                    "beans", config().getIntValue("invite_register_beans"), "open_time", 0, "create_time", now()));
            message(inv.getIntValue("id"), "sys", "邀请红包", "你邀请的好友注册成功，送你一个红包", 0, p.getIntValue("id"));
        }
        return u;
    }

    String name(JSONObject u) {
        String n = u.getString("nickname");
        return n == null || n.isEmpty() ? "用户" + u.getIntValue("id") : n;
    }

    List<JSONObject> published(int uid) {
        return where("articles", a -> a.getIntValue("uid") == uid && a.getIntValue("status") == 1);
    }

    JSONObject userView(JSONObject u, JSONObject viewer) {
        int id = u.getIntValue("id");
        boolean self = viewer != null && viewer.getIntValue("id") == id;
        List<JSONObject> arts = published(id);
        int likes = 0, words = 0;
        for (JSONObject a : arts) {
            likes += a.getIntValue("like");
            words += a.getIntValue("words");
        }
        int sex = u.getIntValue("sex");
        String desc = u.getString("desc");
        JSONObject o = obj("id", id, "username", u.getString("username"), "nickname", u.getString("nickname") == null ? "" : u.getString("nickname"),
                "avatar", img(u.getString("avatar")), "level_icon", img("static/level/" + Math.min(1 + arts.size() / 5, 9) + ".png"),
                "desc", desc, "descView", desc == null || desc.isEmpty() ? "这个人很懒，什么都没有留下" : desc,
                "beans", u.getIntValue("beans"), "total_likes", likes, "total_follow", related("follows", id, true).size(),
                "total_fans", String.valueOf(related("follows", id, false).size()), "total_words", words,
                "total_article_count", arts.size(), "grade", u.getIntValue("grade"), "sex", sex,
                "sexStr", sex == 1 ? "男" : sex == 2 ? "女" : "保密", "birthday", u.getString("birthday") == null ? "" : u.getString("birthday"),
                "constellation", constellation(u.getString("birthday")), "school", u.getString("school"),
                "school_address", u.getString("school_address"), "background_image", img(u.getString("background_image")),
                "is_bind_qq", u.getString("qq_key") != null, "is_bind_wx", u.getString("wx_key") != null,
                "is_push_like", u.getBooleanValue("is_push_like"), "is_push_comment", u.getBooleanValue("is_push_comment"),
                "is_push_follow", u.getBooleanValue("is_push_follow"), "kill_time", u.getIntValue("kill_time"),
                "is_follow", self ? null : viewer != null && has("follows", viewer.getIntValue("id"), id));
        if (self) {
            o.put("alipay_name", u.getString("alipay_name"));
            o.put("alipay_account", u.getString("alipay_account"));
        }
        return o;
    }

    static String constellation(String birthday) {
        if (birthday == null || !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) return "";
        int md = Integer.parseInt(birthday.substring(5, 7)) * 100 + Integer.parseInt(birthday.substring(8, 10));
        int[] start = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] names = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        for (int i = 11; i >= 0; i--) if (md >= start[i]) return names[i];
        return "摩羯座";
    }

    /** A list item of a user (search, follows, fans). */
    JSONObject userItem(JSONObject u, JSONObject viewer) {
        int id = u.getIntValue("id");
        boolean follow = viewer != null && has("follows", viewer.getIntValue("id"), id);
        return obj("id", id, "member_id", id, "nickname", name(u), "avatar", img(u.getString("avatar")),
                "total_fans", String.valueOf(related("follows", id, false).size()), "is_follow", follow, "is_reply", follow ? 1 : 0);
    }

    // ---------- beans, messages, tasks ----------
    void addBeans(JSONObject u, int delta, String reason) {
        u.put("beans", u.getIntValue("beans") + delta);
        insert("beans", obj("uid", u.getIntValue("id"), "reason", reason, "val", String.valueOf(delta), "create_time", now()));
    }

    void message(int uid, String box, String subject, String content, int articleId, int packetId) {
        insert("messages", obj("uid", uid, "box", box, "subject", subject, "content", content, "create_time", now(),
                "article_id", articleId, "packet_id", packetId));
    }

    List<JSONObject> inbox(int uid, String box) {
        return newest("messages", m -> box.equals(m.getString("box")) && (m.getIntValue("uid") == uid || m.getIntValue("uid") == 0));
    }

    JSONObject messageView(JSONObject m, int uid) {
        return obj("id", m.getIntValue("id"), "subject", m.getString("subject"), "content", m.getString("content"),
                "create_time", m.getString("create_time"), "is_new", !has("reads", uid, m.getIntValue("id")),
                "packet_id", m.getIntValue("packet_id"), "article_id", m.getIntValue("article_id"));
    }

    /** Counts one step of a daily task; pays the reward once when it becomes complete. */
    String taskStep(JSONObject u, String kind) {
        JSONObject cfg = db.getJSONObject("tasks").getJSONObject(kind);
        int[] cur = tasks.computeIfAbsent(u.getIntValue("id") + "|" + today() + "|" + kind, k -> new int[1]);
        if (cur[0] >= cfg.getIntValue("total")) return "任务已完成";
        cur[0]++;
        if (cur[0] == cfg.getIntValue("total")) {
            addBeans(u, cfg.getIntValue("reward"), cfg.getString("label") + "任务奖励");
            return "任务完成，获得" + cfg.getIntValue("reward") + "作文豆";
        }
        return "ok";
    }

    JSONObject dailyTask(JSONObject u) {
        JSONObject o = new JSONObject(true);
        JSONObject cfg = db.getJSONObject("tasks");
        for (String k : cfg.keySet()) {
            int[] cur = tasks.get(u.getIntValue("id") + "|" + today() + "|" + k);
            o.put(k, obj("current", cur == null ? 0 : cur[0], "total", cfg.getJSONObject(k).getIntValue("total"),
                    "reward", cfg.getJSONObject(k).getIntValue("reward")));
        }
        return o;
    }

    int streak(int uid) {
        List<String> days = signs.getOrDefault(uid, Collections.emptyList());
        Set<String> set = new HashSet<>(days);
        LocalDate d = LocalDate.now();
        if (!set.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        while (set.contains(d.toString())) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    // ---------- articles ----------
    void fillArticle(JSONObject a) {
        String c = a.getString("content");
        int words = 0;
        for (char ch : c.toCharArray()) if (ch >= '\u4e00' && ch <= '\u9fff') words++;
        a.put("words", words);
        String flat = c.replace("\n", " ").trim();
        a.put("description", flat.length() > 60 ? flat.substring(0, 60) + "…" : flat);
    }

    Set<Integer> catTree(int id) {
        Set<Integer> s = new HashSet<>();
        List<Integer> todo = new ArrayList<>(Collections.singletonList(id));
        while (!todo.isEmpty()) {
            int c = todo.remove(0);
            if (s.add(c)) todo.addAll(children.getOrDefault(c, Collections.emptyList()));
        }
        return s;
    }

    static boolean inCats(JSONObject a, Set<Integer> cats) {
        if (cats.contains(a.getIntValue("catid"))) return true;
        JSONArray extra = a.getJSONArray("cats");
        if (extra != null) for (Object o : extra) if (cats.contains(((Number) o).intValue())) return true;
        return false;
    }

    boolean isPublishable(int catid) {
        for (JSONObject c : objs(db.getJSONArray("categories")))
            for (JSONObject s : objs(c.getJSONArray("lists"))) if (s.getIntValue("id") == catid) return s.getBooleanValue("can_publish");
        return false;
    }

    boolean isGrade(int catid) {
        for (JSONObject c : objs(db.getJSONArray("categories")))
            for (JSONObject s : objs(c.getJSONArray("lists"))) if (s.getIntValue("id") == catid) return s.getBooleanValue("is_grade");
        return false;
    }

    JSONObject articleView(JSONObject a, JSONObject viewer) {
        JSONObject au = user(a.getIntValue("uid"));
        int vid = viewer == null ? 0 : viewer.getIntValue("id");
        int id = a.getIntValue("id");
        return obj("id", id, "uid", a.getIntValue("uid"), "username", au == null ? "" : name(au),
                "avatar", img(au == null ? null : au.getString("avatar")), "title", a.getString("title"),
                "description", a.getString("description"), "shortDesc", a.getString("description"), "catid", a.getIntValue("catid"),
                "words", a.getIntValue("words"), "comments", a.getIntValue("comments"), "like", a.getIntValue("like"),
                "hits", a.getIntValue("hits"), "is_like", has("likes", vid, id), "is_fav", has("favs", vid, id),
                "status", a.getIntValue("status"), "reason_text", a.getString("reason_text"), "inputtime", a.getString("inputtime"));
    }

    static String html(String text) {
        StringBuilder sb = new StringBuilder();
        for (String line : text.split("\n"))
            if (!line.trim().isEmpty()) sb.append("<p>").append(escape(line.trim())).append("</p>");
        return sb.toString();
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------- comments ----------
    JSONObject commentView(JSONObject c, JSONObject viewer) {
        JSONObject u = user(c.getIntValue("member_id"));
        JSONObject art = byId("articles", c.getIntValue("article_id"));
        int vid = viewer == null ? 0 : viewer.getIntValue("id");
        boolean canDelete = vid != 0 && (vid == c.getIntValue("member_id") || art != null && art.getIntValue("uid") == vid);
        JSONArray authorReplies = new JSONArray();
        if (c.getIntValue("parent_id") == 0 && art != null)
            for (JSONObject r : where("comments", r -> r.getIntValue("parent_id") == c.getIntValue("id")
                    && r.getIntValue("member_id") == art.getIntValue("uid")))
                authorReplies.add(obj("nickname", name(user(r.getIntValue("member_id"))), "content", r.getString("content")));
        return obj("id", c.getIntValue("id"), "article_id", c.getIntValue("article_id"), "parent_id", c.getIntValue("parent_id"),
                "member_id", c.getIntValue("member_id"), "nickname", u == null ? "" : name(u), "avatar", img(u == null ? null : u.getString("avatar")),
                "content", c.getString("content"), "create_time", c.getString("create_time"), "like_count", c.getIntValue("like_count"),
                "is_like", has("clikes", vid, c.getIntValue("id")), "reply_count", c.getIntValue("reply_count"),
                "canDelete", canDelete, "can_delete", canDelete, "title", art == null ? "" : art.getString("title"),
                "author_reply_lists", authorReplies.isEmpty() ? null : authorReplies);
    }

    // ---------- paging ----------
    <T> JSONObject page(List<T> items, int page, Function<T, Object> view) {
        int per = config().getIntValue("page_size");
        page = Math.max(1, page);
        int last = Math.max(1, (items.size() + per - 1) / per);
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * per; i < Math.min(items.size(), page * per); i++) data.add(view.apply(items.get(i)));
        return obj("total", items.size(), "per_page", per, "current_page", page, "last_page", last, "data", data,
                "has_more", page < last);
    }
}
