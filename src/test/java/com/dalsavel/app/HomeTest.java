/*
 * Robolectric tests that drive MainActivity's home tab, the category article screens, the unit tab
 * and the top bar against the test server, checking lists, started intents and dialogs. main(user)
 * writes the agreement, the selected category and optionally a seeded user into the cache,
 * launches the app and polls until HomePageFragment is attached. home() then polls until the home
 * response is cached under home_data and drains the started-activity record, so every later next()
 * returns only what the test's own clicks started. The static helpers for binding rows, scrolling,
 * pulling to refresh and reading intents are also imported by LegacyHomeTest.
 */
package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.ui.article.ArticleDetailActivity;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.main.CategoryArticleActivity;
import com.dalsavel.app.ui.main.HomePageFragment;
import com.dalsavel.app.ui.main.HomePageViewModel;
import com.dalsavel.app.ui.main.HomeUnitFragment;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.main.MessageIndexActivity;
import com.dalsavel.app.ui.main.SignActivity;
import com.dalsavel.app.ui.search.SearchActivity;
import com.dalsavel.app.ui.search.SearchResultActivity;
import com.dalsavel.app.ui.user.home.UserHomePageActivity;
import com.dalsavel.app.utils.ECache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The home page, category lists, textbook units, the top bar and the article rows. */
public class HomeTest extends AppTest {

    /** The seed user with this id, cached the way the app keeps it after login. */
    static void seedUser(ECache cache, int id) {
        // Token, username and nickname all embed the id, so seeded users with different ids stay
        // distinct; id 3 gives token seed-token-3, username 13800000003 and nickname user3.
        User u = new User();
        u.setId(id);
        u.setToken("seed-token-" + id);
        u.setUsername("1380000000" + id);
        u.setNickname("user" + id);
        // Grade 21 is the same number main() stores under selected_category.
        u.setGrade(21);
        // Stored under the "user" key, the same key LoginTest reads the logged-in user back from.
        cache.put("user", u);
    }

