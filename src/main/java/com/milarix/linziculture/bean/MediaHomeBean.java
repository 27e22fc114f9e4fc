/*
 * Holds a media account's page as two parts: info for the account header and article for a page of
 * its posts. Both are plain references, and article reads null rather than empty when not filled.
 * Only follow on the account and number, zan and is_zan on each post have setters, so those are
 * the values that can change after loading.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * A media account's page (media_index): the account and a page of its posts.
 */
public class MediaHomeBean {

    private InfoBean info;
    private List<ArticleBean> article;

    public InfoBean getInfo() {
        return info;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    /**
     * The account: count is its fans, d_count its posts, follow "2" means followed.
     */
    public static class InfoBean {

        private String img;
        private String name;
        /**
         * count and d_count are text, not numbers; showing them needs no parsing, but adding to
         * them does.
         */
        private String count;
        private String d_count;
        private String follow;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getD_count() {
            return d_count;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }
    }

    /**
     * A post of the account.
     */
    public static class ArticleBean {

        private String id;
        private String img;
        private String create_time;
        private String title;
        private String brief;
        /**
         * number is text and has a setter, so a changed value is written back as a string, e.g.
         * "12" becomes "13".
         */
        private String number;
        private int zan;
        private String is_zan;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }
    }
}
