/*
 * Carries one follow, like or view-count change as three strings; lookNum stays null unless the
 * three-argument constructor is used.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 关注/点赞/浏览数的变化。type："0" 已关注，"1" 取消关注，"2" 点赞，"3" 取消点赞，"4" 浏览数；
 * msg 是对象的 id，lookNum 只在 "4" 时带上
 */
public class MediaGZEvent extends BaseEvent {
    private String type;
    private String msg;
    private String lookNum;

    public MediaGZEvent(String type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public MediaGZEvent(String type, String msg, String lookNum) {
        // Delegating here makes both constructors set type and msg the same way before lookNum is
        // added.
        this(type, msg);
        this.lookNum = lookNum;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getLookNum() {
        return lookNum;
    }
}
