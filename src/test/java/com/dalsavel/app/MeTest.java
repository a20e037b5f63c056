/*
 * Robolectric tests drive the Me tab, the older SelfFragment, the user's article, follow, mark and
 * bean lists, the profile editors and the settings screens against a local HTTP server. Every test
 * starts through me(), which logs in and leaves main pointing at the logged-in MainActivity.
 * Helpers then click views, take the activity a click started, wait for asynchronous list loads,
 * and drive dialogs, popup menus and pickers through Robolectric shadows. State the screens do not
 * show is read by calling the server API directly with the current token through me(String).
 */
package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.ui.article.ArticleDetailActivity;
import com.dalsavel.app.ui.article.ArticlePublishActivity;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.main.MessageIndexActivity;
import com.dalsavel.app.ui.main.SelfFragment;
import com.dalsavel.app.ui.main.UserCenterFragment;
import com.dalsavel.app.ui.other.WebViewExplorerActivity;
import com.dalsavel.app.ui.shop.ShopActivity;
import com.dalsavel.app.ui.user.address.UserAddressActivity;
import com.dalsavel.app.ui.user.home.UserHomePageActivity;
import com.dalsavel.app.ui.user.invit.UserInvitIndexActivity;
import com.dalsavel.app.ui.user.invit.UserInvitListActivity;
import com.dalsavel.app.ui.user.order.UserOrderListActivity;
import com.dalsavel.app.ui.user.self.MyBeanActivity;
import com.dalsavel.app.ui.user.self.UserFansListActivity;
import com.dalsavel.app.ui.user.self.UserFeedbackActivity;
import com.dalsavel.app.ui.user.self.UserInfoEditActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleCGXActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleDzActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleSCActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleVisitActivity;
import com.dalsavel.app.ui.user.self.UserMyFlagActivity;
import com.dalsavel.app.ui.user.self.UserMyFollowActivity;
import com.dalsavel.app.ui.user.self.UserPushSettingActivity;
import com.dalsavel.app.ui.user.self.UserSetAlipayActivity;
import com.dalsavel.app.ui.user.self.UserSetMarkActivity;
import com.dalsavel.app.ui.user.self.UserSetNickNameActivity;
import com.dalsavel.app.ui.user.self.UserSetSchoolActivity;
import com.dalsavel.app.ui.user.self.UserSetSchoolAddressActivity;
import com.dalsavel.app.ui.user.self.article_fragment.MyCommentFragment;
import com.dalsavel.app.ui.user.self.UserSettingActivity;
import com.dalsavel.app.utils.RouterUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The Me tab (and the legacy SelfFragment), my content, profile and settings. */
public class MeTest extends AppTest {
    /**
     * Account that me() passes to login, so every test runs as this user and its assertions rely
     * on that user's server-side data.
     */
    private static final String XIAOMING = "13800000001";
    /**
     * MainActivity in front after me() or restart(); meTab() and center() read its nav view and
     * fragment manager, so one of those two must run first.
     */
    private MainActivity main;

    // ---------- helpers ----------

    /** Starts the app, taps "Me", logs in on the login screen this opens, and shows the Me tab. */
    private UserCenterFragment me() {
        // Both values go into the cache before launch(), so the first screens already find them
        // there.
        cache().put("agreement", "true");
        cache().put("selected_category", 21);
        launch();
        // As a guest, choosing the Me tab leads to the login screen, which follow() picks up next.
        MainActivity guest = follow(MainActivity.class);
        guest.binding.navView.setSelectedItemId(R.id.navigation_self);
        login(follow(LoginActivity.class), XIAOMING);
        // Logging in starts a new MainActivity, so main is taken from that and not from the guest
        // instance.
        main = follow(MainActivity.class);
        // meTab() reselects the tab and waits for the server data, so callers get a filled
        // fragment.
        return meTab();
    }

    /** A new app start: statics are gone, the cache and the database stay. */
    private UserCenterFragment restart() {
        // Only the static token is cleared. restart() then follows straight to MainActivity
        // without a login, so the app must bring the session back from what it kept.
        Consts.Token = null;
        launch();
        main = follow(MainActivity.class);
        return meTab();
    }

    /** Shows the Me tab again (its onResume reloads the user from the server). */
    private UserCenterFragment meTab() {
        // Going to Home first makes the Me selection a real change, so the fragment is shown again
        // and resumes.
        main.binding.navView.setSelectedItemId(R.id.navigation_home);
        main.binding.navView.setSelectedItemId(R.id.navigation_self);
        // The read task counter shows "0/0" until the server answer fills it, so any other value
        // means the reload has landed. center() can be null, or have no view yet, while the
        // transaction is still pending.
        waitUntil(() -> center() != null && center().getView() != null && !text(center(), R.id.current_read).equals("0/0"));
        return center();
    }

    private UserCenterFragment center() {
        // Finds the Me fragment by type among the attached fragments. Returns null before it has
        // been added.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof UserCenterFragment) return (UserCenterFragment) f;
        return null;
    }

