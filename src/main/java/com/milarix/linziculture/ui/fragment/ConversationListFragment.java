/*
 * Shows the IM conversation list by building a ConversationLayout in code instead of inflating a
 * layout resource. A tapped row opens ConversationActivity with that row's chat info in the
 * "chatInfo" extra.
 */
package com.milarix.linziculture.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milarix.linziculture.ui.activity.ConversationActivity;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 会话列表：当前 IM 用户的单聊会话，点击一行打开会话窗口
 */
public class ConversationListFragment extends SupportFragment {

    public static ConversationListFragment newInstance() {
        return new ConversationListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConversationLayout conversationLayout = new ConversationLayout(getContext());
        conversationLayout.initDefault();
        // The lambda receives the clicked row's chatInfo and passes it on as an Intent extra, so
        // its type has to be one that putExtra accepts.
        conversationLayout.setOnItemClickListener(chatInfo -> {
            Intent intent = new Intent(getContext(), ConversationActivity.class);
            intent.putExtra("chatInfo", chatInfo);
            startActivity(intent);
        });
        return conversationLayout;
    }
}
