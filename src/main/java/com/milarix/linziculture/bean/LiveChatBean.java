package com.milarix.linziculture.bean;

/**
 * One line of the live room chat. The sender's avatar is not kept: the row shows none.
 */
public class LiveChatBean {

    private String nick;
    private String text;

    public LiveChatBean(String nick, String avatar, String text) {
        this.nick = nick;
        this.text = text;
    }

    public String getNick() {
        return nick;
    }

    public String getText() {
        return text;
    }
}
