/*
 * Runs the app's reward and shop flows end to end on Robolectric against the fixture server from
 * AppTest. Most tests start with loginAs, which goes from launch through SMS login back to the Me
 * tab. From there, open() clicks a button and follow() takes the started activity. Assertions wait
 * on polled conditions (waitUntil, waitText, waitToast, waitDialog), because the screens fill in
 * asynchronously from HTTP replies. Some tests call server.down or server.review to shape what the
 * server returns. They also reset ShadowDialog and ShadowToast, so that the "latest" dialog or
 * toast belongs to the current step.
 */
package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.ui.article.ArticleDetailActivity;
import com.dalsavel.app.ui.auth.InfoPerfectActivity;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.main.MessageActivity;
import com.dalsavel.app.ui.main.MessageIndexActivity;
import com.dalsavel.app.ui.main.SignActivity;
import com.dalsavel.app.ui.other.WebViewExplorerActivity;
import com.dalsavel.app.ui.shop.ProductExchangeActivity;
import com.dalsavel.app.ui.shop.ShopActivity;
import com.dalsavel.app.ui.user.address.UserAddressActivity;
import com.dalsavel.app.ui.user.address.UserAddressAddActivity;
import com.dalsavel.app.ui.user.invit.UserInvitIndexActivity;
import com.dalsavel.app.ui.user.invit.UserInvitListActivity;
import com.dalsavel.app.ui.user.invit.UserInvitQrcodeActivity;
import com.dalsavel.app.ui.user.order.PhysicalOrderDetailActivity;
import com.dalsavel.app.ui.user.order.UserOrderListActivity;
import com.dalsavel.app.ui.user.order.VirtualOrderDetailActivity;
import com.dalsavel.app.ui.user.self.MyBeanActivity;
import com.dalsavel.app.ui.user.self.UserPushSettingActivity;
import com.dalsavel.app.ui.user.self.UserSetAlipayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Sign-in, messages and red packets, invites, the shop, addresses, orders, and the daily tasks. */
public class RewardShopTest extends AppTest {
    /**
     * These are fixture accounts. All three share the prefix that loginAs treats as a known user.
     */
    private static final String XM = "13800000001", XH = "13800000002", TEACHER = "13800000003";

    /** From the app's start: the Me tab asks for login; logs in by SMS code and comes back to Me. */
    private MainActivity loginAs(String phone) {
        // Both cache entries are written before launch(), so the app starts with them already
        // present.
        cache().put("agreement", "true");
        cache().put("selected_category", 21);
        launch();
        // The Me tab is chosen while logged out, and the next activity followed is LoginActivity.
        follow(MainActivity.class).binding.navView.setSelectedItemId(R.id.navigation_self);
        login(follow(LoginActivity.class), phone);
        // Only numbers with the fixture prefix wait for the Me tab to load. Any other number
        // returns null, and the caller follows the next screen itself, as the invite test does
        // with InfoPerfectActivity.
        return phone.startsWith("1380000000") ? me() : null;
    }

    /** The main screen as it opens again, on its Me tab once the user's data is in. */
    private MainActivity me() {
        MainActivity main = follow(MainActivity.class);
        main.binding.navView.setSelectedItemId(R.id.navigation_self);
        // the layout's placeholder is "0/0"; the server's tasks all have a total
        waitUntil(() -> main.findViewById(R.id.current_share) != null && !"0/0".equals(text(main, R.id.current_share)));
        return main;
    }

    /** The message centre, once its groups are in (a group opened before that has no status to clear). */
    private MessageIndexActivity messages(MainActivity main) {
        // The wait below is on the system group's content label, because it stays empty until the
        // groups arrive.
        MessageIndexActivity index = open(main, R.id.go_msg, MessageIndexActivity.class);
        waitUntil(() -> !text(index, R.id.sys_content_lbl).isEmpty());
        return index;
    }

    private <T extends Activity> T open(Activity from, int button, Class<T> cls) {
        click(from, button);
        return follow(cls);
    }

