/*
 * Carries a command plus sender name, avatar and message text.
 */
package com.milarix.linziculture.bean;

public class CustomMessage {

    public String cmd;
    public String userName;
    public String userAvatar;
    public String msg;
}
