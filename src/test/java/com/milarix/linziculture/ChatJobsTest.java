/*
 * Tests chatting with a shop's owner over the IM SDK running inside the test process. The owner
 * logs in and sets a nickname straight through TIMManager. The buyer logs in through
 * MyApp.mIMMessageMgr, then reaches the chat from goods detail, shop home or the conversation
 * list. Replies are sent from the owner's side by calling TIMManager directly. Each test first
 * resets the IM service through LiveJobsTest, so logins and messages from an earlier test do not
 * carry over.
 */
package com.milarix.linziculture;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.milarix.linziculture.ui.activity.ConversationActivity;
import com.milarix.linziculture.ui.activity.ConversationListActivity;
import com.milarix.linziculture.ui.activity.GoodsDetailActivity;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.ui.activity.ShopDetailActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * C1: chat with a shop (its owner's uid) from goods detail or shop home, and the conversation list. The owner
 * answers through the IM stand-in's in-process service.
 */
public class ChatJobsTest extends JobTestBase {
    /**
     * Discards each callback's outcome. The tests check the resulting state after settle()
     * instead.
     */
    private static final TIMCallBack IGNORE = new TIMCallBack() {
        @Override
        public void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
        }
    };

    @Before
    public void resetIm() throws Exception {
        LiveJobsTest.resetImService();
    }

    private void imLogin(String uid) {
        loginAs(uid);
        // Gives the app's message manager this uid, the signature "sig" plus uid and a
        // LiveJobsTest.Room listener. settle() then lets the IM login complete before screens
        // open.
        MyApp.mIMMessageMgr.initialize(uid, "sig" + uid, 0, new LiveJobsTest.Room());
        settle();
    }

    /** The shop owner's app is logged in, with the nickname its MyFragment sets. */
    private void ownerOnline(String uid, String nickname) {
        // The owner's login and profile go through the same TIMManager instance the app uses,
        // which is how both sides share one conversation.
        TIMManager.getInstance().login(uid, IGNORE);
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", nickname);
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, IGNORE);
        settle();
    }

    /**
     * Depth-first search that returns the first view of the class in child order, or null when
     * none matches.
     */
    private static View find(View view, Class<?> cls) {
        if (cls.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void send(ConversationActivity chat, String text) {
        ((EditText) find(chat.findViewById(R.id.chat_layout), EditText.class)).setText(text);
        click(withText(chat.findViewById(R.id.chat_layout), "发送"));
    }

    @Test
    public void c1_chatWithTheShopFromGoodsThenFromTheConversationList() {
        ownerOnline("2", "陈主播");
        imLogin("1");
        GoodsDetailActivity goods = start(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsDetailActivity.class).putExtra("goodsId", "1").putExtra("type", "1"));
        click(goods, R.id.rl_kf);
        ConversationActivity chat = next(goods, ConversationActivity.class);
        send(chat, "请问书签有现货吗");
        // The owner, uid "2", replies to uid "1" in a one-to-one conversation.
        TIMManager.getInstance().sendMessage("2", TIMConversationType.C2C, "1", "有的，今天发货", IGNORE);
        settle();
        // Opened from goods detail, the chat is titled with the shop's name.
        assertEquals("林子文创旗舰店|请问书签有现货吗|有的，今天发货|发送", screen(chat));

        ConversationListActivity list = start(ConversationListActivity.class);
        String shown = screen(list);
        assertTrue(shown, shown.contains("陈主播|有的，今天发货"));
        ListView rows = (ListView) find(list.findViewById(R.id.ll_root), ListView.class);
        // Only the single conversation with the owner is listed.
        assertEquals(1, rows.getCount());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ConversationActivity again = next(list, ConversationActivity.class);
        // Opened from the list, the same chat is titled with the owner's IM nickname instead, and
        // it keeps the earlier messages.
        assertEquals("陈主播|请问书签有现货吗|有的，今天发货|发送", screen(again));
        send(again, "好的，下单了");
        // Index 2 is the third message between "2" and "1": the question, the reply, then this
        // one.
        assertTrue(TIMManager.getInstance().getMessages("2", "1").get(2).getContent().equals("好的，下单了"));
    }

    @Test
    public void c1_shopHomeChatNeedsLogin() {
        ShopDetailActivity shop = start(ShopDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("shopId", "1"));
        click(shop, R.id.but_kf);
        // Without an IM login, the chat button opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        imLogin("1");
        click(shop, R.id.but_kf);
        ChatInfo chatInfo = (ChatInfo) shadowOf(shop).getNextStartedActivity().getSerializableExtra("chatInfo");
        // The chat is addressed to the owner's uid "2" as a one-to-one conversation, under the
        // shop's name.
        assertEquals("2", chatInfo.getId());
        assertEquals("林子文创旗舰店", chatInfo.getChatName());
        assertEquals(TIMConversationType.C2C, chatInfo.getType());
    }
}