    private <T extends Activity> T open(Fragment f, int id, Class<T> cls) {
        // Clicks a view inside the fragment and returns the activity of type cls that the click
        // started, taken through follow().
        f.getView().findViewById(id).performClick();
        return follow(cls);
    }

    private <T extends Activity> T open(Activity a, int id, Class<T> cls) {
        // The activity version of open(): click() by id, then follow() to the started screen.
        click(a, id);
        return follow(cls);
    }

    /** Clicks and checks which screen is asked for, without starting it. */
    private void opens(View v, Class<?> cls) {
        v.performClick();
        // Takes the next started intent off the application shadow, so the screen is only recorded
        // and never created. Each call consumes one intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // When nothing was started, the class name becomes null, so assertEquals fails with a
        // readable message instead of a NullPointerException.
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private static String text(Fragment f, int id) {
        // Casts to TextView, so passing an id that is not a text view throws ClassCastException.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /**
     * Sets the text directly, without key events. Text watchers on the field still run.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** The state the app does not show, asked from the server as the logged-in user. */
    private JSONObject me(String name) {
        // Adds tk with "&" when the name already has a query, else with "?". So
        // "ExecuteTask?event=share" becomes "/api/ExecuteTask?event=share&tk=…" and "UserInfo"
        // becomes "/api/UserInfo?tk=…". A null token is sent as the text "null".
        String url = "http://127.0.0.1:" + server.port() + "/api/" + name + (name.contains("?") ? "&" : "?") + "tk=" + Consts.Token;
        try (InputStream in = new URL(url).openStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Object payloads such as UserInfo come back as their data object. When data is not an
            // object, as for ContentLists, the whole answer comes back, so callers can read both
            // total and the data array.
            return answer.get("data") instanceof JSONObject ? answer.getJSONObject("data") : answer;
        } catch (Exception e) {
            // Checked exceptions are wrapped as unchecked, so the method can be called inside
            // waitUntil lambdas.
            throw new RuntimeException(e);
        }
    }

    private BaseQuickAdapter<?, ?> list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // The list must use a BaseQuickAdapter, or the cast fails.
        return (BaseQuickAdapter<?, ?>) rv.getAdapter();
    }

    private View row(BaseQuickAdapter<?, ?> adapter, int position, int id) {
        // RecyclerView binds holders only near the visible range, so it scrolls first.
        // getViewByPosition stays null until the row is laid out, so it then waits.
        adapter.getRecyclerView().scrollToPosition(position);
        waitUntil(() -> adapter.getViewByPosition(position, id) != null);
        return adapter.getViewByPosition(position, id);
    }

    /** Taps a whole row. */
    private void tap(BaseQuickAdapter<?, ?> adapter, int position) {
        // Waits for the row to be bound, using its title view, then clicks the whole item view. A
        // row layout without R.id.title would make this wait forever.
        row(adapter, position, R.id.title);
        adapter.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits until the list has loaded n rows. */
    private BaseQuickAdapter<?, ?> rows(Activity a, int id, int n) {
        // Waits for exactly n rows; a list that loads more than n keeps waiting. The adapter is
        // looked up again on each check.
        waitUntil(() -> list(a, id).getData().size() == n);
        return list(a, id);
    }

    private static View dialogView(int id) {
        // Returns from whichever dialog was shown last, so the dialog in question must be opened
        // right before.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void sweet(boolean confirm) {
        // Presses the confirm or cancel button of the latest SweetAlert dialog. The tests use it
        // both for publish prompts and for leave-without-saving prompts.
        dialogView(confirm ? cn.pedant.SweetAlert.R.id.confirm_button : cn.pedant.SweetAlert.R.id.cancel_button).performClick();
    }

    private static void menuItem(int id) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's item listener directly, because the shadow popup is never laid out to
        // be tapped. The item must exist in the latest menu, or findItem returns null.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

    private static ListView listIn(View v) {
        // Depth-first search for the first ListView in the hierarchy; returns null if there is
        // none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** Picks option i of the options picker dialog and confirms. */
    private static void pick(int i) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The options picker keeps its list inside the dialog's decor view, so the list is found
        // by searching that view.
        ListView l = listIn(d.getWindow().getDecorView());
        // Uses position i and id i, with no row view, which is enough to select the option.
        l.performItemClick(null, i, i);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted to the main looper, so the chosen value is on
        // screen before the test reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void settle() {
        // Lets 400 ms of wall-clock time pass inside waitUntil. Tests call it right after opening
        // an editor and before typing, so whatever the screen does on start runs first.
        long end = System.currentTimeMillis() + 400;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    // ---------- the Me tab ----------

    @Test
    public void meTabShowsProfileCountsTasksAndMessageDot() {
        UserCenterFragment f = me();
        // The nickname arrives with the onResume reload, so it is awaited before the other fields,
        // which come from the same answer, are read.
        waitUntil(() -> text(f, R.id.nick_name).equals("小明"));
        assertEquals("作文豆:500", text(f, R.id.tx_zwd));
        assertEquals("2人\n关注", text(f, R.id.tx_gz));
        assertEquals("1个\n粉丝", text(f, R.id.tx_fans));
        assertEquals("+5", text(f, R.id.read_reward));
        assertEquals("0/3", text(f, R.id.current_read));
        assertEquals("0/1", text(f, R.id.current_share));
        assertTrue(f.getView().findViewById(R.id.go_read).isEnabled());
        // The unread-message dot comes from a separate request, so it gets its own wait.
        waitUntil(() -> f.getView().findViewById(R.id.has_new_msg).getVisibility() == View.VISIBLE);
        // The loaded user is also written to the cache under "user", which other tests read and
        // change.
        assertEquals("小明", ((User) cache().getAsObject("user")).getNickname());

        // Completes the share task on the server directly. The next meTab() reload must then show
        // it as done.
        me("ExecuteTask?event=share");
        UserCenterFragment g = meTab();
        waitUntil(() -> text(g, R.id.current_share).equals("1/1"));
        // A finished task disables only its own button; the read task stays enabled.
        assertFalse(g.getView().findViewById(R.id.go_share).isEnabled());
        assertEquals("已完成", text(g, R.id.go_share));
        assertTrue(g.getView().findViewById(R.id.go_read).isEnabled());
    }

    @Test
    public void meButtonsOpenTheirScreensTasksGoHomeAndNightModeToggles() {
        UserCenterFragment f = me();
        // Each pair is a view id and the activity its click must ask for. opens() only checks the
        // intent, so the loop creates no screens.
        Object[][] buttons = {{R.id.user_avatar, UserInfoEditActivity.class}, {R.id.rl_edit, UserInfoEditActivity.class},
                {R.id.tx_zwd, MyBeanActivity.class}, {R.id.tx_gz, UserMyFollowActivity.class}, {R.id.tx_fans, UserFansListActivity.class},
                {R.id.btn_publish, MyBeanActivity.class}, {R.id.btn_myzw, UserMyArticleActivity.class},
                {R.id.btn_cgx, UserMyArticleCGXActivity.class}, {R.id.btn_my_like, UserMyArticleDzActivity.class},
                {R.id.btn_my_sc, UserMyArticleSCActivity.class}, {R.id.btn_my_ls, UserMyArticleVisitActivity.class},
                {R.id.btn_my_flag, UserMyFlagActivity.class}, {R.id.btn_my_invit, UserInvitListActivity.class},
                {R.id.btn_invit_index, UserInvitIndexActivity.class}, {R.id.go_msg, MessageIndexActivity.class},
                {R.id.go_setting, UserSettingActivity.class}};
        for (Object[] b : buttons) opens(f.getView().findViewById((int) b[0]), (Class<?>) b[1]);

        f.getView().findViewById(R.id.switch_mode).performClick();
        // The switch sets both the static flag and the app-wide default night mode. The second
        // click sets the default back to MODE_NIGHT_NO.
        assertTrue(Consts.NIGHT_MODE);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        f.getView().findViewById(R.id.switch_mode).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        // This task button sends the user to the first pager page, index 0, and does not start an
        // activity.
        f.getView().findViewById(R.id.go_like).performClick();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void legacySelfFragmentShowsUserAndChecksNicknameBeforePublishing() {
        me();
        SelfFragment s = new SelfFragment();
        // commitNow attaches the fragment at once, so its view exists before the waits below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, s).commitNow();
        // Waits for the user id and the task counters, which load separately.
        waitUntil(() -> text(s, R.id.user_id).equals("用户ID:1") && !text(s, R.id.current_read).equals("0/0"));
        assertEquals("喜欢写作文的四年级小学生", text(s, R.id.user_info));
        // The logged-in user has a nickname, so publish goes straight to the publish screen and no
        // prompt appears.
        opens(s.getView().findViewById(R.id.btn_publish), ArticlePublishActivity.class);
        opens(s.getView().findViewById(R.id.go_edit), UserInfoEditActivity.class);
        opens(s.getView().findViewById(R.id.tx_zwd), MyBeanActivity.class);
        opens(s.getView().findViewById(R.id.go_setting), UserSettingActivity.class);
    }

    // ---------- my content ----------

    @Test
    public void myArticlesShowCountsAndStatusesAndARejectedOneIsEditedAndResubmitted() {
        UserMyArticleActivity a = open(me(), R.id.btn_myzw, UserMyArticleActivity.class);
        // Both tab titles carry counts from the server: six articles and one comment.
        waitUntil(() -> a.binding.tabLayout.getTabAt(0).getText().toString().equals("作文(6)")
                && a.binding.tabLayout.getTabAt(1).getText().toString().equals("评论(1)"));
        BaseQuickAdapter<?, ?> rows = rows(a, R.id.list_view, 6);
        // Row order follows the server: rejected, with its reason text, then pending, then
        // published.
        assertEquals("已退稿", text(row(rows, 0, R.id.status)));
        assertEquals("内容与标题不符，请修改后重新投稿", text(row(rows, 0, R.id.reason_text)));
        assertEquals("待审核", text(row(rows, 1, R.id.status)));
        assertEquals("已发布", text(row(rows, 2, R.id.status)));

        // setCurrentItem without smooth scrolling switches at once. The comment fragment's list
        // still loads later, hence the wait through myComments().
        a.binding.viewPager.setCurrentItem(1, false);
        waitUntil(() -> myComments(a) != null && myComments(a).getData().size() == 1);
        assertEquals("写得真好，我也有这样的好朋友！", text(row(myComments(a), 0, R.id.txt_comment)));
        a.binding.viewPager.setCurrentItem(0, false);

        // The menu of a pending article refuses with a toast and shows no menu.
        row(rows, 1, R.id.btn_more).performClick();
        assertTrue(toasted("当前状态不允许操作"));
        // Tapping a pending row starts nothing, while tapping a published row opens its detail
        // screen.
        tap(rows, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(rows, 2);
        assertEquals(ArticleDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Edit from the rejected row's menu opens the publish screen filled with the article and
        // finishes the list screen.
        row(rows, 0, R.id.btn_more).performClick();
        menuItem(R.id.btn_edit);
        ArticlePublishActivity p = follow(ArticlePublishActivity.class);
        assertTrue(a.isFinishing());
        assertEquals("雨中的公交站", p.binding.eArticleTitle.getText().toString());
        assertFalse(p.binding.eArticleContent.getText().toString().isEmpty());
        p.binding.eArticleTitle.setText("雨中的车站");
        // tv_menu asks for confirmation, and sweet(true) confirms the publish.
        click(p, R.id.tv_menu);
        sweet(true);
        waitUntil(() -> toasted("发布成功") && p.isFinishing());

        UserMyArticleActivity again = open(meTab(), R.id.btn_myzw, UserMyArticleActivity.class);
        // The list still holds six rows: resubmitting changed the existing article, with its new
        // title and pending status, instead of adding one.
        BaseQuickAdapter<?, ?> now = rows(again, R.id.list_view, 6);
        assertEquals("雨中的车站", text(row(now, 0, R.id.title)));
        assertEquals("待审核", text(row(now, 0, R.id.status)));
    }

    private static BaseQuickAdapter<?, ?> myComments(Activity a) {
        // Returns null until the comment fragment exists and has a view, so callers poll it inside
        // waitUntil.
        for (Fragment f : ((UserMyArticleActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof MyCommentFragment && f.getView() != null)
                return (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.list_view)).getAdapter();
        return null;
    }

    @Test
    public void aRejectedArticleIsDeletedFromTheMenu() {
        UserMyArticleActivity a = open(me(), R.id.btn_myzw, UserMyArticleActivity.class);
        BaseQuickAdapter<?, ?> rows = rows(a, R.id.list_view, 6);
        row(rows, 0, R.id.btn_more).performClick();
        menuItem(R.id.delete_article);
        // The row goes away from the adapter, and the server total drops from 6 to 5.
        waitUntil(() -> rows.getData().size() == 5);
        assertEquals(5, me("ContentLists").getIntValue("total"));
    }

    @Test
    public void publishCountsCharactersPicksCategoryValidatesAndShowsAsPendingUntilReviewed() {
        UserMyArticleActivity a = open(me(), R.id.btn_myzw, UserMyArticleActivity.class);
        ArticlePublishActivity p = open(a, R.id.tv_menu, ArticlePublishActivity.class);
        // Without a pick, the category button shows the label for the category cached in me().
        assertEquals("四年级", p.binding.btnCategory.getText().toString());
        p.binding.eArticleContent.setText("春天来了,花开了。ab");
        // The count takes "春天来了" (4) and "花开了" (3) for 7. The comma, the full stop and "ab" add
        // nothing.
        assertEquals("7 字", p.binding.txWordNum.getText().toString());
        // The title is still empty, so publishing is refused and the screen stays open.
        click(p, R.id.tv_menu);
        assertTrue(toasted("标题或内容不能为空"));
        click(p, R.id.btn_category);
        // Picking option 0 must change the label away from the default.
        pick(0);
        String first = p.binding.btnCategory.getText().toString();
        assertFalse(first.equals("四年级"));
        p.binding.eArticleTitle.setText("春天");
        click(p, R.id.tv_menu);
        sweet(true);
        waitUntil(() -> toasted("发布成功") && p.isFinishing());

        // The newest article is first in the server's list. Status 0 is the pending state the UI
        // shows before review.
        JSONObject newest = me("ContentLists").getJSONArray("data").getJSONObject(0);
        assertEquals("春天", newest.getString("title"));
        assertEquals(0, newest.getIntValue("status"));
        // Approves the new article on the test server, so the reopened list shows it published.
        server.review(newest.getIntValue("id"), true, null);
        UserMyArticleActivity again = open(meTab(), R.id.btn_myzw, UserMyArticleActivity.class);
        BaseQuickAdapter<?, ?> now = rows(again, R.id.list_view, 7);
        assertEquals("春天", text(row(now, 0, R.id.title)));
        assertEquals("已发布", text(row(now, 0, R.id.status)));
    }

    @Test
    public void publishingWithoutNicknameAsksToSetOne() {
        UserMyArticleActivity a = open(me(), R.id.btn_myzw, UserMyArticleActivity.class);
        // Blanks the nickname only in the cached user. The publish check reads it from the cache,
        // not from the server.
        User u = (User) cache().getAsObject("user");
        u.setNickname("");
        cache().put("user", u);
        click(a, R.id.tv_menu);
        assertEquals("你还没有设置昵称", text(dialogView(cn.pedant.SweetAlert.R.id.content_text)));
        sweet(true);
        follow(UserSetNickNameActivity.class);
    }

    @Test
    public void draftsAreSavedSurviveARestartAndAreEditedPublishedOrDeleted() {
        UserCenterFragment f = me();
        UserMyArticleActivity a = open(f, R.id.btn_myzw, UserMyArticleActivity.class);
        ArticlePublishActivity p = open(a, R.id.tv_menu, ArticlePublishActivity.class);
        p.binding.eArticleTitle.setText("草稿一");
        p.binding.eArticleContent.setText("第一篇草稿的内容");
        click(p, R.id.tv_menu);
        // Cancelling the publish prompt finishes the screen. With the back-press cases below, this
        // leaves two drafts: this one and the second, which was saved on back, while the third is
        // dropped.
        sweet(false);
        assertTrue(p.isFinishing());

        ArticlePublishActivity p2 = open(a, R.id.tv_menu, ArticlePublishActivity.class);
        p2.binding.eArticleTitle.setText("草稿二");
        p2.binding.eArticleContent.setText("第二篇草稿的内容");
        p2.onBackPressed();
        sweet(true);
        assertTrue(p2.isFinishing());

        ArticlePublishActivity p3 = open(a, R.id.tv_menu, ArticlePublishActivity.class);
        p3.binding.eArticleTitle.setText("不要的");
        p3.binding.eArticleContent.setText("不保存");
        p3.onBackPressed();
        sweet(false);
        assertTrue(p3.isFinishing());

        // Drafts are read after a restart, so they must live in storage that outlives statics.
        UserMyArticleCGXActivity drafts = open(restart(), R.id.btn_cgx, UserMyArticleCGXActivity.class);
        BaseQuickAdapter<?, ?> rows = rows(drafts, R.id.list_view, 2);
        assertEquals("草稿一", text(row(rows, 0, R.id.title)));
        assertEquals("第二篇草稿的内容", text(row(rows, 1, R.id.desc)));
        // Delete takes effect at once, without waiting on the network.
        row(rows, 1, R.id.btn_delete).performClick();
        assertEquals(1, rows.getData().size());
        row(rows, 0, R.id.btn_edit).performClick();
        // Edit opens the publish screen with the draft's content and finishes the drafts screen.
        ArticlePublishActivity edit = follow(ArticlePublishActivity.class);
        assertTrue(drafts.isFinishing());
        assertEquals("第一篇草稿的内容", edit.binding.eArticleContent.getText().toString());
        edit.binding.eArticleContent.setText("第一篇草稿改好了");
        click(edit, R.id.tv_menu);
        sweet(true);
        waitUntil(() -> toasted("发布成功") && edit.isFinishing());
        JSONObject newest = me("ContentLists").getJSONArray("data").getJSONObject(0);
        assertEquals("草稿一", newest.getString("title"));
        assertEquals(0, newest.getIntValue("status"));

        // After a restart exactly one draft remains. Publishing the edited draft did not remove
        // it.
        rows(open(restart(), R.id.btn_cgx, UserMyArticleCGXActivity.class), R.id.list_view, 1);
    }

    @Test
    public void myLikesFavouritesAndHistoryListArticles() {
        UserCenterFragment f = me();
        BaseQuickAdapter<?, ?> likes = rows(open(f, R.id.btn_my_like, UserMyArticleDzActivity.class), R.id.list_view, 2);
        BaseQuickAdapter<?, ?> favs = rows(open(f, R.id.btn_my_sc, UserMyArticleSCActivity.class), R.id.list_view, 2);
        // The history starts empty. Opening article 5 through the router adds it, and that shows
        // as one row.
        rows(open(f, R.id.btn_my_ls, UserMyArticleVisitActivity.class), R.id.list_view, 0);
        RouterUtils.toArticleDetail(main, 5);
        ArticleDetailActivity d = follow(ArticleDetailActivity.class);
        // The top bar becomes visible once the detail has loaded, which is when the visit is
        // recorded.
        waitUntil(() -> d.binding.lyTop.getVisibility() == View.VISIBLE);
        Activity visits = open(f, R.id.btn_my_ls, UserMyArticleVisitActivity.class);
        BaseQuickAdapter<?, ?> v = rows(visits, R.id.list_view, 1);
        assertEquals("我的一家", text(row(v, 0, R.id.title)));
        tap(v, 0);
        follow(ArticleDetailActivity.class);
        // The likes and favourites adapters opened earlier are still readable after the other
        // screens started.
        assertTrue(text(row(likes, 0, R.id.title)).length() > 0);
        assertTrue(text(row(favs, 0, R.id.title)).length() > 0);
    }

    @Test
    public void followsAndFansListUsersAndOpenTheirHomes() {
        UserCenterFragment f = me();
        Activity follows = open(f, R.id.tx_gz, UserMyFollowActivity.class);
        BaseQuickAdapter<?, ?> g = rows(follows, R.id.list_view, 2);
        Activity fans = open(f, R.id.tx_fans, UserFansListActivity.class);
        BaseQuickAdapter<?, ?> fan = rows(fans, R.id.list_view, 1);
        assertEquals("小红", text(row(fan, 0, R.id.user_nickname)));
        // Clicking a fan row opens that user's home page, with the id 2 in key_user_id.
        fan.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, follow(UserHomePageActivity.class).getIntent().getIntExtra("key_user_id", 0));
        // The follow button toggles. The first click unfollows, so the server total drops to 1 and
        // a reopened list has one row. The second click on the same old row follows again, back to
        // 2.
        row(g, 1, R.id.btn_flow).performClick();
        waitUntil(() -> me("UserInfo").getIntValue("total_follow") == 1);
        rows(open(f, R.id.tx_gz, UserMyFollowActivity.class), R.id.list_view, 1);
        row(g, 1, R.id.btn_flow).performClick();
        waitUntil(() -> me("UserInfo").getIntValue("total_follow") == 2);
        rows(open(f, R.id.tx_gz, UserMyFollowActivity.class), R.id.list_view, 2);
    }

    @Test
    public void myMarksListAndTheirMenuOpensSourceAndUserAndDeletesRowAfterRow() {
        UserCenterFragment f = me();
        // Adds a second mark on article 2 through the API, so the list has two rows.
        me("FlagAdd?id=2&content=second");
        UserMyFlagActivity a = open(f, R.id.btn_my_flag, UserMyFlagActivity.class);
        BaseQuickAdapter<?, ?> rows = rows(a, R.id.list_view, 2);
        // Row 1 is the mark the user already had, and row 0 the one just added.
        assertEquals("他学习认真，每次我有不会的题，他都耐心地给我讲。", text(row(rows, 1, R.id.desc)));
        assertEquals("——《我的好朋友》", text(row(rows, 1, R.id.title)));
        row(rows, 1, R.id.btn_more).performClick();
        menuItem(R.id.go_source_article);
        follow(ArticleDetailActivity.class);
        // show_user is sent to the same latest popup after the source article was opened. It opens
        // user 3's home page.
        menuItem(R.id.show_user);
        assertEquals(3, follow(UserHomePageActivity.class).getIntent().getIntExtra("key_user_id", 0));
        row(rows, 0, R.id.btn_more).performClick();
        // Deleting asks for confirmation, so sweet(true) is needed before the row goes.
        menuItem(R.id.delete_flag);
        sweet(true);
        waitUntil(() -> rows.getData().size() == 1);
        // After the first delete, the server keeps only the older mark.
        assertEquals("他学习认真，每次我有不会的题，他都耐心地给我讲。", me("FlagLists").getJSONArray("data").getJSONObject(0).getString("content"));
        row(rows, 0, R.id.btn_more).performClick();
        menuItem(R.id.delete_flag);
        sweet(true);
        waitUntil(() -> rows.getData().isEmpty());
        assertEquals(0, me("FlagLists").getIntValue("total"));
    }

    @Test
    public void myBeansShowTotalAndHistoryAndOpenShopAndOrders() {
        MyBeanActivity b = open(me(), R.id.tx_zwd, MyBeanActivity.class);
        BaseQuickAdapter<?, ?> rows = rows(b, R.id.bean_history_list, 4);
        // Gains and losses are formatted differently: "-300" has no space, while "+ 5" has one.
        assertEquals("我的作文豆:  500", b.binding.beanTotal.getText().toString());
        assertEquals("-300", text(row(rows, 0, R.id.change_num)));
        assertEquals("+ 5", text(row(rows, 1, R.id.change_num)));
        open(b, R.id.go_exchange, ShopActivity.class);
        open(b, R.id.go_exchange_history, UserOrderListActivity.class);
    }

    // ---------- profile ----------

    @Test
    public void nicknameChangeShowsOnTheMeTab() {
        UserInfoEditActivity e = open(me(), R.id.rl_edit, UserInfoEditActivity.class);
        waitUntil(() -> text(e, R.id.nick_name).equals("小明"));
        UserSetNickNameActivity n = open(e, R.id.ly_nick_name, UserSetNickNameActivity.class);
        settle();
        // A nickname of only a space counts as empty, so it toasts and the screen stays open.
        n.binding.eNickname.setText(" ");
        click(n, R.id.confirm);
        assertTrue(toasted("请输入昵称"));
        n.binding.eNickname.setText("大明");
        click(n, R.id.confirm);
        // The new nickname reaches the Me tab only through the next reload, which meTab()
        // triggers.
        waitUntil(n::isFinishing);
        UserCenterFragment f = meTab();
        waitUntil(() -> text(f, R.id.nick_name).equals("大明"));
    }

    @Test
    public void profileShowsUserAndTextFieldsAreEditedWithEmptyFieldToasts() {
        UserInfoEditActivity e = open(me(), R.id.rl_edit, UserInfoEditActivity.class);
        // The school field is filled from the loaded user, so it is awaited before the other
        // fields are read.
        waitUntil(() -> text(e, R.id.user_school).equals("实验小学"));
        // A long signature is cut short and ends in "...".
        assertEquals("喜欢写作文的四年级...", text(e, R.id.user_qm));
        assertEquals("男", text(e, R.id.user_sex));
        assertEquals("四年级", text(e, R.id.user_grad));
        assertEquals("去绑定", text(e, R.id.user_qq));

        // Columns: row to click, editor screen, input id, confirm id, toast for empty input, and
        // the UserInfo field it saves.
        Object[][] editors = {{R.id.ly_user_qm, UserSetMarkActivity.class, R.id.e_mark, R.id.confirm, "请输入签名", "desc"},
                {R.id.ly_user_school, UserSetSchoolActivity.class, R.id.e_school, R.id.confirm, "请输入学校", "school"},
                {R.id.ly_user_alipay, UserSetAlipayActivity.class, R.id.e_alipay_account, R.id.comfirm, "请输入姓名和账号", "alipay_account"}};
        for (Object[] ed : editors) {
            Activity s = open(e, (int) ed[0], (Class<? extends Activity>) ed[1]);
            settle();
            // Empty input must toast and keep the editor open. Valid input saves to the server and
            // finishes it.
            type(s, (int) ed[2], "");
            click(s, (int) ed[3]);
            assertTrue(toasted((String) ed[4]));
            type(s, (int) ed[2], "新的值");
            click(s, (int) ed[3]);
            waitUntil(s::isFinishing);
            assertEquals("新的值", me("UserInfo").getString((String) ed[5]));
        }
        opens(e.findViewById(R.id.ly_user_address), UserAddressActivity.class);
    }

    @Test
    public void profilePickersSetSexGradeBirthdayAndSchoolAddress() {
        UserInfoEditActivity e = open(me(), R.id.rl_edit, UserInfoEditActivity.class);
        // the cached profile shows at once; the screen's UserInfo answer, coming later, would undo a pick
        waitUntil(() -> text(e, R.id.user_sex).equals("男") && httpSettled());
        click(e, R.id.ly_user_sex);
        // Option 2 of the sex picker is shown as "女" and stored as sex 2.
        pick(2);
        waitUntil(() -> text(e, R.id.user_sex).equals("女") && me("UserInfo").getIntValue("sex") == 2);
        click(e, R.id.ly_user_grad);
        // Option 0 of the grade picker must store a grade other than the 21 the user starts with.
        pick(0);
        waitUntil(() -> me("UserInfo").getIntValue("grade") != 21);
        click(e, R.id.ly_user_birthday);
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 8 is sent as "09".
        dp.updateDate(2013, 8, 1);
        dp.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "2013-09-01".equals(me("UserInfo").getString("birthday")));
        click(e, R.id.ly_user_school_addr);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> text(e, R.id.user_school_addr).equals("北京市 北京市 东城区"));
        assertEquals("北京市 北京市 东城区", me("UserInfo").getString("school_address"));
        // The background row opens SignActivity.
        opens(e.findViewById(R.id.ly_user_bg), com.dalsavel.app.ui.main.SignActivity.class);
    }

    @Test
    public void avatarIsUploadedAndQqIsBoundAndUnbound() throws Exception {
        UserInfoEditActivity e = open(me(), R.id.rl_edit, UserInfoEditActivity.class);
        File dir = e.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Writes me.png into the app's pictures directory before the click, so there is a file for
        // the avatar click to upload.
        Files.write(new File(dir, "me.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        click(e, R.id.user_avatar);
        // The upload has finished once the server's avatar path contains "uploads/".
        waitUntil(() -> me("UserInfo").getString("avatar").contains("uploads/"));

        click(e, R.id.ly_user_qq);
        // Binding needs the app installed, so the first click only toasts.
        assertTrue(toasted("请先安装QQ"));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registers the package with the shadow package manager, so the install check passes on
        // the next click.
        shadowOf(e.getPackageManager()).installPackage(qq);
        click(e, R.id.ly_user_qq);
        waitUntil(() -> text(e, R.id.user_qq).equals("解除绑定") && me("UserInfo").getBooleanValue("is_bind_qq"));
        // Clicking the same row while bound unbinds it, and both the label and the server flag go
        // back.
        click(e, R.id.ly_user_qq);
        waitUntil(() -> text(e, R.id.user_qq).equals("去绑定") && !me("UserInfo").getBooleanValue("is_bind_qq"));
        click(e, R.id.ly_user_wx);
        assertTrue(toasted("请先安装微信"));
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(e.getPackageManager()).installPackage(wx);
        click(e, R.id.ly_user_wx);
        waitUntil(() -> text(e, R.id.user_wx).equals("解除绑定") && me("UserInfo").getBooleanValue("is_bind_wx"));
    }

    @Test
    public void unlinkedSchoolAddressEditorNeedsText() {
        me();
        // Starts the editor directly from an intent, not through a profile row.
        UserSetSchoolAddressActivity s = start(UserSetSchoolAddressActivity.class, new Intent(main, UserSetSchoolAddressActivity.class));
        settle();
        s.binding.eSchoolAddress.setText("");
        click(s, R.id.confirm);
        assertTrue(toasted("请输入学校地址"));
        s.binding.eSchoolAddress.setText("上海市 上海市 浦东新区");
        click(s, R.id.confirm);
        waitUntil(s::isFinishing);
        assertEquals("上海市 上海市 浦东新区", me("UserInfo").getString("school_address"));
    }

    // ---------- settings ----------

    @Test
    public void settingsOpenPagesCheckVersionSwitchModesAndDeactivateAndUndo() {
        UserSettingActivity s = open(me(), R.id.go_setting, UserSettingActivity.class);
        opens(s.findViewById(R.id.set_push), UserPushSettingActivity.class);
        opens(s.findViewById(R.id.my_address), UserAddressActivity.class);
        opens(s.findViewById(R.id.go_feedback), UserFeedbackActivity.class);
        List<String> urls = new ArrayList<>();
        for (int id : new int[]{R.id.go_yhxx, R.id.go_ysxx, R.id.go_help, R.id.about}) {
            click(s, id);
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebViewExplorerActivity.class.getName(), page.getComponent().getClassName());
            // Only the path after "/page/" is kept, so the check does not depend on the server
            // host or port.
            urls.add(page.getStringExtra(WebViewExplorerActivity.INTENT_KEY_URL).replaceAll(".*/page/", ""));
        }
        assertEquals(List.of("agreement", "privacy", "help", "about"), urls);
        click(s, R.id.check_version);
        // The version check answers through a toast that comes back asynchronously, hence the
        // wait.
        waitUntil(() -> toasted("已是最新版本"));
        click(s, R.id.eye_care_switch);
        assertTrue(Consts.EYE_CARE);
        assertEquals("注销账号", text(s, R.id.login_off));
        click(s, R.id.login_off);
        // Deactivation sets a non-zero kill_time on the server and changes the label to "撤销注销". A
        // second click undoes both.
        waitUntil(() -> text(s, R.id.login_off).equals("撤销注销") && me("UserInfo").getIntValue("kill_time") > 0);
        click(s, R.id.login_off);
        waitUntil(() -> text(s, R.id.login_off).equals("注销账号") && me("UserInfo").getIntValue("kill_time") == 0);
        click(s, R.id.light_switch);
        // The settings switch sets the same static flag and default night mode as the Me tab
        // switch.
        assertTrue(Consts.NIGHT_MODE);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        click(s, R.id.light_switch);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void logoutForgetsTheUserAndOpensLogin() {
        UserSettingActivity s = open(me(), R.id.go_setting, UserSettingActivity.class);
        click(s, R.id.login_out);
        // Logout clears the static token and the cached user at once, then opens the login screen.
        assertNull(Consts.Token);
        assertNull(cache().getAsObject("user"));
        follow(LoginActivity.class);
    }

    @Test
    public void feedbackSentEmptyOnceThenSent() {
        UserSettingActivity s = open(me(), R.id.go_setting, UserSettingActivity.class);
        UserFeedbackActivity fb = open(s, R.id.go_feedback, UserFeedbackActivity.class);
        click(fb, R.id.confirm);
        assertTrue(toasted("请输入反馈内容"));
        // With no text the screen stays open after the toast.
        assertFalse(fb.isFinishing());
        fb.binding.eFeedback.setText("希望多一些范文");
        click(fb, R.id.confirm);
        waitUntil(fb::isFinishing);
    }

    @Test
    public void pushSettingsAreFilledFromUserAndSaved() {
        UserSettingActivity s = open(me(), R.id.go_setting, UserSettingActivity.class);
        UserPushSettingActivity p = open(s, R.id.set_push, UserPushSettingActivity.class);
        // Both switches start checked, filled from the user's push settings.
        waitUntil(() -> p.binding.likeSwitch.isChecked() && p.binding.followSwitch.isChecked());
        settle();
        p.binding.likeSwitch.setChecked(false);
        click(p, R.id.btn_confirm);
        waitUntil(() -> toasted("保存成功") && p.isFinishing());
        JSONObject u = me("UserInfo");
        // Only the like setting changes; the follow setting stays saved as on.
        assertFalse(u.getBooleanValue("is_push_like"));
        assertTrue(u.getBooleanValue("is_push_follow"));
    }
}
