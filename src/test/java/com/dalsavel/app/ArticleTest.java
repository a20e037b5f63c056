/*
 * Robolectric tests that drive the article detail screen and the screens it opens through their
 * views, then check the result both on screen and by asking the local server directly through api.
 * Each test starts the app as a guest or a logged-in account via startApp, opens an article by id
 * with open, and uses waitUntil because server answers arrive asynchronously. Helpers reach
 * dialogs, popup menus and list rows through Robolectric shadows, and pull runs a refresh without
 * a swipe gesture. Expected counts and texts depend on the server's seeded data and on changes
 * made earlier in the same test.
 */
package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.ui.adapter.CommentAdapter;
import com.dalsavel.app.ui.article.ArticleDetailActivity;
import com.dalsavel.app.ui.article.CommentDetailActivity;
import com.dalsavel.app.ui.article.ReportArticleActivity;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.search.SearchActivity;
import com.dalsavel.app.ui.user.home.UserHomePageActivity;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.utils.RouterUtils;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The article screen, its comments, share sheet, copy and download, marks, comment detail and report. */
public class ArticleTest extends AppTest {
    /**
     * Phone numbers of two seeded accounts, passed to startApp and login.
     */
    private static final String XIAOMING = "13800000001", XIAOHONG = "13800000002";

    /** The data of a server answer, asked directly (state the app does not show). */
    private JSONObject api(String name, String token, String query) {
        // The token goes in as tk and query is appended after '&'; an empty query just leaves a
        // trailing '&'. Checked exceptions are rethrown unchecked so the method can be called
        // inside waitUntil lambdas.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/api/" + name + "?tk=" + token + "&" + query).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private ArticleDetailActivity open(Activity from, int id) {
        RouterUtils.toArticleDetail(from, id);
        ArticleDetailActivity a = follow(ArticleDetailActivity.class);
        // lyTop becoming visible is taken as the sign that the article's data has loaded.
        waitUntil(() -> a.binding.lyTop.getVisibility() == View.VISIBLE);
        return a;
    }

    private static CommentAdapter comments(ArticleDetailActivity a) {
        return (CommentAdapter) a.binding.commentList.getAdapter();
    }

