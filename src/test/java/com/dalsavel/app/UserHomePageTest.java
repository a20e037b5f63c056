/*
 * Opens another user's page through RouterUtils from a running app and checks the profile counts,
 * the follow toggle and the three tabs, all filled from the test server. open() waits until lyTop
 * is visible so the profile fields are set; tab() switches the pager and polls for the tab's
 * fragment view; clickRow() waits for a laid-out row before clicking it. startApp is called with a
 * string or null, and the expected follow state and counts differ between the tests that use those
 * calls.
 */
package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsavel.app.ui.article.ArticleDetailActivity;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.user.home.UserHomePageActivity;
import com.dalsavel.app.ui.user.home.fragment.ArticleFragment;
import com.dalsavel.app.ui.user.home.fragment.FlowFragment;
import com.dalsavel.app.ui.user.home.fragment.SCFragment;
import com.dalsavel.app.utils.RouterUtils;

import org.junit.Test;

/** Another user's page, following, and its three tabs. */
public class UserHomePageTest extends AppTest {

    /**
     * Each call starts a new UserHomePageActivity, even for a uid already on screen, which is how
     * the tests read a fresh fan count.
     */
    private UserHomePageActivity open(Activity from, int uid) {
        RouterUtils.toUserHomePage(from, uid);
        UserHomePageActivity u = follow(UserHomePageActivity.class);
        waitUntil(() -> u.binding.lyTop.getVisibility() == View.VISIBLE);
        return u;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** The list of the tab's fragment, once the tab is shown. */
    private RecyclerView tab(UserHomePageActivity u, int index, Class<? extends Fragment> cls) {
        u.binding.viewPager.setCurrentItem(index, false);
        // A one-element array lets the lambda keep the fragment it finds; the last matching
        // fragment wins, and polling continues until that fragment has a view.
        Fragment[] f = {null};
        waitUntil(() -> {
            for (Fragment x : u.getSupportFragmentManager().getFragments()) if (cls.isInstance(x)) f[0] = x;
            return f[0] != null && f[0].getView() != null;
        });
        return f[0].getView().findViewById(R.id.list_view);
    }

    private static BaseQuickAdapter<?, ?> data(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private void clickRow(RecyclerView list, int position) {
        // A RecyclerView creates holders only during layout, so the holder at that position is
        // polled until it exists.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void profileShowsCountsAndFollowToggles() {
        MainActivity main = startApp("13800000001");
        UserHomePageActivity u = open(main, 3);
        assertEquals("王老师", text(u.binding.nickName));
        // User 3 has 15 articles and 2 fans and is already followed here, so the button starts
        // with the followed label.
        assertEquals("15篇", text(u.binding.txArticle));
        assertEquals("2个", text(u.binding.txFans));
        assertEquals("取消关注", text(u.binding.btnFlow));
        u.binding.btnFlow.performClick();
        // Unfollowing drops the fans from 2 to 1, and a newly opened page for user 3 shows the
        // same count, so the change was stored on the server.
        waitUntil(() -> "关注".equals(text(u.binding.btnFlow)));
        assertEquals("1个", text(u.binding.txFans));
        assertEquals("1个", text(open(u, 3).binding.txFans));
        // Following again brings the count back to 2.
        u.binding.btnFlow.performClick();
        waitUntil(() -> "取消关注".equals(text(u.binding.btnFlow)));
        assertEquals("2个", text(u.binding.txFans));

        // The follow button is hidden on user 1's page.
        assertEquals(View.GONE, open(u, 1).binding.btnFlow.getVisibility());
    }

    @Test
    public void worksTabLoadsMore() {
        MainActivity main = startApp(null);
        UserHomePageActivity u = open(main, 3);
        RecyclerView works = tab(u, 0, ArticleFragment.class);
        // Works load in pages of 10: scrolling to position 10 loads the remaining 5 for 15 in all,
        // and a further scroll adds nothing.
        waitUntil(() -> data(works).getData().size() == 10);
        works.scrollToPosition(10);
        waitUntil(() -> data(works).getData().size() == 15);
        works.scrollToPosition(15);
        // Idling the main looper runs any load that the scroll starts before the size is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, data(works).getData().size());
    }

    @Test
    public void favouritesAndFollowsTabsOpenTheirItems() {
        MainActivity main = startApp("13800000002");
        UserHomePageActivity u = open(main, 1);
        RecyclerView favs = tab(u, 1, SCFragment.class);
        // User 1 has two favourites, and the first row opens article 1.
        waitUntil(() -> data(favs).getData().size() == 2);
        clickRow(favs, 0);
        assertEquals(1, follow(ArticleDetailActivity.class).getIntent().getIntExtra(ArticleDetailActivity.KEY_ARTICLE_ID, 0));

        // On the follows tab, the first row opens user 3's page, and its button turns that follow
        // off, dropping user 3's fans to 1.
        RecyclerView follows = tab(u, 2, FlowFragment.class);
        waitUntil(() -> data(follows).getData().size() == 2);
        clickRow(follows, 0);
        assertEquals(3, follow(UserHomePageActivity.class).getIntent().getIntExtra(UserHomePageActivity.KEY_USER_ID, 0));
        TextView button = follows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_flow);
        assertEquals("取消关注", text(button));
        button.performClick();
        waitUntil(() -> "关注".equals(text((TextView) follows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_flow))));
        assertEquals("1个", text(open(u, 3).binding.txFans));
    }

}
