/*
 * Robolectric tests for the channel home fragments (HomeFragment with its tab strip and channel
 * editor, TJFragment's banner and recommended feed, WZFragment's article feed), each shown inside
 * the minimal Host activity. host() first launches the app through to MainActivity with the same
 * cache setup HomeTest uses. It then drains the started intents, assigns the fragment supplier and
 * starts Host, which adds that fragment in onCreate. Row, scroll, pull and intent helpers come
 * from HomeTest's statics.
 */
package com.dalsavel.app;

import static com.dalsavel.app.HomeTest.articles;
import static com.dalsavel.app.HomeTest.drain;
import static com.dalsavel.app.HomeTest.next;
import static com.dalsavel.app.HomeTest.scrollToEnd;
import static com.dalsavel.app.HomeTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.andy.library.ChannelActivity;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.main.HomeFragment;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.main.MessageIndexActivity;
import com.dalsavel.app.ui.main.MyChannelActivity;
import com.dalsavel.app.ui.main.home.TJFragment;
import com.dalsavel.app.ui.main.home.WZFragment;
import com.dalsavel.app.ui.other.WebViewExplorerActivity;
import com.dalsavel.app.ui.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.Supplier;

/** The legacy channel home, which MainActivity does not show, hosted in a plain activity. */
public class LegacyHomeTest extends AppTest {

