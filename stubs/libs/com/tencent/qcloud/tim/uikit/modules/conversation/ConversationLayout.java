// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout: the C2C
// conversations the IM stand-in's in-process service holds for the logged-in user, newest first, each row with the
// peer's nickname (or id) and the last message. Tapping a row hands its chat to the listener.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ConversationLayout extends FrameLayout implements TIMMessageListener {
    private final ArrayAdapter<TIMMessage> adapter;
    private final ListView listView;
    private String self;

    public ConversationLayout(Context context) {
        super(context);
        listView = new ListView(context);
        adapter = new ArrayAdapter<TIMMessage>(context, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                TIMMessage msg = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(nameOf(peerOf(msg)));
                ((TextView) row.findViewById(android.R.id.text2)).setText(msg.getContent());
                return row;
            }
        };
        addView(listView);
    }

    public void initDefault() {
        listView.setAdapter(adapter);
        refresh();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String peer = peerOf(adapter.getItem(position));
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(peer);
            chatInfo.setChatName(nameOf(peer));
            listener.onItemClick(chatInfo);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(TIMManager.getInstance().getLoginUser(), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    /** Back on screen (e.g. from a chat): the user's own messages may have changed the list. */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            refresh();
        }
    }

    @Override
    public void onNewMessage(TIMMessage msg) {
        refresh();
    }

    private void refresh() {
        self = TIMManager.getInstance().getLoginUser();
        adapter.clear();
        adapter.addAll(TIMManager.getInstance().getConversations(self));
    }

    private String peerOf(TIMMessage msg) {
        return msg.getSender().equals(self) ? msg.getPeer() : msg.getSender();
    }

    private static String nameOf(String user) {
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(user);
        return profile == null || TextUtils.isEmpty(profile.getNickName()) ? user : profile.getNickName();
    }

    public interface OnItemClickListener {
        void onItemClick(ChatInfo conversation);
    }
}
