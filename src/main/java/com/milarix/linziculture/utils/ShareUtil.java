/*
 * Shares text through the system chooser: the setters store the title, description and link, and
 * share() sends them as one plain-text message.
 */
package com.milarix.linziculture.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享：标题、描述和链接交给系统的分享面板
 */
public class ShareUtil {
    private Activity activity;
    private String share_title;
    private String share_description;
    private String share_url;
    private String share_img;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_description(String share_description) {
        this.share_description = share_description;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, share_title);
        // Fields that were never set appear as the text "null" through string concatenation; with
        // no description, for example, the middle line reads "null".
        intent.putExtra(Intent.EXTRA_TEXT, share_title + "\n" + share_description + "\n" + share_url);
        // The title also serves as the chooser's heading.
        activity.startActivity(Intent.createChooser(intent, share_title));
    }
}