    /** Shows one fragment, as a screen of the app would. */
    public static class Host extends AppCompatActivity {
        /**
         * Static because the framework, not the test, creates Host. host() must assign it before
         * start(), and it stays set for later Host instances in the same JVM.
         */
        static Supplier<Fragment> fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so it is in place when the window and the
            // fragment's views are created.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The FrameLayout is given R.id.container so the fragment transaction below can target
            // it.
            root.setId(R.id.container);
            setContentView(root);
            // commitNow attaches the fragment synchronously, so its view already exists when
            // onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment.get()).commitNow();
        }
    }

    /** Starts the app (which caches the categories and restores the user), then shows the fragment. */
    private Host host(int user, Supplier<Fragment> fragment) {
        cache().put("agreement", "true");
        cache().put("selected_category", 21);
        if (user > 0) HomeTest.seedUser(cache(), user);
        launch();
        follow(MainActivity.class);
        // Drops the intents started while launching, so the tests' next() calls see only what the
        // hosted fragment starts.
        drain();
        // Must be assigned before start(), because Host.onCreate calls it.
        Host.fragment = fragment;
        Host h = start(Host.class, new Intent(RuntimeEnvironment.getApplication(), Host.class));
        settle();
        return h;
    }

    private static int channels(List<Category> cats) {
        // Expected tab count: 2 fixed tabs, plus one tab per category and one per entry in its
        // lists. For example, categories with 3 and 2 sub-lists give 2 + 4 + 3 = 9.
        int n = 2;
        for (Category c : cats) n += 1 + c.getLists().size();
        return n;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void channelHomeHasItsTabsSearchAndMessageBadge() {
        Host h = host(3, HomeFragment::new);
        TabLayout tabs = h.findViewById(R.id.tab_layout);
        assertEquals(channels((List<Category>) cache().getAsObject("category_key")), tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("关注", tabs.getTabAt(1).getText().toString());
        View msg = h.findViewById(R.id.btn_msg);
        // The badge is taken as the second child of the message button's parent, so this depends
        // on that layout order.
        TextView badge = (TextView) ((ViewGroup) msg.getParent()).getChildAt(1);
        waitUntil(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);

        click(h, R.id.btn_search);
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        msg.performClick();
        assertEquals(MessageIndexActivity.class.getName(), next().getComponent().getClassName());
        settle();
        // Opening the messages sets the badge to GONE.
        assertEquals(View.GONE, badge.getVisibility());

        // Clearing Consts.Token alone makes the same button open LoginActivity instead.
        Consts.Token = null;
        msg.performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void channelEditorWritesHiddenChannelsAndOrder() {
        Host h = host(0, HomeFragment::new);
        TabLayout tabs = h.findViewById(R.id.tab_layout);
        int before = tabs.getTabCount();
        click(h, R.id.channel_menu);
        Intent edit = next();
        // With EYE_CARE set before the editor starts, the editor's content view is expected to
        // hold 2 children, the first fitting system windows.
        Consts.EYE_CARE = true;
        MyChannelActivity editor = start(MyChannelActivity.class, edit);
        ViewGroup content = editor.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertTrue(content.getChildAt(0).getFitsSystemWindows());
        AdapterView<?> chosen = editor.findViewById(R.id.userGridView);
        String name = ((com.andy.library.ChannelBean) chosen.getAdapter().getItem(2)).getName();
        // Clicking item 2 of the chosen-channel grid removes that channel, and onBackPressed then
        // finishes the editor with its result.
        chosen.performItemClick(chosen.getAdapter().getView(2, null, chosen), 2, 2);
        editor.onBackPressed();
        // receiveResult hands the editor's result code and intent to the host as the answer to the
        // request started by edit.
        shadowOf(h).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();

        // Afterwards the hidden set holds exactly the removed name, the stored order keeps all the
        // original channels with that name last, and the tab strip has one tab fewer.
        assertEquals(new HashSet<>(Arrays.asList(name)), cache().getAsObject("no_select_channel_category"));
        List<String> order = (List<String>) cache().getAsObject("order_channel_category");
        assertEquals(before, order.size());
        assertEquals(name, order.get(order.size() - 1));
        assertEquals(before - 1, tabs.getTabCount());
    }

    @Test
    public void recommendedTabShowsBannerAndTheGuestGradeFeed() {
        Host h = host(0, TJFragment::new);
        RecyclerView l = h.findViewById(R.id.tuijian_list);
        waitUntil(() -> articles(l).getData().size() == 3);
        // The guest feed is expected to be exactly the three articles 3, 19 and 22.
        for (Article a : articles(l).getData()) assertTrue(Arrays.asList(3, 19, 22).contains(a.getId()));
        ViewGroup banner = h.findViewById(R.id.banner);
        // settle() runs inside the poll because the banner only gets children after layout passes
        // on the main looper.
        waitUntil(() -> {
            settle();
            return h.findViewById(R.id.ly_banner).getVisibility() == View.VISIBLE && banner.getChildCount() > 0;
        });
        banner.getChildAt(0).performClick();
        Intent web = next();
        assertEquals(WebViewExplorerActivity.class.getName(), web.getComponent().getClassName());
        // The first banner child opens WebViewExplorerActivity with the server's about page URL.
        assertEquals("http://127.0.0.1:" + server.port() + "/page/about", web.getStringExtra(WebViewExplorerActivity.INTENT_KEY_URL));
    }

    @Test
    public void recommendedFeedForAUserLoadsMoreUntilTheEndAndRefreshes() throws ReflectiveOperationException {
        Host h = host(3, TJFragment::new);
        RecyclerView l = h.findViewById(R.id.tuijian_list);
        // Pages of 10: at least 10 rows first, then a failed load while the server is down, then a
        // retry reaching at least 20, then a third page reaching 23 (10 + 10 + 3), End, and a
        // refresh back to 10.
        waitUntil(() -> articles(l).getData().size() >= 10);
        server.down(true);
        scrollToEnd(l);
        waitUntil(() -> articles(l).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        server.down(false);
        articles(l).getLoadMoreModule().loadMoreToLoading();
        waitUntil(() -> articles(l).getData().size() >= 20);
        scrollToEnd(l);
        waitUntil(() -> articles(l).getData().size() == 23);
        scrollToEnd(l);
        waitUntil(() -> articles(l).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        HomeTest.pull(h.findViewById(R.id.swipe_refresh));
        waitUntil(() -> articles(l).getData().size() == 10);
    }

    @Test
    public void followedTabListsOnlyFollowedAuthors() {
        // Logged in as user 1, every loaded row's uid is expected to be 2 or 3.
        Host h = host(1, () -> WZFragment.newInstance(999));
        RecyclerView l = h.findViewById(R.id.wenzhang_list);
        waitUntil(() -> articles(l).getData().size() >= 10);
        for (Article a : articles(l).getData()) assertTrue(a.getUid() == 2 || a.getUid() == 3);
    }

    @Test
    public void feedRowsLikeAndUnlikeAndOpenArticleOrAuthor() {
        Host h = host(3, () -> WZFragment.newInstance(24));
        RecyclerView l = h.findViewById(R.id.wenzhang_list);
        waitUntil(() -> articles(l).getData().size() == 2);
        Article a = articles(l).getData().get(0);
        int likes = a.getLike();
        // The first like raises the count by 1 on the same Article object, and the second like
        // sets it back to the original.
        HomeTest.row(l, 0).findViewById(R.id.ly_danz).performClick();
        waitUntil(a::isIs_like);
        assertEquals(likes + 1, (int) a.getLike());
        HomeTest.row(l, 0).findViewById(R.id.ly_danz).performClick();
        waitUntil(() -> !a.isIs_like());
        assertEquals(likes, (int) a.getLike());

        drain();
        HomeTest.row(l, 0).findViewById(R.id.user_avatar).performClick();
        assertEquals((int) a.getUid(), next().getIntExtra(com.dalsavel.app.ui.user.home.UserHomePageActivity.KEY_USER_ID, 0));
        HomeTest.row(l, 0).performClick();
        assertEquals(a.getId(), next().getExtras().get(com.dalsavel.app.ui.article.ArticleDetailActivity.KEY_ARTICLE_ID));
    }
}
