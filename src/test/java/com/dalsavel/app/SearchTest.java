/*
 * Drives the search screen and the result screen through Robolectric against the test server,
 * using helpers inherited from AppTest and imported statically from HomeTest. Each test starts an
 * activity with search() or result(word), polls with waitUntil until an asynchronous load reaches
 * an expected count, then checks views, adapter data, the cache and the intent reported by next().
 * The cache key key_history_words holds the set of searched words: a real search writes it, an
 * empty one leaves it absent, and clearing history removes it. Result lists are found by locating
 * the tab's fragment in the result activity's fragment manager.
 */
package com.dalsavel.app;

import static com.dalsavel.app.HomeTest.articles;
import static com.dalsavel.app.HomeTest.drain;
import static com.dalsavel.app.HomeTest.fragment;
import static com.dalsavel.app.HomeTest.next;
import static com.dalsavel.app.HomeTest.row;
import static com.dalsavel.app.HomeTest.scrollToEnd;
import static com.dalsavel.app.HomeTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.entity.SearchUser;
import com.dalsavel.app.ui.search.SearchActivity;
import com.dalsavel.app.ui.search.SearchResultActivity;
import com.dalsavel.app.ui.search.fragment.SearchArticleFragment;
import com.dalsavel.app.ui.search.fragment.SearchUserFragment;
import com.dalsavel.app.ui.user.home.UserHomePageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The search screen and its two result tabs. */
public class SearchTest extends AppTest {

    /**
     * Starts the search screen with a plain intent that carries no extras.
     */
    private SearchActivity search() {
        return start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
    }

