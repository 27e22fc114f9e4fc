/*
 * Reply shared by the home page and its category pages. Six lists come back together: article
 * groups, banner items, goods, live streams, a flat article list and the home categories, each
 * with its own nested type. Apart from SubBean, all the types are plain read-only holders. SubBean
 * alone is Serializable and mutable, so it can travel in a Bundle and remember its selection.
 */
package com.milarix.linziculture.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 / 首页分类页的数据：文章分组、轮播、商品、直播、文章列表，以及首页的分类
 */
public class HomeResponse {
    /**
     * Each group carries its own article list, and its pid is the value HomePosEvent carries when
     * the group's More entry is tapped.
     */
    private List<Three_ListBean> three_list;
    private List<BannerListBean> banner_list;
    private List<GoodListBean> good_list;
    private List<Broadcast_ListBean> broadcast_list;
    /**
     * media_list holds articles with the same fields as Article_ListBean; it forms the flat
     * article list, kept apart from the grouped ones in three_list.
     */
    private List<MediaListBean> media_list;
    /**
     * type_list gives one page per category, and each category's sub list supplies the SubBean
     * items handed to that page.
     */
    private List<TypeListBean> type_list;

    public List<Three_ListBean> getThree_list() {
        return three_list;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public List<GoodListBean> getGood_list() {
        return good_list;
    }

    public List<Broadcast_ListBean> getBroadcast_list() {
        return broadcast_list;
    }

    public List<MediaListBean> getMedia_list() {
        return media_list;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    /**
     * 文章分组：pid 是分组所属分类的 id
     */
    public static class Three_ListBean {
        private String pid;
        private String type_name;
        private List<Article_ListBean> article_list;

        public String getPid() {
            return pid;
        }

        public String getType_name() {
            return type_name;
        }

        public List<Article_ListBean> getArticle_list() {
            return article_list;
        }

        /**
         * All five fields are strings, create_time included, and they are kept exactly as
         * received, with no date parsing here.
         */
        public static class Article_ListBean {
            private String id;
            private String img;
            private String title;
            private String source;
            private String create_time;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }

    /**
     * 轮播：type "1" 视频，"2" 直播(status "3" 直播中，dz 是播放地址)，"3" 新闻；type_id 是对象的 id
     */
    public static class BannerListBean {
        private String img;
        /**
         * type and status are string codes, so compare them with equals. For example, type "2"
         * with status "3" is a stream in progress whose dz is the play address, while for types
         * "1" and "3" type_id is the video or news id.
         */
        private String type;
        private String type_id;
        private String media_id;
        private String status;
        private String dz;

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getType_id() {
            return type_id;
        }

        public String getMedia_id() {
            return media_id;
        }

        public String getStatus() {
            return status;
        }

        public String getDz() {
            return dz;
        }
    }

    /**
     * A product on the home page; like every field in this class, the price stays a string as
     * received.
     */
    public static class GoodListBean {
        private String id;
        private String type;
        private String img;
        private String name;
        private String present_price;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPresent_price() {
            return present_price;
        }
    }

    /**
     * A live stream card; broadcast_id is its id, and number, like the other counts here, stays a
     * string.
     */
    public static class Broadcast_ListBean {
        private String broadcast_id;
        private String play;
        private String img;
        private String user_img;
        private String title;
        private String name;
        private String number;

        public String getBroadcast_id() {
            return broadcast_id;
        }

        public String getPlay() {
            return play;
        }

        public String getImg() {
            return img;
        }

        public String getUser_img() {
            return user_img;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }
    }

    public static class MediaListBean {
        private String id;
        private String img;
        private String title;
        private String source;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    /**
     * 首页分类(每个一页)，sub 是它的子分类
     */
    public static class TypeListBean {
        private String id;
        private String type_name;
        private List<SubBean> sub;

        public String getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        /**
         * 子分类；放进 Bundle 传给分类页，故可序列化。click 只在本地标记选中
         */
        public static class SubBean implements Serializable {
            /**
             * Every field of SubBean must itself be serializable, because the object travels in a
             * Bundle; a field of a non-serializable type would make writing it fail.
             */
            private String id;
            private String type_name;
            /**
             * click is serialized too, so a SubBean read back from a Bundle keeps its selected
             * state; it starts false for every item from the reply.
             */
            private boolean click;

            public String getId() {
                return id;
            }

            public String getType_name() {
                return type_name;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }
        }
    }
}