    /**
     * A linear search over the activity's current fragments that returns the first instance of
     * cls. It returns null while none is attached, which is why callers poll it inside waitUntil
     * rather than calling it once.
     */
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /** Lets views lay out (the Choreographer runs on the fake clock). */
    static void settle() {
        // Runs the main-looper tasks that fall within the next 100 ms of looper time. Work on
        // other threads is not awaited, so the tests still poll with waitUntil after network
        // calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View row(RecyclerView list, int position) {
        // Scrolling first makes the RecyclerView bind a holder for the position.
        // findViewHolderForAdapterPosition returns null for an unbound position, and the .itemView
        // access would then throw NullPointerException. Positions are adapter positions, so they
        // count header rows too.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void scrollToEnd(RecyclerView list) {
        // Brings the last adapter position into view so the adapter's load-more module can start
        // the next page. On an empty adapter the position passed would be -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    static void pull(SwipeRefreshLayout s) throws ReflectiveOperationException {
        // Reads the private mListener field and calls onRefresh directly, which runs the same
        // refresh code a pull gesture would without simulating touches. If no listener has been
        // set, the value is null and onRefresh throws NullPointerException.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    static Intent next() {
        // Takes one intent off the shadow application's record of started activities, or returns
        // null once that record is empty; each call consumes the intent it returns.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Empties the started-activity record so that the next() after a click returns the intent that
     * click started rather than one left over from launching.
     */
    static void drain() {
        while (next() != null) ;
    }

    @SuppressWarnings("unchecked")
    static BaseQuickAdapter<Article, ?> articles(RecyclerView list) {
        // Unchecked cast: a list whose adapter is not a BaseQuickAdapter fails here with
        // ClassCastException, while a wrong item type would only fail later, when an element is
        // read as Article.
        return (BaseQuickAdapter<Article, ?>) list.getAdapter();
    }

    private MainActivity main(int user) {
        // These entries must be in the cache before launch() so the app reads them at start. A
        // user of 0 or less seeds nobody, so the app starts as a guest.
        cache().put("agreement", "true");
        cache().put("selected_category", 21);
        if (user > 0) seedUser(cache(), user);
        launch();
        MainActivity main = follow(MainActivity.class);
        // HomePageFragment can still be missing when MainActivity is returned, so its presence is
        // polled.
        waitUntil(() -> fragment(main, HomePageFragment.class) != null);
        return main;
    }

    private HomePageFragment home(MainActivity main) {
        HomePageFragment f = fragment(main, HomePageFragment.class);
        // Polls until the home response has been cached under home_data; only after that are the
        // subject, theme and unit data asserted.
        waitUntil(() -> cache().getAsObject("home_data") != null);
        settle();
        // drain() runs last so intents started during start-up are gone before the test clicks
        // anything.
        drain();
        return f;
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    private static void resetUpdateOnce() throws ReflectiveOperationException {
        // isFirst is static, hence null as the target of set. Its value outlives any one activity
        // in the JVM, so tests that expect the update dialog reset it to true before launching.
        Field f = HomePageFragment.class.getDeclaredField("isFirst");
        f.setAccessible(true);
        f.set(null, true);
    }

    @Test
    public void homeShowsSubjectsThemesAndUnitsFromServer() {
        HomePageFragment f = home(main(0));
        // The server's home data is expected to give 8 subjects, 3 themes and 3 textbook units;
        // Consts.units is a static list that holds the units.
        assertEquals(8, list(f, R.id.subject_list).getAdapter().getItemCount());
        assertEquals(3, list(f, R.id.theme_list).getAdapter().getItemCount());
        assertEquals(3, Consts.units.size());
        assertEquals("第一单元 猜猜他是谁", Consts.units.get(0).getData().get(0).getCatname());
        assertNotNull(cache().getAsString("home_data_time"));
    }

    @Test
    public void newerServerVersionShowsUpdateDialog() throws ReflectiveOperationException {
        resetUpdateOnce();
        // A release of 1.0.1 with type 1 produces a dialog that shows the release notes and has a
        // visible cancel button.
        server.release("1.0.1", 1, "修复了作文列表的刷新");
        main(0);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("修复了作文列表的刷新", ((TextView) d.findViewById(R.id.content_text)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.cancel_button).getVisibility());
        // Confirming starts an ACTION_VIEW intent whose data is the download page on the loopback
        // address and the server's port.
        d.findViewById(R.id.confirm_button).performClick();
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:" + server.port() + "/page/download", view.getDataString());
    }

    @Test
    public void updateRules_sameOrTypeZeroIsSilent_twoVersionsAheadIsForced() throws ReflectiveOperationException {
        resetUpdateOnce();
        server.release("1.0.0", 2, "");
        HomePageFragment f = home(main(0));
        // ViewModelProvider(f) returns the fragment's existing HomePageViewModel. A non-null
        // updateInfo shows that the check has answered, so the assertNull after it checks a
        // finished decision instead of racing it.
        HomePageViewModel vm = new ViewModelProvider(f).get(HomePageViewModel.class);
        waitUntil(() -> vm.updateInfo.getValue() != null);
        assertNull(ShadowDialog.getLatestDialog());

        // Cases traced by this test: 1.0.0 with type 2 shows nothing, 1.1.0 with type 0 shows
        // nothing, and 1.2.0 with type 0 shows a dialog whose cancel button is GONE.
        server.release("1.1.0", 0, "");
        MainActivity second = main(0);
        HomePageViewModel vm2 = new ViewModelProvider(home(second)).get(HomePageViewModel.class);
        waitUntil(() -> vm2.updateInfo.getValue() != null);
        assertNull(ShadowDialog.getLatestDialog());

        server.release("1.2.0", 0, "");
        main(0);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.cancel_button).getVisibility());
        // In that last case the dialog is still showing after confirm is clicked.
        d.findViewById(R.id.confirm_button).performClick();
        assertTrue(d.isShowing());
    }

    @Test
    public void subjectOpensItsCategoryWhoseRowsOpenArticles() {
        MainActivity main = main(0);
        // Subject row 0 opens CategoryArticleActivity for category 30 with flag 3, and the title
        // label shows the subject's name.
        row(list(home(main), R.id.subject_list), 0).performClick();
        CategoryArticleActivity c = follow(CategoryArticleActivity.class);
        assertEquals(30, c.getIntent().getIntExtra("category_id", 0));
        assertEquals(3, c.getIntent().getIntExtra(HomePageFragment.CATEGORY_FLAG, 0));
        assertEquals("体裁", ((TextView) c.findViewById(R.id.title_lbl)).getText().toString());
        RecyclerView l = list(c, R.id.article_list);
        waitUntil(() -> articles(l).getData().size() == 4);
        // Adapter position 1 is clicked, yet the expected id is that of data index 0, so this list
        // places one row ahead of its articles.
        row(l, 1).performClick();
        ArticleDetailActivity detail = follow(ArticleDetailActivity.class);
        assertEquals(articles(l).getData().get(0).getId(), detail.getIntent().getExtras().get(ArticleDetailActivity.KEY_ARTICLE_ID));
    }

