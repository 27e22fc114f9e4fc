// Stand-in for Tencent TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout: a plain chat view on the IM
// stand-in's in-process service. A title bar, the conversation's messages (the logged-in user's on the right, the
// peer's on the left), and an input with a send button.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatLayout extends LinearLayout implements TIMMessageListener {
    private final TitleBarLayout titleBar;
    private final ListView messageList;
    private final ArrayAdapter<TIMMessage> adapter;
    private final EditText input;
    private final Button send;
    private ChatInfo chatInfo;
    private String self;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar);
        messageList = new ListView(context);
        adapter = new ArrayAdapter<TIMMessage>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                TIMMessage msg = getItem(position);
                row.setText(msg.getContent());
                row.setGravity(msg.getSender().equals(self) ? Gravity.END : Gravity.START);
                return row;
            }
        };
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputBar = new LinearLayout(context);
        input = new EditText(context);
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setText("发送");
        inputBar.addView(send);
        addView(inputBar);
    }

    /** Sets up the default input: the send button sends the typed text to the chat's peer. */
    public void initDefault() {
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (chatInfo == null || text.isEmpty()) {
                return;
            }
            TIMManager.getInstance().sendMessage(self, chatInfo.getType(), chatInfo.getId(), text, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Toast.makeText(getContext(), code + " " + desc, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {
                    input.setText("");
                    refresh();
                }
            });
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    /** Opens the chat with {@code info} for the user logged in now, and follows its new messages. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        self = TIMManager.getInstance().getLoginUser();
        titleBar.getMiddleTitle().setText(info.getChatName());
        TIMManager.getInstance().addMessageListener(self, this);
        refresh();
    }

    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(this);
    }

    @Override
    public void onNewMessage(TIMMessage msg) {
        if (msg.getSender().equals(chatInfo.getId())) {
            refresh();
        }
    }

    private void refresh() {
        adapter.clear();
        adapter.addAll(TIMManager.getInstance().getMessages(self, chatInfo.getId()));
        messageList.setSelection(adapter.getCount() - 1);
    }
}
