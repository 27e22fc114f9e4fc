/*
 * Robolectric tests that drive the account screens through clicks and check toasts, stored
 * preferences, started intents and the test backend's records. Each test first marks the agreement
 * as accepted. A user is set with loginAs, and 我的 is entered through a HomeActivity held in the
 * home field. Started screens are read from the shadow's queue of started intents, so every check
 * consumes the intent it examines, in the order the clicks produced them. Load-more cases drop one
 * request and expect the same page number to be asked twice.
 */
package com.milarix.linziculture;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.milarix.linziculture.ui.activity.AboutActivity;
import com.milarix.linziculture.ui.activity.ApplyLiveActivity;
import com.milarix.linziculture.ui.activity.ApplyShopActivity;
import com.milarix.linziculture.ui.activity.ConversationListActivity;
import com.milarix.linziculture.ui.activity.GoodsCommentActivity;
import com.milarix.linziculture.ui.activity.HomeActivity;
import com.milarix.linziculture.ui.activity.LiveSetActivity;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.ui.activity.MediaDetailActivity;
import com.milarix.linziculture.ui.activity.MediaHomeActivity;
import com.milarix.linziculture.ui.activity.MsgDetailActivity;
import com.milarix.linziculture.ui.activity.MyAddressActivity;
import com.milarix.linziculture.ui.activity.MyCollectionActivity;
import com.milarix.linziculture.ui.activity.MyGzActivity;
import com.milarix.linziculture.ui.activity.MyInfoActivity;
import com.milarix.linziculture.ui.activity.MyMsgActivity;
import com.milarix.linziculture.ui.activity.MyTrainListActivity;
import com.milarix.linziculture.ui.activity.My_previewActivity;
import com.milarix.linziculture.ui.activity.OrderActivity;
import com.milarix.linziculture.ui.fragment.DynamicGZFragment;
import com.milarix.linziculture.ui.fragment.MyFragment;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and the 我的 tab with the screens it opens (A1-A10). */
public class AccountJobsTest extends AppTestBase {
    /**
     * Set by my() or startHome() and read by started() and reenterMy(), so one of those must run
     * before the other helpers.
     */
    private HomeActivity home;

    @Before
    public void agreed() {
        // With isFirst set to "1", HomeActivity skips the first-start agreement dialog, which
        // would otherwise cover the screen and take the clicks.
        PreferenceHelper.putString("isFirst", "1");
    }

    /** Starts the app as this user and enters 我的; its view. */
    private View my(String uid) {
        loginAs(uid);
        // A fresh HomeActivity replaces any earlier one in home, so calling my() with a second
        // uid, as a3 does, reads intents from the new screen.
        home = startHome();
        click(tab(home, "我的"));
        // Returns the view MyFragment built after the tab click, so its texts and items already
        // reflect the user logged in just before.
        return fragment(home, MyFragment.class).getView();
    }

