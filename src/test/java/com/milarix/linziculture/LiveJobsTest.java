/*
 * Drives the app's live screens under Robolectric against the fresh backend that JobTestBase
 * starts for each test: the paged live list, watching a live with its chat, likes, goods and
 * leaving, the streaming application form, setting up a live with goods, and the push screen. The
 * other people in a room are Room objects, each with its own IMMessageMgr, which create or join
 * the same group and record every group message that reaches them, so tests can assert on what the
 * app sent. TIMManager keeps one instance per JVM, so resetIm empties it before every test.
 * Server-side effects are read back by posting forms straight to the backend with api.
 */
package com.milarix.linziculture;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milarix.linziculture.bean.CustomMessage;
import com.milarix.linziculture.im.IMMessageMgr;
import com.milarix.linziculture.ui.activity.ApplyLiveActivity;
import com.milarix.linziculture.ui.activity.GoodsDetailActivity;
import com.milarix.linziculture.ui.activity.HomeActivity;
import com.milarix.linziculture.ui.activity.LiveListActivity;
import com.milarix.linziculture.ui.activity.LivePlayActivity;
import com.milarix.linziculture.ui.activity.LivePushActivity;
import com.milarix.linziculture.ui.activity.LiveSetActivity;
import com.milarix.linziculture.ui.activity.LiveSetGoodsActivity;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live jobs L1-L5: the live list, watching a live with its chat (the anchor and other viewers are further
 * IMMessageMgr instances in this process), applying to stream, setting up a live and the push screen.
 */
public class LiveJobsTest extends JobTestBase {

    /**
     * JUnit runs the superclass's startBackend before this method, so each test begins with a new
     * backend and an emptied IM service.
     */
    @Before
    public void resetIm() throws Exception {
        resetImService();
    }

    /** The IM stand-in is one service for the whole JVM: forget the users, groups and messages of earlier tests. */
    static void resetImService() throws Exception {
        // Each of the five fields is read by reflection and must be a Map or a Collection, because
        // anything else fails the cast in the else branch. A renamed field makes getDeclaredField
        // throw, which fails the test.
        TIMManager.getInstance().logout();
        for (String name : new String[]{"users", "owners", "members", "listeners", "c2cMessages"}) {
            Field field = TIMManager.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(TIMManager.getInstance());
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else {
                ((Collection<?>) value).clear();
            }
        }
    }

    /** The user stored and logged in to IM, as LoginActivity leaves them. */
    private void imLogin(String uid) {
        // The same uid and "sig"+uid signature that loginAs stores are passed to the app-wide
        // MyApp.mIMMessageMgr. The throwaway Room only serves as the callback, and its heard list
        // is never read. settle lets the login finish before the test starts a screen.
        loginAs(uid);
        MyApp.mIMMessageMgr.initialize(uid, "sig" + uid, 0, new Room());
        settle();
    }

    /** Another app in the room (the anchor or a viewer): its own IMMessageMgr, recording what reaches it. */
    private Room member(String uid, String liveId, boolean anchor) {
        // One Room serves as the initialize callback, the message listener and the group callback.
        // The anchor creates the group named by liveId with type AVChatRoom, and any other member
        // joins it through jionGroup. In these tests the anchor's Room is made before the app
        // enters the live.
        Room room = new Room();
        room.mgr.initialize(uid, "sig" + uid, 0, room);
        room.mgr.setIMMessageListener(room);
        if (anchor) {
            room.mgr.createGroup(liveId, "AVChatRoom", "直播群" + liveId, room);
        } else {
            room.mgr.jionGroup(liveId, room);
        }
        settle();
        return room;
    }

