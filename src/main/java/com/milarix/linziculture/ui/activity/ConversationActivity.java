/*
 * Shows one chat in the chat library's ChatLayout for the conversation passed in the launching
 * Intent under "chatInfo", with the title bar restyled to the app's back icon and theme colours.
 * Voice playback stops whenever the screen pauses, and the chat is exited when the screen is
 * destroyed.
 */
package com.milarix.linziculture.ui.activity;

import android.view.View;

import butterknife.BindView;

import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 会话窗口界面
 */
public class ConversationActivity extends BaseActivity {
    @BindView(R.id.chat_layout)
    ChatLayout chat_layout;
    private ChatInfo chatInfo;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; it drives the chat layout directly.
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_conversation;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        // This is null when the launcher passed no "chatInfo" extra; the layout is then
        // initialised and styled, but no chat is set.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");

        chat_layout.initDefault();

        chat_layout.getTitleBar().setLeftIcon(R.mipmap.icon_back);
        // The right title icon is hidden, leaving only the back icon and the middle title visible.
        chat_layout.getTitleBar().getRightIcon().setVisibility(View.GONE);
        chat_layout.getTitleBar().getMiddleTitle().setTextColor(getResources().getColor(R.color.white));
        chat_layout.getTitleBar().setBackgroundColor(getResources().getColor(R.color.statusbar_theme));
        if (chatInfo != null) {
            chat_layout.setChatInfo(chatInfo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing through the shared player, so audio does not
        // continue once the screen is left.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the bound field is null if binding never happened.
        if (chat_layout != null) {
            chat_layout.exitChat();
        }
    }
}