    private static String badge(ArticleDetailActivity a) {
        // The count badge is read as the second child of the comment button's parent; a hidden
        // badge reads as an empty string rather than "0".
        View b = ((android.view.ViewGroup) a.binding.lyBtnPl.getParent()).getChildAt(1);
        return b.getVisibility() == View.VISIBLE ? ((TextView) b).getText().toString() : "";
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static View dialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void confirmSweet() {
        // Clicks confirm on whichever dialog Robolectric recorded last, so a SweetAlert dialog
        // must be the latest one.
        dialogView(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** Waits for the pay dialog of the download and confirms it. */
    private void confirmPay() {
        // Matching the prompt text makes sure the confirm goes to the pay dialog and not to some
        // other dialog that was latest when checked.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogView(cn.pedant.SweetAlert.R.id.content_text) != null
                && text(dialogView(cn.pedant.SweetAlert.R.id.content_text)).startsWith("支付100作文豆"));
        confirmSweet();
    }

    private void write(String content) {
        ((TextView) dialogView(R.id.comment_content)).setText(content);
        // Fills the comment input of the latest dialog and submits it; used for comments, replies
        // and the download address alike.
        dialogView(R.id.btn_submit).performClick();
    }

    private void pull(SwipeRefreshLayout layout) {
        try {
            // SwipeRefreshLayout has no getter for its listener, so the field is read by
            // reflection and onRefresh is called directly, skipping the gesture and the spinner.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private View rowView(CommentAdapter adapter, int position, int id) {
        // Rows are bound lazily after data changes, so this waits until the adapter can return the
        // view.
        waitUntil(() -> adapter.getViewByPosition(position, id) != null);
        return adapter.getViewByPosition(position, id);
    }

    private static android.widget.ListView listIn(View v) {
        // Depth-first search that returns the first ListView under v, or null; used to reach the
        // list inside an AlertDialog's decor view.
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = listIn(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    private void menuItem(int id) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the click listener of the latest popup menu with the item found by id; the tests
        // pass 0, 1 and 2, relying on the menu items having those ids.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

    /**
     * Guest view of article 1: header, body, counts and five related-title links. A link opens the
     * article whose title equals the link text, the avatar opens user 3's page, and the search
     * menu item finishes this screen.
     */
    @Test
    public void articleShowsAuthorBodyCountsRelatedAndLinks() {
        MainActivity main = startApp(null);
        ArticleDetailActivity a = open(main, 1);
        assertEquals("王老师", text(a.binding.userNickname));
        assertEquals("2 粉丝", text(a.binding.userFans));
        assertEquals("关注", text(a.binding.btnGz));
        assertEquals("我的好朋友", text(a.binding.title));
        assertTrue(text(a.binding.articleBody).contains("他学习认真，每次我有不会的题，他都耐心地给我讲。"));
        assertEquals("321 阅读", text(a.binding.preViewNum));
        assertEquals("2", badge(a));
        assertEquals("25", text(a.binding.btnDianz2.findViewById(R.id.tx_number)));
        assertEquals(5, a.binding.searchWord.getChildCount());

        TextView related = (TextView) a.binding.searchWord.getChildAt(0);
        related.performClick();
        ArticleDetailActivity next = follow(ArticleDetailActivity.class);
        waitUntil(() -> next.binding.lyTop.getVisibility() == View.VISIBLE);
        assertEquals(text(related), text(next.binding.title));

        a.binding.userAvatar.performClick();
        assertEquals(3, follow(UserHomePageActivity.class).getIntent().getIntExtra(UserHomePageActivity.KEY_USER_ID, 0));

        Menu menu = a.binding.toolbar.getMenu();
        menu.performIdentifierAction(R.id.bar_search, 0);
        follow(SearchActivity.class);
        assertTrue(a.isFinishing());
    }

    /**
     * Reading credit depends on time: at 59 s the read task is still 0, and two seconds later (61
     * s) it becomes 1, with article 2 as the first entry in the visit list.
     */
    @Test
    public void readerGetsVisitAndReadTaskAfterSixtySeconds() {
        MainActivity main = startApp(XIAOMING);
        open(main, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, api("UserTask", Consts.Token, "").getJSONObject("data").getJSONObject("read").getIntValue("current"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> api("UserTask", Consts.Token, "").getJSONObject("data").getJSONObject("read").getIntValue("current") == 1);
        assertEquals(2, api("UserVisit", Consts.Token, "").getJSONObject("data").getJSONArray("data").getJSONObject(0).getIntValue("id"));
    }

    /**
     * Eleven comments from another account plus the two seeded ones give 13, newest first, so c11
     * sits at 0 and the oldest seeded comment at 12.
     */
    @Test
    public void commentsLoadMoreAndRefreshStartsOver() {
        for (int i = 1; i <= 11; i++) api("CommentAdd", "seed-token-3", "article_id=1&content=c" + i);
        MainActivity main = startApp(null);
        ArticleDetailActivity a = open(main, 1);
        CommentAdapter adapter = comments(a);
        waitUntil(() -> adapter.getData().size() == 13);
        assertEquals("c11", adapter.getData().get(0).getContent());
        Comment first = adapter.getData().get(12);
        assertEquals("写得真好，我也有这样的好朋友！", first.getContent());
        assertEquals("2 回复", text(rowView(adapter, 12, R.id.comment_status)));
        assertEquals("谢谢你的喜欢！", text(rowView(adapter, 12, R.id.tx_zz_coment)));
        assertEquals("作者 王老师 回复：", text(rowView(adapter, 12, R.id.tx_zz)));

        // Refreshing clears the list at once; the extra idle after reloading checks that no second
        // page is appended, which would push the size past 13.
        pull(a.binding.swipeRefresh);
        assertEquals(0, adapter.getData().size());
        waitUntil(() -> adapter.getData().size() == 13);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, adapter.getData().size());
    }

    /**
     * Replying through menu item 0 raises the reply count at once, but the author's reply block
     * under the comment appears only after a refresh.
     */
    @Test
    public void authorsReplyShowsUnderTheCommentOnRefresh() {
        MainActivity main = startApp(XIAOMING);
        ArticleDetailActivity a = open(main, 3);
        CommentAdapter adapter = comments(a);
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals(View.GONE, rowView(adapter, 0, R.id.ly_zz_reply).getVisibility());
        rowView(adapter, 0, R.id.btn_more).performClick();
        menuItem(0);
        write("谢谢");
        waitUntil(() -> "1 回复".equals(text(rowView(adapter, 0, R.id.comment_status))));
        pull(a.binding.swipeRefresh);
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals(View.VISIBLE, rowView(adapter, 0, R.id.ly_zz_reply).getVisibility());
        assertEquals("谢谢", text(rowView(adapter, 0, R.id.tx_zz_coment)));
    }

    /**
     * Liking a comment twice returns its count to 0 on screen and on the server. The avatar opens
     * user 2's page, and the row opens the comment detail with comment 2 as a serialized extra.
     */
    @Test
    public void commentRowsLikeOpenAuthorAndDetail() {
        MainActivity main = startApp(XIAOMING);
        ArticleDetailActivity a = open(main, 1);
        CommentAdapter adapter = comments(a);
        waitUntil(() -> adapter.getData().size() == 2);
        Comment c = adapter.getData().get(0);
        assertEquals("结尾很感人。", c.getContent());
        rowView(adapter, 0, R.id.ly_dianz).performClick();
        waitUntil(() -> "1".equals(text(rowView(adapter, 0, R.id.tx_dz))));
        assertTrue(c.getIs_like());
        rowView(adapter, 0, R.id.ly_dianz).performClick();
        waitUntil(() -> "0".equals(text(rowView(adapter, 0, R.id.tx_dz))));
        assertEquals(0, api("CommentLists", Consts.Token, "article_id=1").getJSONObject("data").getJSONArray("data")
                .getJSONObject(0).getIntValue("like_count"));

        rowView(adapter, 0, R.id.user_avatar).performClick();
        assertEquals(2, follow(UserHomePageActivity.class).getIntent().getIntExtra(UserHomePageActivity.KEY_USER_ID, 0));
        rowView(adapter, 0, R.id.ly_view).performClick();
        assertEquals(2, ((Comment) follow(CommentDetailActivity.class).getIntent()
                .getSerializableExtra(CommentDetailActivity.COMMENT_INFO)).getId().intValue());
    }

    /**
     * Another user's comment has two menu items, reply at 0 and share at 1; the account's own
     * comment has a third, delete, which needs a confirm and lowers the badge from 2 to 1 on
     * reopening.
     */
    @Test
    public void commentMenuRepliesAndDeletesOwnOnly() {
        MainActivity main = startApp(XIAOMING);
        ArticleDetailActivity a = open(main, 1);
        CommentAdapter adapter = comments(a);
        waitUntil(() -> adapter.getData().size() == 2);
        rowView(adapter, 0, R.id.btn_more).performClick();
        Menu others = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(2, others.size());
        menuItem(0);
        write("同意");
        waitUntil(() -> "1 回复".equals(text(rowView(adapter, 0, R.id.comment_status))));
        rowView(adapter, 0, R.id.btn_more).performClick();
        menuItem(1);
        // Menu item 1 opened the share sheet; its QQ button is expected to report success.
        dialogView(R.id.share_qq).performClick();
        waitUntil(() -> toasted("分享成功"));

        rowView(adapter, 1, R.id.btn_more).performClick();
        assertEquals(3, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        menuItem(2);
        confirmSweet();
        waitUntil(() -> adapter.getData().size() == 1);
        assertEquals("1", badge(open(a, 1)));
    }

    /**
     * A guest's comment tap leads to login; after logging in and reopening, the new comment goes
     * to the top under the account's nickname and the badge reads 3 on reopening.
     */
    @Test
    public void writingCommentLogsInFirstThenShowsItOnTopAndRaisesCount() {
        MainActivity main = startApp(null);
        ArticleDetailActivity a = open(main, 1);
        a.binding.btnPinglun.performClick();
        login(follow(LoginActivity.class), XIAOMING);
        main = follow(MainActivity.class);
        a = open(main, 1);
        CommentAdapter adapter = comments(a);
        waitUntil(() -> adapter.getData().size() == 2);
        a.binding.btnPinglun.performClick();
        write("我也想要这样的朋友");
        waitUntil(() -> adapter.getData().size() == 3);
        assertEquals("我也想要这样的朋友", adapter.getData().get(0).getContent());
        assertEquals("小明", adapter.getData().get(0).getNickname());
        assertEquals("3", badge(open(a, 1)));
    }

    /**
     * On article 3 the two like controls share one count: a like shows 9, a second tap undoes it
     * back to 8, and favouriting in between leaves the like selected. Reopening the screen shows
     * the server's count, which follows each toggle.
     */
    @Test
    public void secondLikeUndoesTheFirst() {
        MainActivity main = startApp(XIAOMING);
        ArticleDetailActivity a = open(main, 3);
        a.binding.btnDianz.performClick();
        waitUntil(() -> toasted("点赞成功"));
        assertTrue(a.binding.btnDianz.isSelected());
        a.binding.btnShoucang.performClick();
        waitUntil(() -> toasted("收藏成功") && a.binding.viewShoucang.isSelected());
        assertTrue(a.binding.btnDianz.isSelected());
        assertEquals("9", text(a.binding.btnDianz2.findViewById(R.id.tx_number)));
        a.binding.btnDianz.performClick();
        waitUntil(() -> toasted("取消点赞"));
        assertFalse(a.binding.btnDianz.isSelected());

        TextView count = a.binding.btnDianz2.findViewById(R.id.tx_number);
        assertEquals("8", text(count));
        a.binding.btnDianz2.performClick();
        waitUntil(() -> "9".equals(text(count)));
        assertTrue(a.binding.btnDianz2.findViewById(R.id.iv_like).isSelected());
        ArticleDetailActivity again = open(a, 3);
        assertEquals("9", text(again.binding.btnDianz2.findViewById(R.id.tx_number)));
        a.binding.btnDianz2.performClick();
        waitUntil(() -> "8".equals(text(count)));
        assertEquals("8", text(open(a, 3).binding.btnDianz2.findViewById(R.id.tx_number)));
    }

    /**
     * Article 1 starts favourited for this account; removing it leaves one favourite in the list,
     * and the share sheet then shows the not-favourited label. Favouriting from the sheet puts
     * article 1 back as the first entry.
     */
    @Test
    public void favouriteFromButtonAndFromShareSheet() {
        MainActivity main = startApp(XIAOMING);
        ArticleDetailActivity a = open(main, 1);
        assertTrue(a.binding.viewShoucang.isSelected());
        a.binding.btnShoucang.performClick();
        waitUntil(() -> toasted("取消收藏") && !a.binding.viewShoucang.isSelected());
        assertTrue(api("UserFav", Consts.Token, "member_id=1").getJSONObject("data").getJSONArray("data").size() == 1);

        a.binding.btnFengxiang.performClick();
        assertEquals("收藏", text(dialogView(R.id.btn_shoucang)));
        dialogView(R.id.btn_shoucang).performClick();
        waitUntil(() -> toasted("收藏成功") && a.binding.viewShoucang.isSelected());
        assertEquals(1, api("UserFav", Consts.Token, "member_id=1").getJSONObject("data").getJSONArray("data").getJSONObject(0).getIntValue("id"));
    }

    /**
     * Article 4's author is already followed; unfollowing and following again move the fan count
     * shown on reopening from 0 to 1.
     */
    @Test
    public void followAndUnfollowTheAuthor() {
        MainActivity main = startApp(XIAOMING);
        ArticleDetailActivity a = open(main, 4);
        assertEquals("取消关注", text(a.binding.btnGz));
        a.binding.btnGz.performClick();
        waitUntil(() -> toasted("取消关注") && !a.binding.btnGz.isSelected());
        assertEquals("关注", text(a.binding.btnGz));
        assertEquals("0 粉丝", text(open(a, 4).binding.userFans));
        a.binding.btnGz.performClick();
        waitUntil(() -> toasted("关注成功") && a.binding.btnGz.isSelected());
        assertEquals("1 粉丝", text(open(a, 4).binding.userFans));
    }

    /**
     * A WeChat share from the sheet raises the share task to 1, and the Moments button on the
     * screen shares too. Copy puts the article page URL on the clipboard. Eye care from article
     * 2's sheet must leave Consts.EYE_CARE true, and the toolbar's more item opens the same sheet,
     * whose report button passes the id as "1".
     */
    @Test
    public void shareSheetSharesCopiesLinkTogglesEyeCareAndReports() {
        MainActivity main = startApp(XIAOMING);
        ArticleDetailActivity a = open(main, 1);
        a.binding.btnFengxiang.performClick();
        dialogView(R.id.share_wx).performClick();
        waitUntil(() -> toasted("分享成功"));
        waitUntil(() -> api("UserTask", Consts.Token, "").getJSONObject("data").getJSONObject("share").getIntValue("current") == 1);
        a.binding.btnSharePyq.performClick();
        waitUntil(() -> toasted("分享成功"));

        a.binding.btnFengxiang.performClick();
        dialogView(R.id.share_copy).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:" + server.port() + "/page/article?id=1", clip.getPrimaryClip().getItemAt(0).getText().toString());

        ArticleDetailActivity b = open(a, 2);
        b.binding.btnFengxiang.performClick();
        dialogView(R.id.btn_eye).performClick();
        assertTrue(Consts.EYE_CARE);

        a.binding.toolbar.getMenu().performIdentifierAction(R.id.bar_more, 0);
        dialogView(R.id.btn_jubao).performClick();
        assertEquals("1", follow(ReportArticleActivity.class).getIntent().getStringExtra(ReportArticleActivity.REPORT_ARTICLE_ID));
    }

    /**
     * The copy button puts the article body, starting with its first sentence, on the clipboard.
     */
    @Test
    public void copyPutsTheTextOnTheClipboard() {
        MainActivity main = startApp(XIAOHONG);
        ArticleDetailActivity a = open(main, 2);
        a.binding.btnCopy.performClick();
        waitUntil(() -> toasted("已复制到粘贴板"));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("春天来了，老师带我们去公园春游。"));
    }

    /**
     * The first account's 50 beans cannot cover the 100-bean price, so the balance stays 50; the
     * second account pays and is left with 400. Once paid, the button skips the pay dialog and
     * asks for an email address through the comment input.
     */
    @Test
    public void downloadWithTooFewBeansThenWithEnough() {
        MainActivity main = startApp(XIAOHONG);
        ArticleDetailActivity a = open(main, 1);
        a.binding.btnDown.performClick();
        confirmPay();
        assertTrue(toasted("余额不足"));
        assertEquals(50, api("UserInfo", Consts.Token, "").getJSONObject("data").getIntValue("beans"));

        // start rather than follow, because the login screen is launched here directly and not by
        // the app.
        login(start(LoginActivity.class, new android.content.Intent(a, LoginActivity.class)), XIAOMING);
        ArticleDetailActivity b = open(follow(MainActivity.class), 1);
        b.binding.btnDown.performClick();
        confirmPay();
        waitUntil(() -> toasted("支付成功"));
        assertEquals(400, api("UserInfo", Consts.Token, "").getJSONObject("data").getIntValue("beans"));

        b.binding.btnDown.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.comment_content) != null);
        write("xiaoming@example.com");
        waitUntil(() -> toasted("已发送到邮箱"));
    }

    /**
     * A tap marks the sentence around the cursor and a long press the whole paragraph; with these
     * two marks the account's total reaches 3, listed newest first.
     */
    @Test
    public void tapMarksSentenceAndLongPressMarksParagraph() {
        MainActivity main = startApp(XIAOMING);
        ArticleDetailActivity a = open(main, 1);
        TextView body = a.binding.articleBody;
        Selection.setSelection((Spannable) body.getText(), text(body).indexOf("每次"));
        body.performClick();
        assertEquals(View.VISIBLE, a.binding.btnFlag.getVisibility());
        a.binding.btnFlag.performClick();
        waitUntil(() -> toasted("已标记"));
        Selection.setSelection((Spannable) body.getText(), text(body).indexOf("大眼睛"));
        body.performLongClick();
        a.binding.btnFlag.performClick();
        waitUntil(() -> api("FlagLists", Consts.Token, "").getJSONObject("data").getIntValue("total") == 3);
        assertEquals("我的好朋友叫小刚，他长着一双大眼睛。",
                api("FlagLists", Consts.Token, "").getJSONObject("data").getJSONArray("data").getJSONObject(0).getString("content"));
        assertEquals("他学习认真，每次我有不会的题，他都耐心地给我讲。",
                api("FlagLists", Consts.Token, "").getJSONObject("data").getJSONArray("data").getJSONObject(1).getString("content"));
    }

    /**
     * Comment detail for row 1 lists that comment first and its two replies after it, 3 rows in
     * all. A new reply is inserted right under the comment, the server then counts 3 replies, and
     * a refresh keeps the same order.
     */
    @Test
    public void commentDetailLoadsRepliesAndReplies() {
        MainActivity main = startApp(XIAOMING);
        CommentAdapter rows = comments(open(main, 1));
        rowView(rows, 1, R.id.ly_view).performClick();
        CommentDetailActivity d = follow(CommentDetailActivity.class);
        assertEquals("回复:小明", text(d.binding.btnPinglun));
        CommentAdapter adapter = (CommentAdapter) d.binding.listView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 3);
        assertEquals("写得真好，我也有这样的好朋友！", adapter.getData().get(0).getContent());
        assertEquals("我也觉得！", adapter.getData().get(1).getContent());

        d.binding.btnPinglun.performClick();
        write("谢谢大家");
        waitUntil(() -> adapter.getData().size() == 4);
        assertEquals("谢谢大家", adapter.getData().get(1).getContent());
        assertEquals(3, api("CommnetAllReply", Consts.Token, "comment_id=1").getJSONObject("data").getIntValue("total"));

        pull(d.binding.swipeRefresh);
        waitUntil(() -> adapter.getData().size() == 4);
        assertEquals("谢谢大家", adapter.getData().get(1).getContent());
    }

    /**
     * Submitting needs a type and non-blank content: without a type it is refused, a single space
     * counts as empty, and type item 1 with real text submits and finishes the screen.
     */
    @Test
    public void reportNeedsTypeAndReason() {
        MainActivity main = startApp(XIAOMING);
        ArticleDetailActivity a = open(main, 1);
        a.binding.btnFengxiang.performClick();
        dialogView(R.id.btn_jubao).performClick();
        ReportArticleActivity r = follow(ReportArticleActivity.class);
        View submit = r.binding.toolBar.findViewById(R.id.tv_menu);
        r.binding.inputReportContent.setText("整段抄袭");
        submit.performClick();
        assertTrue(toasted("请选择类型"));

        r.binding.selectReportType.performClick();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        android.widget.ListView list = listIn(picker.getWindow().getDecorView());
        // Position 1 selects the second type before the positive button confirms it; the idle lets
        // the chosen text reach the view.
        list.performItemClick(null, 1, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("垃圾广告", text(r.binding.selectReportType));
        r.binding.inputReportContent.setText(" ");
        submit.performClick();
        assertTrue(toasted("请输入举报内容"));

        r.binding.inputReportContent.setText("整段抄袭");
        submit.performClick();
        waitUntil(() -> toasted("举报成功"));
        assertTrue(r.isFinishing());
    }

    @Test
    public void commentButtonJumpsDownToTheComments() {
        ArticleDetailActivity a = open(startApp(null), 1);
        // Smooth scrolling is off so the jump finishes within one looper idle and getScrollY can
        // be checked right away.
        a.binding.lyScrollView.setSmoothScrollingEnabled(false);
        a.binding.lyBtnPl.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.binding.lyScrollView.getScrollY() > 0);
    }

    /**
     * As a guest, some actions go to login on the client and others reach the server and are
     * refused with a toast; the like count stays 25 on screen and on the server.
     */
    @Test
    public void guestIsSentToLoginOrRefusedByServer() {
        MainActivity main = startApp(null);
        ArticleDetailActivity a = open(main, 1);
        a.binding.btnDianz2.performClick();
        follow(LoginActivity.class);
        assertEquals("25", text(a.binding.btnDianz2.findViewById(R.id.tx_number)));

        CommentAdapter adapter = comments(a);
        waitUntil(() -> adapter.getData().size() == 2);
        rowView(adapter, 0, R.id.ly_dianz).performClick();
        waitUntil(() -> toasted("请先登录"));
        assertEquals("0", text(rowView(adapter, 0, R.id.tx_dz)));

        TextView body = a.binding.articleBody;
        Selection.setSelection((Spannable) body.getText(), text(body).indexOf("每次"));
        body.performClick();
        // Clears earlier toasts, since the comment like already showed the same message and
        // toasted would otherwise match at once.
        ShadowToast.reset();
        a.binding.btnFlag.performClick();
        waitUntil(() -> toasted("请先登录"));

        // Each of these five buttons must lead to LoginActivity, checked through the next started
        // activity after each click.
        for (int id : new int[]{R.id.btn_dianz, R.id.btn_shoucang, R.id.btn_gz, R.id.btn_copy, R.id.btn_down}) {
            a.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("25", text(open(a, 1).binding.btnDianz2.findViewById(R.id.tx_number)));
    }
}