    /** A command as the live screens send it (CommonJson of CustomMessage). */
    private static String cmd(String cmd, String name, String msg) {
        // Built by plain concatenation with no escaping, so name and msg must not contain quotes
        // or backslashes. For example, cmd("1", "x", "y") gives
        // {"cmd":"CustomCmdMsg","data":{"cmd":"1","userName":"x","userAvatar":"","msg":"y"}}.
        return "{\"cmd\":\"CustomCmdMsg\",\"data\":{\"cmd\":\"" + cmd + "\",\"userName\":\"" + name
                + "\",\"userAvatar\":\"\",\"msg\":\"" + msg + "\"}}";
    }

    /**
     * Sets the text in one call rather than typing key by key. The view must be an EditText, or
     * the cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * findViewByPosition returns null for a position that is not laid out. That is why l4 scrolls
     * back to the top before it taps rows 1 and 3.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Uses the same "|"-joined format as screen(), so startsWith checks the order of the first
     * visible texts in the dialog.
     */
    private static String texts(Dialog dialog) {
        return String.join("|", texts(dialog.getWindow().getDecorView()));
    }

    /** Taps the dialog's button with that text. */
    private void press(Dialog dialog, String text) {
        // withText returns null when no visible view has exactly this text. click then fails with
        // a NullPointerException instead of a clear assertion.
        click(withText(dialog.getWindow().getDecorView(), text));
    }

    /** Answers the picker that the view started, as the platform's picker does. */
    private void pickImage(Activity activity, View view) throws IOException {
        // The click must start an ACTION_GET_CONTENT request for a result. That request is
        // consumed and answered with RESULT_OK and a fresh content Uri, and each pickedImage call
        // uses the next number in its Uri. If no request was started, request is null and the test
        // fails.
        click(view);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        settle();
    }

    /** What the backend answers to a form post (to read back what it holds). */
    private String api(String path, String... fields) throws IOException {
        // fields are name/value pairs: api("x", "uid", "1", "page", "2") posts "uid=1&page=2". An
        // odd count throws ArrayIndexOutOfBoundsException. Only the values are URL-encoded.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "index.php?s=/Home/App/" + path).openConnection();
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // The \A delimiter makes Scanner return the whole response as one token. An empty body
        // would make next() throw.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /**
     * This needs imLogin first, because without a login the row opens LoginActivity and next
     * fails. The tests then query the opened live as broadcast_id 1.
     */
    private LivePlayActivity enterLive1() {
        LiveListActivity list = start(LiveListActivity.class);
        click(row(list.findViewById(R.id.rv_live), 0));
        return next(list, LivePlayActivity.class);
    }

    @Test
    public void l1_liveListPagedRowOpensTheLive() {
        PreferenceHelper.putString("isFirst", "1");
        imLogin("1");
        HomeActivity home = start(HomeActivity.class);
        click(withText(home.findViewById(R.id.rl_live), "更多 >"));
        LiveListActivity list = next(home, LiveListActivity.class);
        String shown = screen(list);
        // The "灵隐云游" live must not appear on the first page.
        assertTrue(shown, shown.contains("文创新品直播|陈主播") && shown.contains("周师傅现场剪纸|周师傅")
                && shown.contains("龙井开箱品鉴|吴掌柜") && !shown.contains("灵隐云游"));
        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(list);
        // The first pull-up fails through the proxy, and the second asks again. Two recorded "2"
        // pages show the failed load did not move the page counter forward.
        pullUp(list.findViewById(R.id.smartrefreshlayout));
        pullUp(list.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);
        RecyclerView rv = list.findViewById(R.id.rv_live);
        // The next page is empty: the three rows stay.
        list.onLoadMore(list.findViewById(R.id.smartrefreshlayout));
        settle();
        assertEquals(3, rv.getAdapter().getItemCount());

        // The intent is only inspected, not started, so no IM group join happens for this live.
        click(row(rv, 1));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("broadcast_id"));
        assertEquals(backend.baseUrl() + "live/2.flv", intent.getStringExtra("playUrl"));
    }

