/*
 * Follows the launch path through the agreement, grade selection and main screens, using launch()
 * to start the app and follow() to pick up each activity it opens. The cache keys agreement and
 * selected_category shape the route: after a grade is confirmed, a second launch goes straight to
 * MainActivity. The agreement text's clickable spans are invoked directly, and each must open
 * WebViewExplorerActivity with a URL on the local test server.
 */
package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.dalsavel.app.entity.Category;
import com.dalsavel.app.ui.auth.CategorySelectActivity;
import com.dalsavel.app.ui.auth.UserAgreementActivity;
import com.dalsavel.app.ui.main.HomePageFragment;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.other.WebViewExplorerActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The start path from SplashActivity. */
public class StartTest extends AppTest {

    /**
     * Launches the app and returns the agreement activity it opens.
     */
    private UserAgreementActivity agreement() {
        launch();
        return follow(UserAgreementActivity.class);
    }

    @Test
    public void firstStartShowsAgreementWhoseLinksOpenServerPages() {
        UserAgreementActivity a = agreement();
        Spanned text = (Spanned) a.binding.agreementContent.getText();
        Set<String> urls = new HashSet<>();
        // Each span is clicked in turn and its started intent is read at once, so each URL is
        // paired with its own span.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(a.binding.agreementContent);
            Intent page = shadowOf(a).getNextStartedActivity();
            assertEquals(WebViewExplorerActivity.class.getName(), page.getComponent().getClassName());
            urls.add(page.getStringExtra(WebViewExplorerActivity.INTENT_KEY_URL));
        }
        // The links point at the local server's port; comparing sets ignores span order but still
        // catches a missing or extra link.
        String host = "http://127.0.0.1:" + server.port() + "/";
        assertEquals(new HashSet<>(Arrays.asList(host + "page/agreement", host + "page/privacy", host + "page/children")), urls);
    }

    @Test
    public void cancelExits() {
        UserAgreementActivity a = agreement();
        // AppUtils.exitApp() ends with System.exit: stop it there, after it has finished the activities
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Every other permission check is allowed, so only exiting is blocked.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        // The click must end in the SecurityException thrown by checkExit, and the finally block
        // removes the manager so later tests are not affected.
        try {
            assertThrows(SecurityException.class, () -> click(a, R.id.btn_cancle));
        } finally {
            System.setSecurityManager(null);
        }
        // The activity had already been finished before the exit was stopped.
        assertTrue(a.isFinishing());
    }

    @Test
    public void gradeChoiceOpensMainAndIsKeptForTheNextStart() {
        UserAgreementActivity a = agreement();
        click(a, R.id.btn_confirm);
        CategorySelectActivity select = follow(CategorySelectActivity.class);
        // click is given 1 and 21 as well as a view id; after confirming, selected_category holds
        // 21.
        click(select, 1);
        click(select, 21);
        click(select, R.id.btn_confirm);
        follow(MainActivity.class);
        assertEquals(21, cache().getAsObject("selected_category"));

        // A second launch goes straight to MainActivity, which shows the choice was kept.
        launch();
        follow(MainActivity.class);
    }

    @Test
    public void mainShowsHomeAndRefreshesCategoriesFromServer() {
        // Agreement and grade are cached before launch, so the start path skips both screens.
        cache().put("agreement", "true");
        cache().put("selected_category", 21);
        launch();
        // The category cache is emptied after launch, so a non-empty list later can only come from
        // a refresh from the server.
        cache().put("category_key", new ArrayList<Category>());
        MainActivity main = follow(MainActivity.class);
        // The bottom navigation has four items, and the first fragment becomes the home page.
        assertEquals(4, main.binding.navView.getMenu().size());
        waitUntil(() -> main.getSupportFragmentManager().getFragments().get(0) instanceof HomePageFragment);
        waitUntil(() -> !((List<?>) cache().getAsObject("category_key")).isEmpty());
        assertNotNull(((List<Category>) cache().getAsObject("category_key")).get(0).getCatname());
    }
}