    @Test
    public void moreAndGradeButtonsOpenTheirCategories() {
        MainActivity main = main(0);
        home(main);
        click(main, R.id.more_btn);
        // Each next() reads the intent started by the click just before it; this works only
        // because home() drained the start-up intents. more_btn gives category 4 with flag 3, and
        // cz_btn gives category 2 with flag 1, a title and the home data as a serializable extra.
        Intent more = next();
        assertEquals(CategoryArticleActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(4, more.getIntExtra("category_id", 0));
        assertEquals(3, more.getIntExtra(HomePageFragment.CATEGORY_FLAG, 0));
        click(main, R.id.cz_btn);
        Intent grade = next();
        assertEquals(2, grade.getIntExtra("category_id", 0));
        assertEquals(1, grade.getIntExtra(HomePageFragment.CATEGORY_FLAG, 0));
        assertEquals("初中", grade.getStringExtra(HomePageFragment.TITLE));
        assertNotNull(grade.getSerializableExtra(HomePageFragment.HOME_DATA));
    }

    @Test
    public void themeKeywordOpensSearchResult() {
        MainActivity main = main(0);
        // Only the t_0 child of the first theme row is clicked; its keyword arrives as a
        // CharSequence extra under SearchActivity.KEY_WORD.
        row(list(home(main), R.id.theme_list), 0).findViewById(R.id.t_0).performClick();
        SearchResultActivity r = follow(SearchResultActivity.class);
        assertEquals("春节", r.getIntent().getCharSequenceExtra(SearchActivity.KEY_WORD).toString());
    }

    @Test
    public void categoryLoadsMoreUntilTheEndAndRefreshes() throws ReflectiveOperationException {
        MainActivity main = main(0);
        home(main);
        click(main, R.id.xx_btn);
        CategoryArticleActivity c = follow(CategoryArticleActivity.class);
        RecyclerView l = list(c, R.id.article_list);
        // At least 10 rows means the first page has arrived.
        waitUntil(() -> articles(l).getData().size() >= 10);
        // With the server down, the load-more request started by scrolling fails and the module
        // reports Fail. loadMoreToLoading() then retries after the server is back.
        server.down(true);
        scrollToEnd(l);
        waitUntil(() -> articles(l).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        server.down(false);
        articles(l).getLoadMoreModule().loadMoreToLoading();
        // 10 + 6 = 16: the retried page adds 6 articles, another scroll then reports End, and a
        // refresh replaces the list with the first page's 10.
        waitUntil(() -> articles(l).getData().size() == 16);
        scrollToEnd(l);
        waitUntil(() -> articles(l).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        pull(c.findViewById(R.id.swipe_refresh));
        waitUntil(() -> articles(l).getData().size() == 10);
        click(c, R.id.back_btn);
        assertTrue(c.isFinishing());
    }

    @Test
    public void categorySwitchesSubCategoryAndSorts() {
        MainActivity main = main(0);
        home(main);
        click(main, R.id.more_btn);
        CategoryArticleActivity c = follow(CategoryArticleActivity.class);
        RecyclerView l = list(c, R.id.article_list);
        waitUntil(() -> articles(l).getData().size() == 10);
        assertEquals(1, (int) articles(l).getData().get(0).getId()); // hot: most read first

        // After btn_new the first article changes to id 23, while the default order puts id 1
        // first.
        click(c, R.id.btn_new);
        waitUntil(() -> articles(l).getData().get(0).getId() == 23);

        RecyclerView cats = c.findViewById(R.id.category_list);
        // The sub-category strip has 6 rows. Row 2 filters the list to 4 articles, while row 5
        // opens a dialog that lists all 8 sub-categories instead.
        assertEquals(6, cats.getAdapter().getItemCount());
        assertEquals("写景", ((TextView) row(cats, 2).findViewById(R.id.titlelbl)).getText().toString());
        row(cats, 2).performClick();
        waitUntil(() -> articles(l).getData().size() == 4);

        assertEquals("更多", ((TextView) row(cats, 5).findViewById(R.id.titlelbl)).getText().toString());
        row(cats, 5).performClick();
        // Runs the click's queued work before the latest dialog is fetched.
        settle();
        Dialog all = ShadowDialog.getLatestDialog();
        RecyclerView full = all.findViewById(R.id.category_subject_list);
        assertEquals(8, full.getAdapter().getItemCount());
        // Picking row 6 in the dialog filters the list to the single article 17 and dismisses the
        // dialog.
        row(full, 6).performClick();
        waitUntil(() -> articles(l).getData().size() == 1 && articles(l).getData().get(0).getId() == 17);
        assertFalse(all.isShowing());
    }

    private HomeUnitFragment unit(MainActivity main) {
        // The fragment must be both attached and resumed before it is returned, because callers
        // read its views straight away.
        main.binding.navView.setSelectedItemId(R.id.navigation_unit);
        waitUntil(() -> fragment(main, HomeUnitFragment.class) != null && fragment(main, HomeUnitFragment.class).isResumed());
        return fragment(main, HomeUnitFragment.class);
    }

    private View popupRow(int position) {
        // Takes the most recent PopupWindow recorded by the shadow application, asserts it is
        // showing and returns a bound row of its category_list.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tip.isShowing());
        return row(tip.getContentView().findViewById(R.id.category_list), position);
    }

    @Test
    public void unitTabListsUnitArticlesWithGradeAndUnitPickers() {
        MainActivity main = main(0);
        home(main);
        HomeUnitFragment u = unit(main);
        RecyclerView l = list(u, R.id.article_list);
        waitUntil(() -> articles(l).getData().size() == 2);
        // The unit list starts with 2 articles and a load-more status of End.
        assertEquals(LoadMoreStatus.End, articles(l).getLoadMoreModule().getLoadMoreStatus());
        TextView grade = u.requireView().findViewById(R.id.grade_btn), unitBtn = u.requireView().findViewById(R.id.unit_btn);
        assertEquals("三年级上册", grade.getText().toString());

        grade.performClick();
        // Picking grade row 1 changes the grade label, sets the unit label to that grade's first
        // unit and reloads the list to the single article 16.
        popupRow(1).performClick();
        assertEquals("三年级下册", grade.getText().toString());
        assertEquals("第一单元 我的植物朋友", unitBtn.getText().toString());
        waitUntil(() -> articles(l).getData().size() == 1 && articles(l).getData().get(0).getId() == 16);

        unitBtn.performClick();
        // Unit row 2 gives the single article 12, and the popup is no longer showing afterwards.
        popupRow(2).performClick();
        waitUntil(() -> articles(l).getData().size() == 1 && articles(l).getData().get(0).getId() == 12);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void unitRowsLikeFavouriteAndOpenArticleOrAuthor() throws ReflectiveOperationException {
        MainActivity main = main(3);
        home(main);
        HomeUnitFragment u = unit(main);
        RecyclerView l = list(u, R.id.article_list);
        waitUntil(() -> articles(l).getData().size() == 2);
        Article first = articles(l).getData().get(0);
        int likes = first.getLike();
        // The unit list carries header rows, so the first article sits at adapter position
        // getHeaderLayoutCount(), not 0.
        int header = articles(l).getHeaderLayoutCount();

        row(l, header).findViewById(R.id.ly_danz).performClick();
        // first::isIs_like polls the same Article object held by the adapter, so the like click is
        // expected to update that object in place.
        waitUntil(first::isIs_like);
        row(l, header).findViewById(R.id.ly_sc).performClick();
        waitUntil(first::isIs_fav);
        pull(u.requireView().findViewById(R.id.swipe_refresh));
        // A refresh fills the adapter with new Article instances, so reference inequality waits
        // for the reload. The new instance's like, favourite and like count + 1 then show the
        // server kept both actions.
        waitUntil(() -> articles(l).getData().get(0) != first);
        Article again = articles(l).getData().get(0);
        assertTrue(again.isIs_like());
        assertTrue(again.isIs_fav());
        assertEquals(likes + 1, (int) again.getLike());
        assertTrue(row(l, header).findViewById(R.id.dianzan).isSelected());

        // Clears intents left from earlier steps so the next() below returns the avatar click's
        // intent.
        drain();
        row(l, header).findViewById(R.id.user_avatar).performClick();
        assertEquals((int) again.getUid(), next().getIntExtra(UserHomePageActivity.KEY_USER_ID, 0));
        row(l, header).performClick();
        assertEquals(again.getId(), next().getExtras().get(ArticleDetailActivity.KEY_ARTICLE_ID));
    }

    @Test
    public void topBarOpensSearchAndGatesMessagesAndSignIn() {
        // As a guest, search opens SearchActivity directly, while the message and sign buttons
        // open LoginActivity.
        MainActivity guest = main(0);
        home(guest);
        click(guest, R.id.btn_search);
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        click(guest, R.id.btn_msg);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        click(guest, R.id.btn_sign);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        click(guest, R.id.back_btn);
        assertTrue(guest.isFinishing());

        // With user 3 seeded, the same two buttons open MessageIndexActivity and SignActivity.
        MainActivity user = main(3);
        home(user);
        click(user, R.id.btn_msg);
        assertEquals(MessageIndexActivity.class.getName(), next().getComponent().getClassName());
        click(user, R.id.btn_sign);
        assertEquals(SignActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void topBarDotsFollowMessagesAndSignInOnlyWithToken() {
        MainActivity guest = main(0);
        home(guest);
        // The extra settle gives any pending visibility change time to run before asserting that
        // the guest's dots stay INVISIBLE.
        settle();
        assertEquals(View.INVISIBLE, guest.findViewById(R.id.has_new_msg).getVisibility());
        assertEquals(View.INVISIBLE, guest.findViewById(R.id.is_sign_flag).getVisibility());

        MainActivity user = main(3);
        home(user);
        waitUntil(() -> user.findViewById(R.id.has_new_msg).getVisibility() == View.VISIBLE
                && user.findViewById(R.id.is_sign_flag).getVisibility() == View.VISIBLE);
    }
}