    @Test
    public void l1_rowWithoutLoginOpensLogin() {
        LiveListActivity list = start(LiveListActivity.class);
        click(row(list.findViewById(R.id.rv_live), 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void l2_watchChatLikeGoodsAndLeave() throws Exception {
        // The anchor's group must exist before the app enters live 1. It is created before
        // imLogin, so it is not tied to the app's own session.
        Room anchor = member("2", "1", true);
        imLogin("1");
        LivePlayActivity play = enterLive1();
        assertFalse("the player plays: loading is over", dialog().isShowing());
        String shown = screen(play);
        assertTrue(shown, shown.contains("陈主播|在线人数：1|今晚上新书签与明信片，直播间专享价")
                && shown.contains("user1：|加入直播间"));
        // ArrayList.toString wraps the entries in brackets. This asserts that joining sent exactly
        // one custom command and nothing else.
        assertEquals("[cmd 2 user1 加入直播间]", anchor.heard.toString());

        // The viewer writes; the anchor reads it, the viewer's own line shows.
        click(play, R.id.tv_input);
        // dialog() returns the latest dialog shown, which is the input dialog that the tap on
        // tv_input just opened.
        Dialog input = dialog();
        ((EditText) input.findViewById(R.id.et_input)).setText("书签还有吗");
        click(input.findViewById(R.id.but_send));
        assertFalse(input.isShowing());
        assertTrue(anchor.heard.contains("text user1 书签还有吗"));
        // The input opens empty again once a message is sent.
        click(play, R.id.tv_input);
        input = dialog();
        assertEquals("", ((EditText) input.findViewById(R.id.et_input)).getText().toString());
        ((EditText) input.findViewById(R.id.et_input)).setText("明信片呢");
        click(input.findViewById(R.id.but_send));
        assertTrue(anchor.heard.toString(), anchor.heard.contains("text user1 明信片呢"));
        // The anchor answers, another viewer comes in.
        anchor.mgr.sendGroupTextMessage("陈主播", "", "有的，马上上架", anchor);
        Room viewer = member("3", "1", false);
        viewer.mgr.sendGroupCustomMessage(cmd("2", "王一帆", "加入直播间"), viewer);
        settle();
        shown = screen(play);
        assertTrue(shown, shown.contains("在线人数：2")
                && shown.endsWith("user1：|书签还有吗|user1：|明信片呢|陈主播：|有的，马上上架|王一帆：|加入直播间"));

        // The like count goes to 2 on screen, and the backend must hold zan 2 with is_zan "2" for
        // uid 1.
        click(play, R.id.iv_live_zan);
        assertEquals("2", ((TextView) play.findViewById(R.id.tv_live_zan)).getText().toString());
        assertTrue(api("broadcast_detail", "broadcast_id", "1", "uid", "1").contains("\"zan\":2,\"is_zan\":\"2\""));

        click(play, R.id.iv_goods);
        Dialog sheet = dialog();
        assertTrue(texts(sheet), texts(sheet).startsWith("共4款商品|关闭|西湖十景书签"));
        // The buy button in the first sheet row opens the goods page with the live's id in zb_id.
        // The sheet stays open, so it is closed afterwards through its own button.
        click(row(sheet.findViewById(R.id.rv_live_goods), 0).findViewById(R.id.but_gm));
        GoodsDetailActivity goods = next(play, GoodsDetailActivity.class);
        assertEquals("1", goods.getIntent().getStringExtra("zb_id"));
        assertTrue(screen(goods), screen(goods).contains("西湖十景书签"));
        press(sheet, "关闭");

        click(play, R.id.iv_close_live);
        assertTrue(play.isFinishing());
        assertTrue(anchor.heard.toString(), anchor.heard.contains("cmd 3 user1 退出直播间"));
        // Leaving must bring the backend's viewer number back to "0".
        assertTrue(api("broadcast_detail", "broadcast_id", "1", "uid", "2").contains("\"number\":\"0\""));
    }

    @Test
    public void l2_backOrTheEndOfTheShowLeavesTheRoom() throws Exception {
        Room anchor = member("2", "1", true);
        imLogin("1");
        LivePlayActivity play = enterLive1();
        play.onBackPressed();
        settle();
        assertTrue(play.isFinishing());
        // Back sends the same exit command as the close button and resets the viewer count too.
        assertEquals("[cmd 2 user1 加入直播间, cmd 3 user1 退出直播间]", anchor.heard.toString());
        assertTrue(api("broadcast_detail", "broadcast_id", "1", "uid", "2").contains("\"number\":\"0\""));

        play = enterLive1();
        anchor.mgr.sendGroupCustomMessage(cmd("1", "陈主播", "直播结束"), anchor);
        settle();
        assertTrue(texts(dialog()), texts(dialog()).contains("直播已结束"));
        press(dialog(), "确定");
        assertTrue(play.isFinishing());
        // Index 3 is the fourth entry: join and exit from the first visit, join from the second,
        // then this exit. The anchor's own end command therefore does not add an entry here.
        assertTrue(anchor.heard.toString(), anchor.heard.get(3).equals("cmd 3 user1 退出直播间"));

        // Held back until the screen is up, the entry is answered and the room's details are lost: a like tapped
        // then is not sent. With the network down, close still closes; once destroyed, the room no longer reaches it.
        TestScheduler held = new TestScheduler();
        // Only io work scheduled while setup() runs goes to the TestScheduler. reset restores the
        // default handlers for everything that follows.
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        // Built directly rather than through start(), so this controller is not in JobTestBase's
        // list. It must be destroyed explicitly further down.
        ActivityController<LivePlayActivity> room = Robolectric.buildActivity(LivePlayActivity.class, play.getIntent()).setup();
        RxJavaPlugins.reset();
        dropNextRequest(room.get());
        // The held work runs only after dropNextRequest has replaced the presenter's apiServer, so
        // the first request made through the proxy fails.
        held.triggerActions();
        settle();
        click(room.get(), R.id.iv_live_zan);
        // is_zan stays "1" for uid 1, meaning the like tapped after the failure never reached the
        // backend.
        assertTrue(api("broadcast_detail", "broadcast_id", "1", "uid", "1").contains("\"is_zan\":\"1\""));
        dropNextRequest(room.get());
        click(room.get(), R.id.iv_close_live);
        assertTrue(room.get().isFinishing());
        // After destroy, an end-of-show command from the anchor must not open a new dialog, so the
        // latest dialog stays the same object.
        room.destroy();
        Dialog last = dialog();
        anchor.mgr.sendGroupCustomMessage(cmd("1", "陈主播", "直播结束"), anchor);
        settle();
        assertTrue(last == dialog());
    }

    @Test
    public void l2_refusedEntryLeftByBackAndLiveNotStarted() {
        // Not logged in, as the home banner opens a live: entering is refused, back still closes the screen.
        LivePlayActivity refused = start(LivePlayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LivePlayActivity.class).putExtra("broadcast_id", "1").putExtra("playUrl", backend.baseUrl() + "live/1.flv"));
        // Started straight from an intent with no stored login, so entry is refused with a toast
        // instead of joining the group.
        assertEquals("请先登录", toast());
        refused.onBackPressed();
        settle();
        assertTrue(refused.isFinishing());

        imLogin("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayActivity.class)
                .putExtra("broadcast_id", "3").putExtra("playUrl", backend.baseUrl() + "live/3.flv");
        // Live 3 is seeded as not started. The app shows a toast and a dialog, and confirming the
        // dialog finishes the screen.
        LivePlayActivity play = start(LivePlayActivity.class, intent);
        assertEquals("直播暂未开启", toast());
        press(dialog(), "确定");
        assertTrue(play.isFinishing());
    }

    @Test
    public void l3_applyToStreamAndSeeItAgain() throws Exception {
        imLogin("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyLiveActivity.class)
                .putExtra("status", "0").putExtra("shop_status", "0");
        ApplyLiveActivity apply = start(ApplyLiveActivity.class, intent);
        click(apply, R.id.but_apply);
        // Validation stops at the first missing field. With name, contact, images and region
        // filled but no back of the ID card, it reports that one.
        assertEquals("请输入名称", toast());
        type(apply, R.id.et_name, "林子手作");
        type(apply, R.id.et_lxr, "林小溪");
        type(apply, R.id.et_lxfs, "13800000001");
        type(apply, R.id.et_address, "文三路 90 号");
        // The region picker is confirmed without changes. The region shown on reopening comes from
        // this step.
        click(apply, R.id.ll_ssq);
        press(dialog(), "确定");
        pickImage(apply, apply.findViewById(R.id.iv_yyzz));
        pickImage(apply, apply.findViewById(R.id.iv_sfz_a));
        click(apply, R.id.but_apply);
        assertEquals("请上传身份证反面", toast());
        pickImage(apply, apply.findViewById(R.id.iv_sfz_b));
        pickImage(apply, apply.findViewById(R.id.iv_qt));
        click(apply, R.id.but_apply);
        // showedToast checks every toast from this test, not only the latest one, so a later toast
        // cannot hide the success message.
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertTrue(apply.isFinishing());

        // putExtra changes and returns the same Intent object, so the reopened form gets status
        // "1" with the same shop_status.
        ApplyLiveActivity again = start(ApplyLiveActivity.class, intent.putExtra("status", "1"));
        String shown = screen(again);
        assertTrue(shown, shown.contains("林子手作") && shown.contains("林小溪") && shown.contains("文三路 90 号")
                && shown.contains("浙江省-杭州市-"));
        String saved = api("broadcast_echo", "uid", "1");
        // The assertion expects ids "10" and "13", three apart, for the first (iv_yyzz) and fourth
        // (iv_qt) of the four uploads.
        assertTrue(saved, saved.contains("\"business_license\":\"10\"") && saved.contains("\"other_licenses\":\"13\""));
    }

    @Test
    public void l4_setUpALiveWithGoodsToThePushScreen() throws Exception {
        imLogin("2");
        LiveSetActivity set = start(LiveSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveSetActivity.class).putExtra("shop_status", "2"));
        assertTrue(screen(set), screen(set).contains("文创新品直播"));
        // A title of only a space must be rejected like an empty one.
        type(set, R.id.et_live_title, " ");
        click(set, R.id.but_live_set);
        assertEquals("请输入开播标题", toast());
        type(set, R.id.et_live_title, "端午文创专场");
        type(set, R.id.et_live_dic, "香囊与书签");
        pickImage(set, set.findViewById(R.id.iv_live_cover));
        click(set, R.id.ll_live_time);
        press(dialog(), "确定");

        click(set, R.id.iv_add_goods);
        LiveSetGoodsActivity pick = next(set, LiveSetGoodsActivity.class);
        click(pick, R.id.but_qd);
        assertEquals("请选择商品", toast());
        RecyclerView goods = pick.findViewById(R.id.rv_goods);
        // A refresh brings the rows back unticked: the count follows, and confirm still asks for goods.
        click(row(goods, 1).findViewById(R.id.cb_sele));
        ((SmartRefreshLayout) pick.findViewById(R.id.smartrefreshlayout)).autoRefresh();
        settle();
        click(pick, R.id.but_qd);
        assertFalse(pick.isFinishing());
        assertTrue(screen(pick).contains("已选0个商品"));
        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(pick);
        // The list is scrolled to its end so that the pull-up gesture triggers load-more instead
        // of bouncing.
        goods.scrollBy(0, 100000);
        settle();
        pullUp(pick.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);
        goods.scrollToPosition(0);
        settle();
        click(row(goods, 1).findViewById(R.id.cb_sele));
        click(row(goods, 3).findViewById(R.id.cb_sele));
        assertTrue(screen(pick).contains("已选2个商品"));
        click(pick, R.id.but_qd);
        assertTrue(pick.isFinishing());
        // Only the two ticked goods come back to the setup screen's list.
        assertEquals(2, ((RecyclerView) set.findViewById(R.id.rv_live_goods)).getAdapter().getItemCount());

        click(set, R.id.but_live_set);
        LivePushActivity push = next(set, LivePushActivity.class);
        // The saved live gets broadcast_id "1", and the push screen shows the new description with
        // one viewer.
        assertEquals("1", push.getIntent().getStringExtra("broadcast_id"));
        assertTrue(screen(push), screen(push).contains("陈主播|在线人数：1|香囊与书签"));
        click(push, R.id.iv_goods);
        assertTrue(texts(dialog()), texts(dialog()).startsWith("共2款商品|关闭|青瓷纹样金属书签"));
        String saved = api("kb_echo", "uid", "2");
        // The cover picked above is this test's only upload, so it is stored as imgid "10".
        assertTrue(saved, saved.contains("\"title\":\"端午文创专场\"") && saved.contains("\"imgid\":\"10\""));
    }

    @Test
    public void l5_pushRefusedWithoutLicenceEndsTheShow() throws Exception {
        imLogin("2");
        LivePushActivity push = start(LivePushActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePushActivity.class).putExtra("broadcast_id", "1"));
        Dialog refused = dialog();
        // Confirming the refusal must also end the show on the backend, so live 1 no longer
        // appears in uid 1's list.
        assertTrue(texts(refused), texts(refused).contains("开播失败,校验错误"));
        press(refused, "确定");
        assertTrue(push.isFinishing());
        String lives = api("broadcast_list", "page", "1", "pagesize", "20", "uid", "1");
        assertFalse(lives, lives.contains("文创新品直播"));
    }

    @Test
    public void l5_onlyTheAnchorPushesAndBackAsksBeforeEnding() {
        imLogin("2");
        // Live 2 is not anchored by uid 2. The push screen warns but stays open, and back asks
        // before ending.
        LivePushActivity push = start(LivePushActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LivePushActivity.class).putExtra("broadcast_id", "2"));
        assertEquals("这不是您的直播间", toast());
        push.onBackPressed();
        settle();
        assertTrue(texts(dialog()), texts(dialog()).contains("是否结束直播？"));
        press(dialog(), "取消");
        assertFalse(push.isFinishing());
    }

    /** Records what reaches another app's IMMessageMgr; also a no-op callback. */
    static class Room implements IMMessageMgr.IMMessageListener, IMMessageMgr.Callback {
        /**
         * Each Room owns a separate IMMessageMgr from MyApp.mIMMessageMgr, so one process holds
         * the app's user and every other member at once.
         */
        final IMMessageMgr mgr = new IMMessageMgr();
        /**
         * Entries read "text <userName> <message>" or "cmd <cmd> <userName> <msg>". Tests compare
         * them with toString, contains or get by index.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onGroupTextMessage(String groupId, String senderId, String userName, String headPic, String message) {
            heard.add("text " + userName + " " + message);
        }

        @Override
        public void onGroupCustomMessage(String groupId, String senderId, String message) {
            // Each custom message is parsed into CustomMessage with a new Gson. A missing field
            // shows as "null" in the entry.
            CustomMessage cm = new Gson().fromJson(message, CustomMessage.class);
            heard.add("cmd " + cm.cmd + " " + cm.userName + " " + cm.msg);
        }

        /**
         * Errors are ignored, so a failed IM step shows up only as a missing heard entry or an
         * unchanged screen.
         */
        @Override
        public void onError(int code, String errInfo) {
        }

        @Override
        public void onSuccess(Object... args) {
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onPusherChanged() {
        }

        @Override
        public void onC2CCustomMessage(String senderId, String cmd, String message) {
        }

        @Override
        public void onGroupDestroyed(String groupId) {
        }

        @Override
        public void onDebugLog(String log) {
        }

        @Override
        public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> users) {
        }

        @Override
        public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> users) {
        }

        @Override
        public void onForceOffline() {
        }
    }
}
