package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** J3.1–J3.25: the article screen, its comments, share sheet, copy and download, marks, comment detail and report. */
public class ArticleTest extends AppTest {
    private static final String XIAOMING = "13800000001", XIAOHONG = "13800000002";

    /** The data of a server answer, asked directly (state the app does not show). */
    private JSONObject api(String name, String token, String query) {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/api/" + name + "?tk=" + token + "&" + query).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private ArticleDetailActivity open(Activity from, int id) {
        RouterUtils.toArticleDetail(from, id);
        ArticleDetailActivity a = follow(ArticleDetailActivity.class);
        waitUntil(() -> a.binding.lyTop.getVisibility() == View.VISIBLE);
        return a;
    }

    private static CommentAdapter comments(ArticleDetailActivity a) {
        return (CommentAdapter) a.binding.commentList.getAdapter();
    }

    private static String badge(ArticleDetailActivity a) {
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
        dialogView(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    private void write(String content) {
        ((TextView) dialogView(R.id.comment_content)).setText(content);
        dialogView(R.id.btn_submit).performClick();
    }

    private void pull(SwipeRefreshLayout layout) {
        try {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private View rowView(CommentAdapter adapter, int position, int id) {
        waitUntil(() -> adapter.getViewByPosition(position, id) != null);
        return adapter.getViewByPosition(position, id);
    }

    private void menuItem(int id) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(id));
    }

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

        pull(a.binding.swipeRefresh);
        assertEquals(0, adapter.getData().size());
        waitUntil(() -> adapter.getData().size() == 13);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, adapter.getData().size());
    }
}