    /**
     * Casts the found view to TextView, so the id must exist in the activity and name a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void waitText(Activity a, int id, String text) {
        waitUntil(() -> text.equals(text(a, id)));
    }

    private void waitToast(String text) {
        waitUntil(() -> toasted(text));
    }

    /** Row pos of a list, once its data is in and the row laid out. */
    private View row(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        // until the data is in, row 0 is the empty view, and a scroll to a later row is dropped
        waitUntil(() -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
            if (h != null && h.getItemViewType() != BaseQuickAdapter.EMPTY_VIEW) return true;
            rv.scrollToPosition(pos);
            return false;
        });
        // Once the wait has passed, the holder at pos is non-null and is not the empty view.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The list row that holds v. */
    private static View item(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private int rows(Activity a, int list) {
        // Counts the adapter's data items rather than laid-out rows. The empty view and any other
        // non-data rows are left out.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(list)).getAdapter()).getData().size();
    }

    /** Pull-to-refresh, as the gesture ends. */
    private void pull(Activity a, int id) throws ReflectiveOperationException {
        // Reads SwipeRefreshLayout's private listener field by reflection and calls onRefresh
        // directly. This skips the spinner animation entirely.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(id))).onRefresh();
    }

    private Dialog dialog() {
        // This is the most recent dialog Robolectric has seen since the last ShadowDialog.reset().
        return ShadowDialog.getLatestDialog();
    }

    private void waitDialog(String content) {
        // Matches only when the latest dialog is showing and its content_text view holds exactly
        // the given string.
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.content_text) != null
                && content.equals(((TextView) dialog().findViewById(R.id.content_text)).getText().toString()));
    }

    // ---------- sign-in ----------

    @Test
    public void signInCountsTheStreakUnlocksBackgroundsAndIsRefusedTheSecondTime() {
        MainActivity main = loginAs(XM);
        SignActivity sign = open(main, R.id.btn_sign, SignActivity.class);
        // Waits for the streak count from the server before anything else is read, since the
        // layout shows placeholders until then.
        waitText(sign, R.id.user_total_sign, "累计打卡2天");
        assertEquals("立即打卡", text(sign, R.id.btn_sign));
        assertEquals("小明", text(sign, R.id.user_nickname));
        // The backgrounds list has seven rows once loaded. Row 1 is still locked before signing
        // in.
        waitUntil(() -> rows(sign, R.id.list_view) == 7);
        assertEquals("DAY 3", text(row(sign, R.id.list_view, 1), R.id.item_day));
        assertNotNull(((ImageView) row(sign, R.id.list_view, 1).findViewById(R.id.item_bg)).getDrawable());
        assertEquals(View.VISIBLE, row(sign, R.id.list_view, 1).findViewById(R.id.lock_view).getVisibility());

        // Signing in raises the total from 2 to 3. The button changes to its already-signed text,
        // and row 1's lock view becomes INVISIBLE.
        click(sign, R.id.btn_sign);
        waitToast("签到成功");
        waitText(sign, R.id.user_total_sign, "累计打卡3天");
        assertEquals("3", text(sign, R.id.day_ge));
        waitText(sign, R.id.btn_sign, "今日已签到");
        waitUntil(() -> row(sign, R.id.list_view, 1).findViewById(R.id.lock_view).getVisibility() == View.INVISIBLE);

        // A second SignActivity loads fresh state. Clicking its button is refused with a toast
        // rather than a new sign-in.
        SignActivity again = open(main, R.id.btn_sign, SignActivity.class);
        waitText(again, R.id.btn_sign, "今日已签到");
        click(again, R.id.btn_sign);
        waitToast("今日已签到");
        click(again, R.id.btn_back);
        assertTrue(again.isFinishing());
    }

    @Test
    public void settingABackgroundRefusesALockedOne() {
        MainActivity main = loginAs(XM);
        // With the fixture server down, the screen's requests fail. Once they settle, the latest
        // dialog must no longer be showing.
        server.down(true);
        open(main, R.id.btn_sign, SignActivity.class);
        waitUntil(AppTest::httpSettled);
        assertFalse(dialog().isShowing());
        server.down(false);
        SignActivity sign = open(main, R.id.btn_sign, SignActivity.class);
        // Row 2 is still locked and gets a refusal toast. Row 0 is unlocked, so setting it
        // succeeds.
        row(sign, R.id.list_view, 2).performClick();
        waitToast("该背景尚未解锁");
        row(sign, R.id.list_view, 0).performClick();
        waitToast("设置成功");
    }

    // ---------- messages and red packets ----------

    @Test
    public void messageCentreShowsTheFourGroupsAndOpensTheirLists() throws ReflectiveOperationException {
        MainActivity main = loginAs(XM);
        MessageIndexActivity index = open(main, R.id.go_msg, MessageIndexActivity.class);
        // The badges show per-group unread counts from the server: 2 system, 1 notice, 1 like.
        waitText(index, R.id.sys_count_lbl, "2");
        assertEquals("1", text(index, R.id.notice_count_lbl));
        assertEquals("1", text(index, R.id.like_count_lbl));
        assertEquals("欢迎来到作文吧", text(index, R.id.notice_content_lbl));
        assertEquals("审核通知", text(index, R.id.sys_content_lbl));

        MessageActivity sys = open(index, R.id.v_sys, MessageActivity.class);
        // Opening the system group passes MSG_FLAG 1 to the list screen.
        assertEquals(1, sys.getIntent().getIntExtra(MessageIndexActivity.MSG_FLAG, -1));
        // Opening a group clears its badge on the index.
        waitUntil(() -> index.findViewById(R.id.sys_count_lbl).getVisibility() == View.INVISIBLE);
        waitUntil(() -> rows(sys, R.id.list_view) == 2);
        assertEquals("审核通知", text(row(sys, R.id.list_view, 0), R.id.msg_subject));

        // the list read them: the server's count is 0 after a refresh too
        click(index, R.id.v_like);
        // The like list must be followed so that the next follow() in this test takes the push
        // settings screen.
        follow(MessageActivity.class);
        pull(index, R.id.swipe_refresh);
        waitUntil(() -> index.findViewById(R.id.like_count_lbl).getVisibility() == View.INVISIBLE
                && "0".equals(text(index, R.id.sys_count_lbl)));
        // The comment group was never opened, so its count is still 1.
        assertEquals("1", text(index, R.id.comment_count_lbl));

        // The menu on both the index and a list leads to push settings.
        index.findViewById(R.id.tv_menu).performClick();
        follow(UserPushSettingActivity.class);
        sys.findViewById(R.id.tv_menu).performClick();
        follow(UserPushSettingActivity.class);
    }

    @Test
    public void messageListLoadsTheNextPageAndRefreshesToTheFirst() throws ReflectiveOperationException {
        // Adds ten system messages on top of the two fixture ones, which gives 12. The first page
        // holds 10.
        for (int i = 0; i < 10; i++) server.review(3, true, "");
        MainActivity main = loginAs(XM);
        MessageIndexActivity index = open(main, R.id.go_msg, MessageIndexActivity.class);
        waitText(index, R.id.sys_count_lbl, "12");
        MessageActivity sys = open(index, R.id.v_sys, MessageActivity.class);
        waitUntil(() -> rows(sys, R.id.list_view) == 10);
        // Position 10 lies past the ten data rows. Scrolling it into view reaches the list's end,
        // where the next page of two loads.
        row(sys, R.id.list_view, 10);
        waitUntil(() -> rows(sys, R.id.list_view) == 12);
        assertEquals("邀请红包", text(row(sys, R.id.list_view, 11), R.id.msg_subject));
        // A refresh reloads only the first page, so the count falls back from 12 to 10.
        pull(sys, R.id.swipe_refresh);
        waitUntil(() -> rows(sys, R.id.list_view) == 10);
    }

    @Test
    public void messageRowsOpenTheArticleOrTheMessagePage() throws IOException {
        MainActivity main = loginAs(XM);
        MessageIndexActivity index = open(main, R.id.go_msg, MessageIndexActivity.class);
        waitText(index, R.id.sys_count_lbl, "2");
        MessageActivity sys = open(index, R.id.v_sys, MessageActivity.class);
        row(sys, R.id.list_view, 0).performClick();
        WebViewExplorerActivity page = follow(WebViewExplorerActivity.class);
        assertEquals("消息详情", page.getIntent().getStringExtra(WebViewExplorerActivity.INTENT_KEY_TITLE));
        // The URL is built from the fixture server's port, the message's id and type, and the
        // current Consts.Token.
        assertEquals("http://127.0.0.1:" + server.port() + "/api/MsgShow?id=5&type=1&tk=" + Consts.Token,
                page.getIntent().getStringExtra(WebViewExplorerActivity.INTENT_KEY_URL));
        // Fetches that URL straight from the fixture server to check the page body, because the
        // WebView is not rendered.
        try (InputStream in = new URL(page.getIntent().getStringExtra(WebViewExplorerActivity.INTENT_KEY_URL)).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("未通过审核：内容与标题不符"));
        }

        MessageActivity like = open(index, R.id.v_like, MessageActivity.class);
        row(like, R.id.list_view, 0).performClick();
        ArticleDetailActivity article = follow(ArticleDetailActivity.class);
        // The like message carries article id 3 into ArticleDetailActivity.
        assertEquals(3, article.getIntent().getSerializableExtra(ArticleDetailActivity.KEY_ARTICLE_ID));
    }

    @Test
    public void redPacketOpensOnceShowsTheBeansAndThenInvites() {
        MainActivity main = loginAs(XM);
        MessageIndexActivity index = open(main, R.id.go_msg, MessageIndexActivity.class);
        waitText(index, R.id.sys_count_lbl, "2");
        MessageActivity sys = open(index, R.id.v_sys, MessageActivity.class);
        row(sys, R.id.list_view, 1).performClick();
        // The second system message is the packet. Clicking it opens a dialog whose btn_open is
        // checked, so the wait skips any other dialog.
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.btn_open) != null);
        Dialog packet = dialog();
        assertEquals("好友注册红包", ((TextView) packet.findViewById(R.id.title_lbl)).getText().toString());
        packet.findViewById(R.id.btn_open).performClick();
        waitUntil(() -> packet.findViewById(R.id.v_result).getVisibility() == View.VISIBLE);
        assertEquals("50作文豆", ((TextView) packet.findViewById(R.id.beans_lbl)).getText().toString());
        // After opening, submit switches the dialog to its no_more state.
        packet.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, packet.findViewById(R.id.no_more).getVisibility());

        packet.findViewById(R.id.btn_invit2).performClick();
        UserInvitIndexActivity invit = follow(UserInvitIndexActivity.class);
        // The invite test sees 50 beans before any packet. This packet adds 50, so the screen
        // shows 100.
        waitText(invit, R.id.text_beans, "100");

        // opened: the next dialog has no packet left to open
        row(sys, R.id.list_view, 1).performClick();
        // Requires a new dialog instance, so the one already checked cannot satisfy the wait.
        waitUntil(() -> dialog() != packet && dialog() != null && dialog().findViewById(R.id.no_more) != null);
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.no_more).getVisibility());
    }

    // ---------- invites ----------

    @Test
    public void inviteScreenShowsEarningsAndSharesThePoster() {
        MainActivity main = loginAs(XM);
        // Share is clicked on a screen whose load failed. The test only needs this click not to
        // throw.
        server.down(true);
        UserInvitIndexActivity failed = open(main, R.id.btn_invit_index, UserInvitIndexActivity.class);
        waitUntil(AppTest::httpSettled);
        click(failed, R.id.btn_share);
        server.down(false);
        UserInvitIndexActivity invit = open(main, R.id.btn_invit_index, UserInvitIndexActivity.class);
        waitText(invit, R.id.text_person, "2");
        assertEquals("50", text(invit, R.id.text_beans));
        assertNotNull(((ImageView) invit.findViewById(R.id.image_qrcode)).getDrawable());

        click(invit, R.id.btn_share);
        Dialog sheet = dialog();
        assertTrue(sheet.isShowing());
        // The report button is GONE in the sheet opened from the invite screen.
        assertEquals(View.GONE, sheet.findViewById(R.id.btn_jubao).getVisibility());
        sheet.findViewById(R.id.share_wx).performClick();
        waitToast("分享成功");

        open(invit, R.id.btn_more, UserInvitListActivity.class);
        open(invit, R.id.btn_shop, ShopActivity.class);
        // Starts the QR code screen directly through AppTest.start and checks that its binding
        // inflated.
        assertNotNull(start(UserInvitQrcodeActivity.class, new Intent()).binding.getRoot());
    }

    @Test
    public void inviteListShowsTheRewardsReceived() {
        UserInvitListActivity list = open(loginAs(XM), R.id.btn_my_invit, UserInvitListActivity.class);
        // There is one reward record in the data, and it is read from adapter position 1.
        waitUntil(() -> rows(list, R.id.invit_list) == 1);
        View first = row(list, R.id.invit_list, 1);
        assertEquals("用户4", text(first, R.id.tv_nickname));
        assertEquals("50作文豆", text(first, R.id.tv_beans));
        assertEquals("注册成功", text(first, R.id.tv_type));
        assertEquals("2024-05-01", text(first, R.id.tv_time));
    }

    @Test
    public void aNewUsersInviteMakesAPacketForTheInviter() {
        // An invitId is stored in the "data" preferences before a new, unknown number logs in. The
        // new user lands on InfoPerfectActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putString("invitId", "1").commit();
        loginAs("13900000009");
        follow(InfoPerfectActivity.class);
        // log out as the settings do, then back in as the inviter
        Consts.Token = null;
        cache().remove("user");
        MainActivity main = loginAs(XM);
        UserInvitIndexActivity invit = open(main, R.id.btn_invit_index, UserInvitIndexActivity.class);
        // The inviter's invited count goes from 2 to 3, and a third system message (the new
        // packet) appears.
        waitText(invit, R.id.text_person, "3");
        MessageIndexActivity index = open(main, R.id.go_msg, MessageIndexActivity.class);
        waitText(index, R.id.sys_count_lbl, "3");
    }

    // ---------- shop, addresses, orders, daily tasks ----------

    private ShopActivity shop(MainActivity main) {
        // Reaches the shop from the Me tab through the bean screen. It returns only once all six
        // product rows are loaded.
        MyBeanActivity beans = open(main, R.id.btn_publish, MyBeanActivity.class);
        ShopActivity shop = open(beans, R.id.go_exchange, ShopActivity.class);
        waitUntil(() -> rows(shop, R.id.list_product) == 6);
        return shop;
    }

    @Test
    public void shopShowsBothSectionsAndAVirtualExchangeWithTooFewBeansOffersWaysToEarn() {
        // After recreation, the shop reloads its data and still shows six rows.
        ShopActivity shop = recreate(shop(loginAs(XM)));
        waitUntil(AppTest::httpSettled);
        assertEquals(6, rows(shop, R.id.list_product));
        // Rows 0 and 2 are section headers with a settings link. Rows 1 and 3 are products.
        assertEquals("稿费兑换", text(row(shop, R.id.list_product, 0), R.id.product_title));
        assertEquals("提现账号设置", text(row(shop, R.id.list_product, 0), R.id.to_setting));
        assertEquals("1000豆", text(row(shop, R.id.list_product, 1), R.id.price));
        assertEquals("收货地址设置", text(row(shop, R.id.list_product, 2), R.id.to_setting));
        assertEquals("精美笔记本", text(row(shop, R.id.list_product, 3), R.id.title));

        row(shop, R.id.list_product, 1).findViewById(R.id.go_exchange).performClick();
        waitDialog("是否用1000豆兑换稿费兑换10元?");
        dialog().findViewById(R.id.confirm_button).performClick();
        // Confirming with too few beans leads to a second dialog. Confirming that one opens the
        // invite screen.
        waitDialog("您的作文豆不足");
        dialog().findViewById(R.id.confirm_button).performClick();
        follow(UserInvitIndexActivity.class);

        row(shop, R.id.list_product, 2).findViewById(R.id.to_setting).performClick();
        follow(UserAddressActivity.class);
        row(shop, R.id.list_product, 0).findViewById(R.id.to_setting).performClick();
        follow(UserSetAlipayActivity.class);
    }

    @Test
    public void aVirtualExchangeAfterSettingTheAccountShowsInTheOrders() {
        // This account can afford the exchange but has no withdrawal account set, so the first
        // attempt is refused with a toast.
        MainActivity main = loginAs(TEACHER);
        ShopActivity shop = shop(main);
        row(shop, R.id.list_product, 1).findViewById(R.id.go_exchange).performClick();
        waitDialog("是否用1000豆兑换稿费兑换10元?");
        dialog().findViewById(R.id.confirm_button).performClick();
        waitUntil(() -> "请先设置提现账号".equals(ShadowToast.getTextOfLatestToast()));

        row(shop, R.id.list_product, 0).findViewById(R.id.to_setting).performClick();
        UserSetAlipayActivity alipay = follow(UserSetAlipayActivity.class);
        alipay.binding.eAlipayName.setText("王芳");
        alipay.binding.eAlipayAccount.setText("wangfang@example.com");
        click(alipay, R.id.comfirm);
        // Saving the account finishes the settings screen. The same exchange then succeeds.
        waitUntil(alipay::isFinishing);

        row(shop, R.id.list_product, 1).findViewById(R.id.go_exchange).performClick();
        waitDialog("是否用1000豆兑换稿费兑换10元?");
        dialog().findViewById(R.id.confirm_button).performClick();
        waitToast("兑换成功");

        MyBeanActivity beans = open(main, R.id.btn_publish, MyBeanActivity.class);
        // This is the balance after the 1000-bean exchange.
        waitText(beans, R.id.bean_total, "我的作文豆:  1000");
        UserOrderListActivity orders = open(beans, R.id.go_exchange_history, UserOrderListActivity.class);
        // The order list fills asynchronously, so the test waits until a title view exists.
        waitUntil(() -> orders.findViewById(R.id.tx_title) != null);
        assertEquals("稿费兑换10元", text(orders, R.id.tx_title));
        assertEquals("处理中", text(orders, R.id.tx_order_status));
        item(orders.findViewById(R.id.tx_title)).performClick();
        VirtualOrderDetailActivity detail = follow(VirtualOrderDetailActivity.class);
        waitText(detail, R.id.tx_title, "稿费兑换10元");
        assertEquals("王芳", text(detail, R.id.tx_name));
        assertEquals("wangfang@example.com", text(detail, R.id.tx_account));
    }

    @Test
    public void physicalOrdersListAndDetailShowTheShipment() {
        MyBeanActivity beans = open(loginAs(XM), R.id.btn_publish, MyBeanActivity.class);
        UserOrderListActivity orders = open(beans, R.id.go_exchange_history, UserOrderListActivity.class);
        // Page 1 of the pager holds the physical orders. It is selected without smooth scrolling
        // so the page lays out at once.
        orders.binding.viewPager.setCurrentItem(1, false);
        waitUntil(() -> orders.findViewById(R.id.tx_num) != null);
        View item = item(orders.findViewById(R.id.tx_num));
        assertEquals("300豆 x1", text(item, R.id.tx_num));
        assertEquals("已发货", text(item, R.id.tx_order_status));
        item.performClick();
        PhysicalOrderDetailActivity detail = follow(PhysicalOrderDetailActivity.class);
        waitText(detail, R.id.tx_kddh, "SF1234567890");
        assertEquals("顺丰速运", text(detail, R.id.tx_wlgs));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ly_wl_info).getVisibility());
    }

    @Test
    public void anExchangeWithTooFewBeansGoesThroughOnceTheDailyShareTaskPaid() {
        MainActivity main = loginAs(XM);
        // The share task starts at 0 of 1.
        assertEquals("0/1", text(main, R.id.current_share));
        ShopActivity shop = shop(main);
        row(shop, R.id.list_product, 5).findViewById(R.id.go_exchange).performClick();
        ProductExchangeActivity exchange = follow(ProductExchangeActivity.class);
        waitText(exchange, R.id.tx_name, "张三");
        assertEquals("书签", text(exchange, R.id.tx_product_title));
        click(exchange, R.id.confirm);
        // The exchange screen stays open after the refusal. It is confirmed again at the end, once
        // the share reward has been paid.
        waitDialog("您的作文豆不足");

        // the share task: share an article, twice; it pays once
        MessageIndexActivity index = messages(main);
        MessageActivity like = open(index, R.id.v_like, MessageActivity.class);
        row(like, R.id.list_view, 0).performClick();
        ArticleDetailActivity article = follow(ArticleDetailActivity.class);
        for (int i = 0; i < 2; i++) {
            // Both shadows are reset so that dialog() and waitToast see only this pass's share.
            ShadowDialog.reset();
            ShadowToast.reset();
            // Clicks share repeatedly until a dialog appears, since the article screen may not be
            // ready for the first click.
            waitUntil(() -> {
                click(article, R.id.btn_fengxiang);
                return dialog() != null;
            });
            dialog().findViewById(R.id.share_wx).performClick();
            waitToast("分享成功");
            // Reopening the main screen reloads the tasks. The second pass must show the same 1/1
            // and 505, so the share paid only once.
            main.startActivity(new Intent(main, MainActivity.class));
            MainActivity again = me();
            waitText(again, R.id.current_share, "1/1");
            assertEquals("已完成", text(again, R.id.go_share));
            waitText(again, R.id.tx_zwd, "作文豆:505");
        }

        // The retry now succeeds, and the balance shown drops from 505 to 0.
        click(exchange, R.id.confirm);
        waitToast("兑换成功");
        assertTrue(exchange.isFinishing());
        MyBeanActivity beans = open(main, R.id.btn_publish, MyBeanActivity.class);
        waitText(beans, R.id.bean_total, "我的作文豆:  0");
        UserOrderListActivity orders = open(beans, R.id.go_exchange_history, UserOrderListActivity.class);
        orders.binding.viewPager.setCurrentItem(1, false);
        waitUntil(() -> orders.findViewById(R.id.tx_num) != null && text(orders, R.id.tx_title).equals("书签"));
        assertEquals("待发货", text(orders, R.id.tx_order_status));
    }

    @Test
    public void readingLikingAndCommentingCountTowardsTheirDailyTasks() {
        MainActivity main = loginAs(XM);
        assertEquals("0/3", text(main, R.id.current_read));
        MessageIndexActivity index = messages(main);
        MessageActivity like = open(index, R.id.v_like, MessageActivity.class);
        row(like, R.id.list_view, 0).performClick();
        ArticleDetailActivity article = follow(ArticleDetailActivity.class);
        // Waits for the article to load before liking, since like needs the loaded article.
        waitUntil(() -> article.findViewById(R.id.ly_top).getVisibility() == View.VISIBLE);
        click(article, R.id.btn_dianz);
        waitToast("点赞成功");
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            click(article, R.id.btn_pinglun);
            ((TextView) dialog().findViewById(R.id.comment_content)).setText("写得真好" + i);
            dialog().findViewById(R.id.btn_submit).performClick();
            waitToast("评论成功");
        }
        // Advances the main looper's clock by 70 seconds, which runs any delayed work it had
        // posted, before the Me tab is reloaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));

        main.startActivity(new Intent(main, MainActivity.class));
        MainActivity again = me();
        // One article was read, one liked, and two comments were posted. The comment task shows
        // 2/2 and is completed.
        waitText(again, R.id.current_read, "1/3");
        assertEquals("1/3", text(again, R.id.current_like));
        assertEquals("+5", text(again, R.id.read_reward));
        assertEquals("2/2", text(again, R.id.current_comment));
        assertEquals("已完成", text(again, R.id.go_comment));
        waitText(again, R.id.tx_zwd, "作文豆:505");
    }

    @Test
    public void anExchangeNeedsAnAddressWhichIsAddedAndPickedForTheResult() {
        ShopActivity shop = shop(loginAs(XH));
        row(shop, R.id.list_product, 3).findViewById(R.id.go_exchange).performClick();
        ProductExchangeActivity exchange = follow(ProductExchangeActivity.class);
        // This account has no address, so the empty-address view shows and confirming asks for an
        // address.
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.ly_no_address).getVisibility());
        click(exchange, R.id.confirm);
        waitToast("请选择地址");

        click(exchange, R.id.ly_no_address);
        UserAddressActivity list = follow(UserAddressActivity.class);
        // FROM_ACTIVITY marks that the list was opened from the exchange, which makes picking a
        // row return a result.
        assertEquals("ProductExchangeActivity", list.getIntent().getStringExtra(UserAddressActivity.FROM_ACTIVITY));
        UserAddressAddActivity add = open(list, R.id.btn_add_address, UserAddressAddActivity.class);
        add.binding.txUser.setText("小红");
        add.binding.txPhone.setText(XH);
        add.binding.txAddressDetail.setText("人民路2号");
        click(add, R.id.confirm);
        // Without a region, the add is refused. The region picker's positive button then accepts
        // its default selection.
        waitToast("请输入数据!");
        click(add, R.id.tx_qx);
        AlertDialog area = (AlertDialog) dialog();
        area.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitText(add, R.id.tx_qx, "北京市 北京市 东城区");
        click(add, R.id.confirm);
        waitToast("添加成功!");
        assertTrue(add.isFinishing());

        // Resuming the list reloads it, so the newly added address appears.
        resume(list);
        waitUntil(() -> rows(list, R.id.list_view) == 1 && list.findViewById(R.id.tx_address) != null);
        assertEquals("北京市 北京市 东城区 人民路2号", text(list, R.id.tx_address));
        row(list, R.id.list_view, 0).performClick();
        assertTrue(list.isFinishing());
        // Robolectric does not deliver activity results on its own, so the list's result is handed
        // to the exchange screen by hand.
        shadowOf(exchange).receiveResult(new Intent(exchange, UserAddressActivity.class), shadowOf(list).getResultCode(),
                shadowOf(list).getResultIntent());
        assertEquals("小红", text(exchange, R.id.tx_name));
        click(exchange, R.id.confirm);
        // The address is now filled in, but the account still has too few beans.
        waitDialog("您的作文豆不足");
    }

    @Test
    public void anAddressIsDeletedFromTheList() {
        MainActivity main = loginAs(XM);
        ShopActivity shop = shop(main);
        row(shop, R.id.list_product, 2).findViewById(R.id.to_setting).performClick();
        UserAddressActivity list = follow(UserAddressActivity.class);
        waitUntil(() -> rows(list, R.id.list_view) == 1 && list.findViewById(R.id.btn_del) != null);
        assertEquals("张三", text(list, R.id.tx_name));
        row(list, R.id.list_view, 0).performClick();
        // Opened from the shop rather than the exchange, the list does not finish when a row is
        // clicked.
        assertTrue(!list.isFinishing());
        list.findViewById(R.id.btn_del).performClick();
        waitUntil(() -> list.findViewById(R.id.btn_del) == null);
        // Once the delete button is gone, the list is resumed so it reloads from the server, which
        // now reports no addresses.
        resume(list);
        waitUntil(() -> rows(list, R.id.list_view) == 0);
    }
}