    /** The app's start; the permission request it makes is taken off the list of started screens. */
    private HomeActivity startHome() {
        HomeActivity activity = start(HomeActivity.class);
        // Dropping this intent keeps started() and next() reading the screen that a later click
        // opens.
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    /** Enters 我的 again (after another login), which reloads it. */
    private View reenterMy(String uid) {
        loginAs(uid);
        // Switching to another tab and back is what makes MyFragment reload for the new user; the
        // existing HomeActivity and its queue are kept.
        click(tab(home, "首页"));
        click(tab(home, "我的"));
        return fragment(home, MyFragment.class).getView();
    }

    private String started() {
        // Pops the next started intent. If the click started nothing, the call returns null and
        // this throws NullPointerException.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void a1_loginBySmsCode() {
        home = startHome();
        // The followed feed is captured before login so the test can watch the already-built view
        // refresh when login completes.
        click(tab(home, "动态"));
        View followed = fragment(home, DynamicGZFragment.class).getView();
        click(tab(home, "我的"));
        // Without a stored uid the 我的 tab opens LoginActivity instead of showing the tab.
        LoginActivity login = next(home, LoginActivity.class);
        TextView send = login.findViewById(R.id.tv_get_yzm);
        click(send);
        assertEquals("请输入手机号", toast());
        // An empty phone number never reaches the backend, which therefore holds no code for that
        // number.
        assertNull(backend.smsCode("13800000001"));

        ((EditText) login.findViewById(R.id.et_tel)).setText("13800000001");
        click(send);
        assertEquals("发送成功", toast());
        // The countdown label must show a value from 110 to 129 seconds, which allows for time
        // having passed since the send.
        assertTrue(send.getText().toString().matches("请等待1[12][0-9]秒"));
        assertFalse(send.isClickable());
        // Advancing the main looper by 121 seconds runs the whole countdown, after which the label
        // and the clickable state are restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());

        click(login, R.id.but_login);
        assertEquals("请输入验证码", toast());
        EditText code = login.findViewById(R.id.et_yzm);
        code.setText("1234567");
        click(login, R.id.but_login);
        assertEquals("验证码错误", toast());
        // A wrong code stores no user: uid stays at its default.
        assertEquals("", PreferenceHelper.getString("uid", ""));

        // the right code: IM login, the user stored, the followed feed loads (LoginEvent), 我的 shows the user
        assertFalse(texts(followed).contains("林子文化"));
        code.setText(backend.smsCode("13800000001"));
        click(login, R.id.but_login);
        assertTrue(login.isFinishing());
        assertEquals("1", PreferenceHelper.getString("uid", ""));
        assertEquals("林小溪", PreferenceHelper.getString("username", ""));
        // A correct code also logs the user into the IM SDK under the same uid.
        assertEquals("1", TIMManager.getInstance().getLoginUser());
        // The feed built before login now shows followed content, so the login result reaches
        // screens that are already open.
        assertTrue(texts(followed).contains("林子文化"));
        click(tab(home, "我的"));
        assertTrue(texts(fragment(home, MyFragment.class).getView()).contains("林小溪"));
    }

    @Test
    public void a2_myTabProfileMenuAndLogout() {
        View my = my("1");
        assertTrue(texts(my).containsAll(Arrays.asList("林小溪", "138****0001")));
        BGABadgeTextView badge = my.findViewById(R.id.bbtv_msg);
        // 21 is the backend's unread count for user 1. a7 shows it falling to 20 after one message
        // is read.
        assertEquals("21", badge.getBadgeViewHelper().getBadgeText());

        // items and screens are parallel arrays: entry i of one must pair with entry i of the
        // other, or the loop compares the wrong screen.
        int[] items = {R.id.ll_my_info, R.id.ll_my_order, R.id.ll_my_px, R.id.ll_my_msg, R.id.ll_my_address, R.id.ll_my_gz, R.id.ll_my_sc};
        Class<?>[] screens = {MyInfoActivity.class, OrderActivity.class, MyTrainListActivity.class, ConversationListActivity.class,
                MyAddressActivity.class, MyGzActivity.class, MyCollectionActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(my.findViewById(items[i]));
            assertEquals(screens[i].getName(), started());
        }

        // logout asks first; 确定 clears the user and starts the app anew
        click(my.findViewById(R.id.but_out_login));
        // 取消 closes the dialog and leaves the stored user in place.
        click(withText(dialog().getWindow().getDecorView(), "取消"));
        assertEquals("1", PreferenceHelper.getString("uid", ""));
        click(my.findViewById(R.id.but_out_login));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("是否退出登录？"));
        click(withText(dialog().getWindow().getDecorView(), "确定"));
        assertEquals("", PreferenceHelper.getString("uid", ""));
        assertEquals("", PreferenceHelper.getString("username", ""));
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // Exactly NEW_TASK and CLEAR_TASK must be set, so the restart replaces the old task. Any
        // extra flag fails this equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    @Test
    public void a3_goLiveByLiveStatus() {
        View my = my("1");
        click(my.findViewById(R.id.but_kb));
        Intent apply = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplyLiveActivity.class.getName(), apply.getComponent().getClassName());
        // User 1 has live status "0", which opens the application screen and passes that status
        // along.
        assertEquals("0", apply.getStringExtra("status"));

        click(my("2").findViewById(R.id.but_kb));
        // User 2's status opens the live settings screen directly.
        assertEquals(LiveSetActivity.class.getName(), started());

        // refused: says so and opens the live application again
        click(my("3").findViewById(R.id.but_kb));
        assertEquals("您的开播审核不通过，请重新认证", toast());
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplyLiveActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("3", again.getStringExtra("status"));
    }

    @Test
    public void a4_shopEntryByShopStatus() {
        View my = my("1");
        click(my.findViewById(R.id.ll_shop_rz));
        Intent apply = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplyShopActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("0", apply.getStringExtra("status"));

        // reenterMy keeps the same HomeActivity, so intents queued earlier on home must already
        // have been consumed.
        click(reenterMy("2").findViewById(R.id.ll_shop_rz));
        assertEquals("您已入驻", toast());
        // A shop that has been admitted shows only a toast and starts no screen.
        assertNull(shadowOf(home).getNextStartedActivity());

        click(reenterMy("3").findViewById(R.id.ll_shop_rz));
        assertEquals("您的入驻审核不通过，请重新认证", toast());
        // A refused shop reopens the application and passes status "3".
        assertEquals("3", shadowOf(home).getNextStartedActivity().getStringExtra("status"));
    }

