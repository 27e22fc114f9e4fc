/*
 * Carries one post or article as served, with the counters and flags a detail screen may change in
 * place. Only collection, collection_count, is_zan, zan, comment_count and follow have setters, so
 * those are the fields that can be rewritten after the object is filled; everything else is
 * read-only. The counts are mixed: zan, collection_count and comment_count are ints that read 0
 * when absent, while number and share are text.
 */
package com.milarix.linziculture.bean;

/**
 * A post (media_info) or article (article_detail). upfile is a post's video, content HTML;
 * is_zan, collection and follow are "2" when done, "1" when not.
 */
public class MediaDetailBean {

    private String media_id;
    private String title;
    private String create_time;
    private String content;
    private String upfile;
    private String img;
    private String name;
    private String source;
    private String number;
    private String share;
    /**
     * setCollection changes only this flag; collection_count is a separate field and is not
     * updated with it.
     */
    private String collection;
    private int collection_count;
    /**
     * setIs_zan and setZan are independent in the same way: moving is_zan to "2" leaves zan as it
     * was, e.g. 5 stays 5 until setZan(6) is called.
     */
    private String is_zan;
    private int zan;
    private int comment_count;
    private String follow;
    private String link;
    private String link_name;
    private String address_name;
    /**
     * lat and lng are text, so they must be parsed, e.g. "30.5" to 30.5, before use as numbers,
     * and they read null when not filled.
     */
    private String lat;
    private String lng;

    public String getMedia_id() {
        return media_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getUpfile() {
        return upfile;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getNumber() {
        return number;
    }

    public String getShare() {
        return share;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getLink() {
        return link;
    }

    public String getLink_name() {
        return link_name;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