    private SearchResultActivity result(String word) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        // The cast selects the putExtra(String, CharSequence) overload, and the tests read the
        // word back with getCharSequenceExtra.
        i.putExtra(SearchActivity.KEY_WORD, (CharSequence) word);
        return start(SearchResultActivity.class, i);
    }

    /**
     * Calls settle() before the fragments are looked up, then returns the list_view of the first
     * attached fragment that is an instance of tab; if none matches, the test fails with an
     * AssertionError naming the class.
     */
    private static RecyclerView list(SearchResultActivity r, Class<?> tab) {
        settle();
        for (androidx.fragment.app.Fragment f : r.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.requireView().findViewById(R.id.list_view);
        throw new AssertionError("no " + tab.getSimpleName());
    }

    @Test
    public void searchScreenShowsHotWordsAndMostReadTitles() {
        SearchActivity s = search();
        ViewGroup chips = s.findViewById(R.id.layout_host_word);
        RecyclerView hot = s.findViewById(R.id.list_hot_title);
        // Hot words arrive as chip children and most-read titles as adapter rows; waiting for both
        // counts (8 and 10) ensures both loads have finished before the third chip and the first
        // row are checked.
        waitUntil(() -> chips.getChildCount() == 8 && hot.getAdapter().getItemCount() == 10);
        assertEquals("萤火虫", ((TextView) chips.getChildAt(2)).getText().toString());
        // No history is cached in this test, so the history block is hidden.
        assertEquals(View.GONE, s.findViewById(R.id.history_view).getVisibility());
        // Clicking a hot title opens results for that title, which travels in the KEY_WORD extra
        // of the next started intent.
        row(hot, 0).performClick();
        assertEquals("我的好朋友", next().getCharSequenceExtra(SearchActivity.KEY_WORD).toString());
    }

    @Test
    public void typingSuggestsAndASuggestionSearches() {
        SearchActivity s = search();
        ((EditText) s.findViewById(R.id.edit_search)).setText("萤火");
        ListView tips = s.findViewById(R.id.tip_list_view);
        // The partial word is expected to give three suggestions, and the count is polled because
        // they arrive asynchronously.
        waitUntil(() -> tips.getAdapter().getCount() == 3);
        assertEquals("萤火虫", tips.getAdapter().getItem(0));
        settle();
        // Builds the view for position 1 from the adapter and clicks it with position 1 and id 1,
        // so the second suggestion is the one chosen.
        View first = tips.getAdapter().getView(1, null, tips);
        tips.performItemClick(first, 1, 1);
        assertEquals("夏夜的萤火虫", next().getCharSequenceExtra(SearchActivity.KEY_WORD).toString());
        // Choosing a suggestion leaves the suggestion list empty.
        assertEquals(0, tips.getAdapter().getCount());
    }

    @Test
    public void searchFindsTheTwoArticlesWithTheWordInTheirTitles() {
        SearchActivity s = search();
        ((EditText) s.findViewById(R.id.edit_search)).setText("萤火虫");
        // A non-empty word is added to the history set under key_history_words, and the result
        // screen is opened.
        s.findViewById(R.id.btn_search).performClick();
        SearchResultActivity r = follow(SearchResultActivity.class);
        assertEquals(new HashSet<>(Arrays.asList("萤火虫")), cache().getAsObject("key_history_words"));
        RecyclerView l = list(r, SearchArticleFragment.class);
        // For this word the results are expected in id order 4, then 3.
        waitUntil(() -> articles(l).getData().size() == 2);
        assertEquals(4, (int) articles(l).getData().get(0).getId());
        assertEquals(3, (int) articles(l).getData().get(1).getId());
        Spanned title = (Spanned) ((TextView) row(l, 0).findViewById(R.id.title)).getText();
        // The first ForegroundColorSpan in the title must cover exactly the searched word and be
        // opaque red (0xFFFF0000).
        ForegroundColorSpan red = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("萤火虫", title.subSequence(title.getSpanStart(red), title.getSpanEnd(red)).toString());
        assertEquals(0xFFFF0000, red.getForegroundColor());
    }

    @Test
    public void anEmptyWordDoesNothing() {
        SearchActivity s = search();
        // The click comes after settle() and drain(); a null from next() and a still-absent
        // history key then show that the empty word was ignored.
        settle();
        drain();
        s.findViewById(R.id.btn_search).performClick();
        assertNull(next());
        assertNull(cache().getAsObject("key_history_words"));
    }

    @Test
    public void historyShowsAndIsClearedAfterConfirming() {
        // History is seeded before the activity starts, so it is shown as soon as the screen is
        // created.
        cache().put("key_history_words", new HashSet<>(Arrays.asList("春天")));
        SearchActivity s = search();
        settle();
        ViewGroup history = s.findViewById(R.id.layout_history_word);
        assertEquals(View.VISIBLE, s.findViewById(R.id.history_view).getVisibility());
        assertEquals("春天", ((TextView) history.getChildAt(0)).getText().toString());
        s.findViewById(R.id.btn_delete).performClick();
        // The delete button asks for confirmation in a SweetAlertDialog, and only its confirm
        // button removes the history; the whole key goes away rather than becoming an empty set.
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        d.findViewById(R.id.confirm_button).performClick();
        settle();
        assertNull(cache().getAsObject("key_history_words"));
        assertEquals(View.GONE, s.findViewById(R.id.history_view).getVisibility());
    }

    @Test
    public void articleResultsLoadMoreUntilTheEnd() {
        // The single character is expected to match two pages: 10 results on the first load, 20
        // after one scroll to the end, and then End from the load-more module on the next scroll.
        SearchResultActivity r = result("的");
        RecyclerView l = list(r, SearchArticleFragment.class);
        waitUntil(() -> articles(l).getData().size() == 10);
        scrollToEnd(l);
        waitUntil(() -> articles(l).getData().size() == 20);
        scrollToEnd(l);
        waitUntil(() -> articles(l).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // Twenty distinct ids show that the second page appended new articles instead of repeating
        // the first page.
        assertEquals(20, new HashSet<>(ids(articles(l).getData())).size());
    }

    /**
     * Copies each article id, in order, into a fixed-size list for the distinctness check.
     */
    private static List<Integer> ids(List<com.dalsavel.app.entity.Article> l) {
        Integer[] out = new Integer[l.size()];
        for (int i = 0; i < out.length; i++) out[i] = l.get(i).getId();
        return Arrays.asList(out);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void userTabFollowsAndReSearchShowsIt() {
        // A seeded user and a token are set before the screen starts; the guest test below shows
        // the outcome without them.
        HomeTest.seedUser(cache(), 3);
        Consts.Token = "seed-token-3";
        SearchResultActivity r = result("萤火虫");
        // Shows the user tab at once, without smooth scrolling; the result screen's own search box
        // then searches again with a new word.
        r.binding.viewPager.setCurrentItem(1, false);
        ((EditText) r.findViewById(R.id.edit_search)).setText("小红");
        r.findViewById(R.id.btn_search).performClick();
        RecyclerView users = list(r, SearchUserFragment.class);
        BaseQuickAdapter<SearchUser, ?> a = (BaseQuickAdapter<SearchUser, ?>) users.getAdapter();
        // One user is expected for this word, not yet followed, with one fan.
        waitUntil(() -> a.getData().size() == 1);
        SearchUser red = a.getData().get(0);
        assertFalse(red.getIs_follow());
        assertEquals("粉丝 1", ((TextView) row(users, 0).findViewById(R.id.total_fans)).getText().toString());
        Button follow = row(users, 0).findViewById(R.id.btn_flow);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        // Following changes the flag on this same SearchUser object, so waitUntil polls that flag.
        waitUntil(red::getIs_follow);

        r.findViewById(R.id.btn_search).performClick();
        // Searching again must replace the data with new objects, and the check against red tells
        // a fresh load from the old list; the fresh entry shows the kept follow state and a fan
        // count of 2.
        waitUntil(() -> a.getData().size() == 1 && a.getData().get(0) != red);
        assertTrue(a.getData().get(0).getIs_follow());
        assertEquals("取消关注", ((Button) row(users, 0).findViewById(R.id.btn_flow)).getText().toString());
        assertEquals("粉丝 2", ((TextView) row(users, 0).findViewById(R.id.total_fans)).getText().toString());
        // drain() is called before the row click so that next() returns the intent this click
        // starts.
        drain();
        row(users, 0).performClick();
        // The user found is id 2, passed as KEY_USER_ID; 0 is only the default returned when the
        // extra is missing.
        assertEquals(2, next().getIntExtra(UserHomePageActivity.KEY_USER_ID, 0));
        // The back button finishes the result activity.
        r.findViewById(R.id.back).performClick();
        assertTrue(r.isFinishing());
    }

    @Test
    public void aGuestsLikeIsRefusedAndChangesNothing() {
        // No user or token is seeded here, so the like tap is made as a guest.
        SearchResultActivity r = result("萤火虫");
        RecyclerView l = list(r, SearchArticleFragment.class);
        waitUntil(() -> articles(l).getData().size() == 2);
        com.dalsavel.app.entity.Article a = articles(l).getData().get(0);
        // The like count is read before the tap so it can be compared afterwards.
        int likes = a.getLike();
        row(l, 0).findViewById(R.id.ly_danz).performClick();
        // The refusal is shown as a toast, and then the article's like flag and count are checked
        // to be unchanged.
        waitUntil(() -> toasted("请先登录"));
        assertFalse(a.isIs_like());
        assertEquals(likes, (int) a.getLike());
    }
}