    @Test
    public void a5_aboutAndAgreementPages() {
        click(my("1").findViewById(R.id.ll_about_us));
        AboutActivity about = next(home, AboutActivity.class);
        assertTrue(screen(about).contains("关于我们"));
        // page() reads the HTML handed to the WebView, not a loaded URL, so the text can be
        // checked without a network.
        assertTrue(page(about).contains("林子文化是一个连接非遗手作"));

        // The agreement link works on a LoginActivity started on its own, without HomeActivity.
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_xy);
        AboutActivity agreement = next(login, AboutActivity.class);
        assertTrue(screen(agreement).contains("用户协议"));
        assertTrue(page(agreement).contains("欢迎使用林子文化"));
    }

    @Test
    public void a6_editProfileWithAvatarUpload() throws IOException {
        View my = my("1");
        click(my.findViewById(R.id.ll_my_info));
        MyInfoActivity info = next(home, MyInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("基本信息", "林小溪", "13800000001")));

        // the avatar: the picker is asked for an image, the picked file is uploaded
        click(info, R.id.iv_head);
        // The avatar tap must ask for content with ACTION_GET_CONTENT. The test takes that request
        // and answers it with the file from pickedImage().
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        // settle() lets the upload finish before the profile is edited and saved.
        settle();

        edit(info, R.id.ll_nick, "林小溪二");
        edit(info, R.id.ll_tel, "13800000002");
        click(info, R.id.but_save);
        // A phone number held by another user is refused, and the screen stays open so the input
        // can be corrected.
        assertEquals("该手机号已被使用", toast());
        assertFalse(info.isFinishing());

        edit(info, R.id.ll_tel, "13900000009");
        click(info, R.id.but_save);
        assertEquals("修改成功", toast());
        assertTrue(info.isFinishing());
        // The 我的 view created before editing shows the new nickname and the masked phone, so it
        // refreshes without re-entering the tab.
        assertTrue(texts(my).containsAll(Arrays.asList("林小溪二", "139****0009")));
        // The stored avatar address must point at the backend's uploads path, which shows the
        // picked file was uploaded.
        assertTrue(PreferenceHelper.getString("userimg", "").startsWith(backend.baseUrl() + "uploads/"));
    }

    @Test
    public void a7_messagesAndReadingOne() {
        View my = my("1");
        BGABadgeTextView badge = my.findViewById(R.id.bbtv_msg);
        click(my.findViewById(R.id.ll_my_msg));
        ConversationListActivity conversations = next(home, ConversationListActivity.class);
        assertTrue(screen(conversations).contains("2024-05-20 09:00|评价订单得积分"));

        click(conversations, R.id.ll_msg);
        MyMsgActivity messages = next(conversations, MyMsgActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_msg);
        // The first page holds 20 messages, and scrolling to the end loads the one remaining: 21
        // in total.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        settle();
        assertEquals(21, list.getAdapter().getItemCount());
        // a load-more lost on the network is asked again for the same page
        List<String> pages = dropNextRequest(messages);
        list.scrollBy(0, 100000);
        settle();
        pullUp(messages.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("3", "3"), pages);
        // Row 0 needs a laid-out view holder for row() to find it, so the list is scrolled back to
        // the top first.
        list.scrollToPosition(0);
        settle();

        click(row(list, 0));
        MsgDetailActivity detail = next(messages, MsgDetailActivity.class);
        assertTrue(screen(detail).contains("评价有礼|2024-05-20 09:00|评价订单得积分"));
        // Opening one unread message lowers the badge on the 我的 view from 21 to 20.
        assertEquals("20", badge.getBadgeViewHelper().getBadgeText());
    }

    @Test
    public void a8_myFollowsAndUnfollow() {
        // User 2 follows two authors, one per page, hence the expected page number of 2.
        View my = my("2");
        click(my.findViewById(R.id.ll_my_gz));
        MyGzActivity follows = next(home, MyGzActivity.class);
        assertTrue(screen(follows).contains("林子文化|城市里的文化生活|取消关注|非遗手作|记录手艺人的一天"));
        // a load-more lost on the network is asked again for the same page
        List<String> pages = dropNextRequest(follows);
        pullUp(follows.findViewById(R.id.smartrefreshlayout));
        // The first pull-up's request is dropped. The second repeats page 2, so the page counter
        // does not advance on failure.
        pullUp(follows.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);
        RecyclerView list = follows.findViewById(R.id.rv_my_gz);
        click(row(list, 0));
        Intent author = shadowOf(follows).getNextStartedActivity();
        assertEquals(MediaHomeActivity.class.getName(), author.getComponent().getClassName());
        // The author's name travels as the title extra.
        assertEquals("林子文化", author.getStringExtra("title"));

        // Unfollowing row 1 removes it from the list at once. Reopening the screen then shows that
        // the backend dropped it as well, leaving one row.
        click(row(list, 1).findViewById(R.id.but_qx_gz));
        assertFalse(screen(follows).contains("非遗手作"));
        click(my.findViewById(R.id.ll_my_gz));
        follows = next(home, MyGzActivity.class);
        assertEquals(1, ((RecyclerView) follows.findViewById(R.id.rv_my_gz)).getAdapter().getItemCount());
    }

    @Test
    public void a9_myCollectionOpenAndRemove() {
        View my = my("1");
        click(my.findViewById(R.id.ll_my_sc));
        MyCollectionActivity collection = next(home, MyCollectionActivity.class);
        assertTrue(screen(collection).contains("周末去看非遗市集|林子文化|取消收藏|一把剪刀剪出的年味|林子文化"));
        // a load-more lost on the network is asked again for the same page
        List<String> pages = dropNextRequest(collection);
        pullUp(collection.findViewById(R.id.smartrefreshlayout));
        pullUp(collection.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);
        RecyclerView list = collection.findViewById(R.id.rv_my_gz);
        click(row(list, 0));
        Intent post = shadowOf(collection).getNextStartedActivity();
        assertEquals(MediaDetailActivity.class.getName(), post.getComponent().getClassName());
        // A video post carries id, type and media_id. The expected "13 1 1" joins them with
        // spaces.
        assertEquals("13 1 1", post.getStringExtra("id") + " " + post.getStringExtra("type") + " " + post.getStringExtra("media_id"));
        click(row(list, 1));
        Intent article = shadowOf(collection).getNextStartedActivity();
        // An article row carries type "2" and no media_id check.
        assertEquals("1 2", article.getStringExtra("id") + " " + article.getStringExtra("type"));

        // Removing the second favourite hides it at once, and the reopened screen lists only one.
        click(row(list, 1).findViewById(R.id.tv_qx_sc));
        assertFalse(screen(collection).contains("一把剪刀剪出的年味"));
        click(my.findViewById(R.id.ll_my_sc));
        collection = next(home, MyCollectionActivity.class);
        assertEquals(1, ((RecyclerView) collection.findViewById(R.id.rv_my_gz)).getAdapter().getItemCount());
    }

    @Test
    public void a10_previewACommentsPictures() {
        // The comments screen needs good_id in its intent; here it is goods "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentActivity.class).putExtra("good_id", "1");
        GoodsCommentActivity comments = start(GoodsCommentActivity.class, intent);
        RecyclerView list = comments.findViewById(R.id.rv_comment);
        // The comment in row 1 has two pictures.
        RecyclerView pictures = row(list, 1).findViewById(R.id.rv_comment_img);
        assertEquals(2, pictures.getAdapter().getItemCount());
        click(row(pictures, 1));
        My_previewActivity preview = next(comments, My_previewActivity.class);
        assertTrue(screen(preview).contains("预览"));
        ViewPager pager = preview.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        // The preview opens on the tapped picture, index 1 of the two.
        assertEquals(1, pager.getCurrentItem());

        // A left-to-right swipe goes back one page, to index 0.
        swipeRight(pager);
        assertEquals(0, pager.getCurrentItem());
    }

    // ---- helpers

    /** Opens the edit dialog of this row, types the value and confirms. */
    private void edit(Activity info, int rowId, String value) {
        click(info, rowId);
        ((EditText) dialog().findViewById(R.id.et_content)).setText(value);
        click(dialog().findViewById(R.id.but_qd));
    }

    private static String page(AboutActivity about) {
        // Reads the data last given to loadDataWithBaseURL on the about screen's WebView.
        return shadowOf((WebView) about.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data;
    }

    /** A finger drawn from left to right across the pager. */
    private void swipeRight(View pager) {
        // Every event shares the same down time. The finger starts at x=20, moves ten steps of 25
        // px each 10 ms apart, and lifts at x=270 after 110 ms: 250 px in all.
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 20 + i * 25, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, 270, y, 0));
        // Idling one second lets the pager finish settling on its new page before the test reads
        // getCurrentItem().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
