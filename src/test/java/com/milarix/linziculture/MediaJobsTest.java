/*
 * Robolectric tests that drive the 动态 tab, the post search, the author page and the post or
 * article detail by clicks, taps and pulls, then check button labels, counters, list sizes and the
 * intents that are started. Each test either opens the home screen through dynamicTab, which can
 * log in first, or starts a screen directly with an intent built by author or detail. Rows are
 * found by the text they show through row, which scrolls each position into view, so the checks
 * depend on what is displayed and not on list positions. Every step that starts loading is
 * followed by settle, either here or inside the base-class helpers, so that results reach the
 * views before the next check.
 */
package com.milarix.linziculture;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.milarix.linziculture.Event.LoginEvent;
import com.milarix.linziculture.ui.activity.DynamicSearchActivity;
import com.milarix.linziculture.ui.activity.HomeActivity;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.ui.activity.MediaDetailActivity;
import com.milarix.linziculture.ui.activity.MediaHomeActivity;
import com.milarix.linziculture.ui.fragment.DynamicGZFragment;
import com.milarix.linziculture.ui.fragment.DynamicTJFragment;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posts and authors (JOBS.md M1-M4): the 动态 tab with its two feeds, the post search, the author page and the
 * post or article detail, against the backend stand-in. User 1 follows media 1 (林子文化), has collected post 13 and
 * likes nothing; post 11 (非遗手作) has one like, post 13 (林子文化) two likes and two comments.
 */
public class MediaJobsTest extends JobTestBase {

    @Test
    public void m1_recommendedFeedFollowLikeAndNextPage() {
        HomeActivity home = dynamicTab("1");
        RecyclerView strip = home.findViewById(R.id.rv_tj);
        RecyclerView feed = home.findViewById(R.id.rv_dynamic_tj);
        assertEquals("已关注", butGz(row(strip, "林子文化")));
        assertEquals("关注", butGz(row(strip, "非遗手作")));
        assertEquals("关注", butGz(row(feed, "今天剪了一对喜鹊")));

        // Following from the strip must also relabel the feed rows, and not only the row tapped:
        // both posts by 非遗手作 are checked afterwards.
        click(row(strip, "非遗手作").findViewById(R.id.but_gz));
        assertEquals("已关注", butGz(row(strip, "非遗手作")));
        assertEquals("已关注", butGz(row(feed, "今天剪了一对喜鹊")));
        assertEquals("已关注", butGz(row(feed, "刺绣针法小课堂")));   // every post of that author
        // Post 11 starts with one like, so a like by user 1 must show 2.
        click(row(feed, "今天剪了一对喜鹊").findViewById(R.id.ll_zan));
        assertEquals("2", zan(row(feed, "今天剪了一对喜鹊")));

        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(fragment(home, DynamicTJFragment.class));
        // dropNextRequest records the page sent with each load-more and loses the first one. The
        // pull-up then has to send page "2" again, which gives the list ["2", "2"] and not ["2",
        // "3"].
        scrollToEnd(feed);
        pullUp((View) feed.getParent());
        assertEquals(Arrays.asList("2", "2"), pages);
        // An exact count, so a page added twice after the retry would fail here.
        assertEquals(1 + 22, feed.getAdapter().getItemCount());
        // row throws when no row shows the text, so this call alone proves that a post from the
        // second page arrived.
        row(feed, "西湖醋鱼该不该吃");

        // the backend holds both: the author page and the post read them back
        click(row(strip, "非遗手作").findViewById(R.id.iv_gz_head));
        MediaHomeActivity author = next(home, MediaHomeActivity.class);
        // The screen text is passed as the failure message. Fans 3 and 已关注 show that the follow
        // made in the strip was stored.
        assertTrue(screen(author), screen(author).contains("非遗手作|粉丝：3|共6篇动态|已关注"));
        click(row(feed, "今天剪了一对喜鹊"));
        MediaDetailActivity post = next(home, MediaDetailActivity.class);
        assertEquals("2", text(post, R.id.tv_dz_num));
    }

    @Test
    public void m1_followedFeedNeedsLoginThenUnfollowAndLike() {
        // A null uid skips loginAs, so the feed opens logged out.
        HomeActivity home = dynamicTab(null);
        tap(home.getWindow().getDecorView(), "关注");
        tap(home.getWindow().getDecorView(), "您还未登录，点击登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        loginAs("2");   // follows 林子文化 (5 posts) and 非遗手作 (6 posts)
        // The login is announced the way the app does it, and settle lets the followed feed
        // reload.
        EventBus.getDefault().post(new LoginEvent(""));
        settle();
        RecyclerView gz = home.findViewById(R.id.rv_dynamic_gz);
        // User 2 follows two authors: 5 + 6 = 11 posts.
        assertEquals(11, gz.getAdapter().getItemCount());
        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(fragment(home, DynamicGZFragment.class));
        scrollToEnd(gz);
        pullUp((View) gz.getParent());
        assertEquals(Arrays.asList("2", "2"), pages);
        assertEquals("已关注", butGz(row(gz, "周末去看非遗市集")));

        // That post is by 林子文化, so unfollowing it removes its 5 posts and leaves the 6 by 非遗手作.
        click(row(gz, "周末去看非遗市集").findViewById(R.id.but_gz));
        assertEquals(6, gz.getAdapter().getItemCount());
        // Liking an already-liked post toggles the like off: 1 becomes 0.
        click(row(gz, "今天剪了一对喜鹊").findViewById(R.id.ll_zan));   // user 2 liked it already
        assertEquals("0", zan(row(gz, "今天剪了一对喜鹊")));

        ((SmartRefreshLayout) gz.getParent()).autoRefresh();
        settle();
        assertEquals(6, gz.getAdapter().getItemCount());
        assertEquals("0", zan(row(gz, "今天剪了一对喜鹊")));
    }

    /** A like made on the detail or the author page shows in both feeds (the events carry the post id). */
    @Test
    public void m1_likesFromDetailAndAuthorPageReachTheFeeds() {
        HomeActivity home = dynamicTab("1");
        RecyclerView feed = home.findViewById(R.id.rv_dynamic_tj);
        RecyclerView gz = home.findViewById(R.id.rv_dynamic_gz);
        click(row(feed, "周末去看非遗市集"));
        MediaDetailActivity post = next(home, MediaDetailActivity.class);
        // Post 13 has two likes, so one more like makes 3. The feed rows must show 3 too, without
        // a reload.
        click(post, R.id.rl_dz);
        assertEquals("3", text(post, R.id.tv_dz_num));
        assertEquals("3", zan(row(feed, "周末去看非遗市集")));
        assertEquals("3", zan(row(gz, "周末去看非遗市集")));
        // The feed still shows the view count it loaded with.
        assertEquals("121", ((TextView) row(feed, "周末去看非遗市集").findViewById(R.id.tv_dt_look_num)).getText().toString());

        click(row(feed, "今天剪了一对喜鹊").findViewById(R.id.iv_dt_head));
        MediaHomeActivity author = next(home, MediaHomeActivity.class);
        // A like made on the author page's own list must reach the home feed row of the same post:
        // 1 + 1 = 2.
        click(row(author.findViewById(R.id.rv_dt), "今天剪了一对喜鹊").findViewById(R.id.ll_zan));
        assertEquals("2", zan(row(author.findViewById(R.id.rv_dt), "今天剪了一对喜鹊")));
        assertEquals("2", zan(row(feed, "今天剪了一对喜鹊")));
    }

    @Test
    public void m2_searchPostsAndAuthors() {
        HomeActivity home = dynamicTab("1");
        tap(home.getWindow().getDecorView(), "搜索");
        DynamicSearchActivity search = next(home, DynamicSearchActivity.class);
        RecyclerView authors = search.findViewById(R.id.rv_zz);
        RecyclerView posts = search.findViewById(R.id.rv_wz);
        // An empty word still searches and lists all 4 authors and the first 20 posts. Scrolling
        // to the end loads the remaining 2.
        search(search, "");
        assertEquals(4, authors.getAdapter().getItemCount());
        assertEquals(20, posts.getAdapter().getItemCount());
        scrollToEnd(posts);
        assertEquals(22, posts.getAdapter().getItemCount());

        // "非遗" matches one author name and two post titles.
        search(search, "非遗");
        assertEquals(1, authors.getAdapter().getItemCount());
        assertEquals("关注", butGz(row(authors, "非遗手作")));
        assertEquals(2, posts.getAdapter().getItemCount());   // 周末去看非遗市集, 非遗传承人访谈预告 (both 林子文化)
        click(row(authors, "非遗手作").findViewById(R.id.but_gz));
        assertEquals("已关注", butGz(row(authors, "非遗手作")));
        click(row(posts, "周末去看非遗市集").findViewById(R.id.ll_zan));
        assertEquals("3", zan(row(posts, "周末去看非遗市集")));
        // Unfollowing from a post row unfollows its author 林子文化, whom user 1 follows. Both of that
        // author's posts must then read 关注.
        click(row(posts, "周末去看非遗市集").findViewById(R.id.but_gz));
        assertEquals("关注", butGz(row(posts, "周末去看非遗市集")));
        assertEquals("关注", butGz(row(posts, "非遗传承人访谈预告")));

        // Searching again reloads every row from the backend, so the labels and likes checked
        // below are stored values, not local state.
        search(search, "非遗");   // read back from the backend
        assertEquals("已关注", butGz(row(authors, "非遗手作")));
        assertEquals("关注", butGz(row(posts, "非遗传承人访谈预告")));
        assertEquals("3", zan(row(posts, "周末去看非遗市集")));
        click(row(authors, "非遗手作"));
        assertTrue(screen(next(search, MediaHomeActivity.class)).startsWith("非遗手作|非遗手作|粉丝：3"));
        click(row(posts, "周末去看非遗市集"));
        assertEquals("周末去看非遗市集", text(next(search, MediaDetailActivity.class), R.id.tv_wz_title));

        // With no match the author list empties and the empty-state text is shown.
        search(search, "没有这个词");
        assertEquals(0, authors.getAdapter().getItemCount());
        assertTrue(screen(search).contains("暂无数据，点击刷新"));
    }

    @Test
    public void m3_authorPageFollowAndPosts() {
        loginAs("1");
        // User 1 does not follow media 2 yet, so the page opens with 2 fans and 关注.
        MediaHomeActivity author = start(MediaHomeActivity.class, author("2", "非遗手作"));
        assertTrue(screen(author), screen(author).startsWith("非遗手作|非遗手作|粉丝：2|共6篇动态|关注"));
        RecyclerView list = author.findViewById(R.id.rv_dt);
        // One item more than the 6 posts; the header row found later by "共6篇动态" is in this list.
        assertEquals(1 + 6, list.getAdapter().getItemCount());
        click(author, R.id.but_gz);
        assertEquals("已关注", text(author, R.id.but_gz));

        click(row(list, "刺绣针法小课堂"));
        MediaDetailActivity post = next(author, MediaDetailActivity.class);
        assertEquals("已关注", text(post, R.id.but_gz));
        click(post, R.id.but_gz);   // the detail knows its author: the follow goes out with the media id
        // No toast means the unfollow went through without an error message.
        assertNull(toast());
        assertEquals("关注", text(post, R.id.but_gz));
        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(author);
        scrollToEnd(list);
        pullUp(author.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);
        // The unfollow made on the detail must also relabel the header row of the author page.
        assertEquals("关注", butGz(row(list, "共6篇动态")));   // the header follows suit

        // Recreating reloads the page. 粉丝：2 shows that the follow and the unfollow both reached
        // the backend.
        author.recreate();
        settle();
        assertTrue(screen(author), screen(author).contains("粉丝：2|共6篇动态|关注"));
    }

    @Test
    public void m3_followAndLikeNeedLogin() {
        // No loginAs here, so every action below must send the user to LoginActivity instead of
        // acting.
        MediaHomeActivity author = start(MediaHomeActivity.class, author("3", "城市漫游"));
        click(author, R.id.but_gz);
        assertEquals(LoginActivity.class.getName(), shadowOf(author).getNextStartedActivity().getComponent().getClassName());
        click(row(author.findViewById(R.id.rv_dt), "断桥残雪其实不常见").findViewById(R.id.ll_zan));
        assertEquals(LoginActivity.class.getName(), shadowOf(author).getNextStartedActivity().getComponent().getClassName());

        MediaDetailActivity post = start(MediaDetailActivity.class, detail("14", "3", "1"));
        // Follow, like, collect and comment on the detail each start the login screen.
        for (int id : new int[]{R.id.but_gz, R.id.rl_dz, R.id.rl_sc, R.id.rl_pl}) {
            click(post, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        }
        // The like count of post 14 stays 0, so the like was not sent while logged out.
        assertEquals("0", text(post, R.id.tv_dz_num));
    }

    @Test
    public void m4_postDetailLikeCollectShare() {
        loginAs("1");
        MediaDetailActivity post = start(MediaDetailActivity.class, detail("13", "1", "1"));
        // screen joins the visible texts with "|". User 1 follows 林子文化 and has collected post 13,
        // which has 121 views, 2 likes and 2 comments.
        assertEquals("动态详情|周末去看非遗市集|林子文化|已关注|2024-05-31 18:00|浏览 |121|分享 |0|1|2|评论 |2", screen(post));
        assertTrue(web(post).contains("<h3>周末去看非遗市集</h3><p>地点在河坊街</p>"));
        assertEquals(View.GONE, post.findViewById(R.id.video_player).getVisibility());

        click(post, R.id.rl_dz);
        // Collecting is a toggle, so the collect count drops from 1 to 0 while the like count
        // rises to 3.
        click(post, R.id.rl_sc);   // collected already: this removes it
        assertEquals("3", text(post, R.id.tv_dz_num));
        assertEquals("0", text(post, R.id.tv_sc_num));
        // Sharing opens a chooser that wraps a text intent. The text starts with the title and a
        // newline and ends with the share path built from id 13 and type 1.
        click(post, R.id.rl_share);
        Intent chooser = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("周末去看非遗市集\n") && shared.endsWith("index.php?s=/Home/App/share/id/13/type/1"));

        // A second opening shows 122 views, along with the stored like and collect counts.
        MediaDetailActivity again = start(MediaDetailActivity.class, detail("13", "1", "1"));
        assertEquals("122|分享 |0|0|3|评论 |2", screen(again).substring(screen(again).indexOf("122")));
    }

    @Test
    public void m4_videoPostAndArticleWithLink() {
        // Post 12 is a video post, so the player is shown. Post 13 above hid it.
        MediaDetailActivity video = start(MediaDetailActivity.class, detail("12", "2", "1"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_player).getVisibility());

        MediaDetailActivity article = start(MediaDetailActivity.class, detail("2", "2", "2"));
        // The link and its label only appear after the page has loaded, so pageFinished comes
        // before the check.
        pageFinished(article);
        assertEquals("文章详情|剪纸进校园：孩子们的第一幅窗花|2024-05-19 09:00|来源：非遗手作|链接：|课堂相册|浏览 |211|分享 |5|0|0",
                screen(article));
        // The link opens as an ACTION_VIEW intent with the article's link address.
        click(article, R.id.ll_link);
        Intent open = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith("/img/class.png"));

        // Article 3 has no link: the label reads 暂无, a tap only toasts, and nothing is started.
        MediaDetailActivity plain = start(MediaDetailActivity.class, detail("3", "2", "2"));
        pageFinished(plain);
        assertEquals("暂无", text(plain, R.id.tv_wl));
        click(plain, R.id.ll_link);
        assertEquals("暂无链接", toast());
        assertNull(shadowOf(plain).getNextStartedActivity());
    }

    @Test
    public void m4_navigateWithAMapApp() {
        MediaDetailActivity post = start(MediaDetailActivity.class, detail("13", "1", "1"));
        // The address row stays hidden until the page reports that it has loaded.
        assertEquals(View.GONE, post.findViewById(R.id.ll_address).getVisibility());
        pageFinished(post);
        assertEquals("河坊街", text(post, R.id.tv_address));
        click(post, R.id.ll_address);
        View sheet = dialog().getWindow().getDecorView();
        // With neither map app installed, each choice only toasts and starts nothing.
        tap(sheet, "高德地图");
        assertEquals("高德地图未安装", toast());
        tap(sheet, "百度地图");
        assertEquals("百度地图未安装", toast());
        assertNull(shadowOf(post).getNextStartedActivity());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Once the AMap package is installed, the same choice starts a route intent for that
        // package. The intent carries the destination latitude, longitude and name.
        shadowOf(post.getPackageManager()).installPackage(amap);
        tap(sheet, "高德地图");
        Intent route = shadowOf(post).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        assertTrue(route.getDataString(), route.getDataString().startsWith("androidamap://route?")
                && route.getDataString().contains("&dlat=30.2425&dlon=120.1692&dname=河坊街"));
    }

    @Test
    public void m4_commentsAndCommenting() {
        loginAs("1");
        MediaDetailActivity post = start(MediaDetailActivity.class, detail("13", "1", "1"));
        click(post, R.id.rl_pl);
        View sheet = dialog().getWindow().getDecorView();
        assertTrue(screen(post), texts(sheet).containsAll(Arrays.asList("我也在市集摆摊", "周末一定去！")));
        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(post);
        // The first pull-up loses page 2 and the second one asks for page 2 again.
        pullUp(sheet.findViewById(R.id.smartrefreshlayout));
        pullUp(sheet.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);

        tap(sheet, "写评论...");
        EditText input = dialog().findViewById(R.id.et_input);
        input.setText("   ");
        // Text of spaces counts as blank, so the comment count stays at 2.
        click(dialog().findViewById(R.id.but_send));   // blank: nothing is sent
        assertEquals("2", text(post, R.id.tv_pl_num));
        input.setText("好热闹");
        // A real comment closes the input dialog and raises both the counter and the list to 3.
        // The new row carries user 1's name.
        click(dialog().findViewById(R.id.but_send));
        assertFalse(dialog().isShowing());
        assertEquals("3", text(post, R.id.tv_pl_num));
        RecyclerView comments = sheet.findViewById(R.id.rv_pl);
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("林小溪", ((TextView) row(comments, "好热闹").findViewById(R.id.tv_pl_name)).getText().toString());

        tap(sheet, "写评论...");
        // The input opens empty again after a sent comment.
        assertEquals("", ((EditText) dialog().findViewById(R.id.et_input)).getText().toString());
    }

    // ---- helpers

    private HomeActivity dynamicTab(String uid) {
        // Stored before the home screen starts, so its start sees the value.
        PreferenceHelper.putString("isFirst", "1");
        if (uid != null) {
            loginAs(uid);
        }
        // Empties the queue of started activities so that later checks only see activities started
        // by the test.
        HomeActivity home = start(HomeActivity.class);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request made on start
        }
        // Switches to the 动态 tab, whose two feeds the tests read.
        tap(home.getWindow().getDecorView(), "动态");
        return home;
    }

    private void search(DynamicSearchActivity activity, String word) {
        EditText box = activity.findViewById(R.id.cet_content);
        box.setText(word);
        // Dispatches the search key as the keyboard would. Any word, even an empty one, starts a
        // search, and settle waits for both lists.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static Intent author(String id, String title) {
        // The author screen reads the media id and the title as string extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaHomeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        return intent;
    }

    private static Intent detail(String id, String mediaId, String type) {
        // The detail reads the post id, its media id and its type as string extras; type "1" is a
        // post and "2" an article in these tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("media_id", mediaId);
        intent.putExtra("type", type);
        return intent;
    }

    /** The page view that the detail put into rl_web (the X5 stand-in holds a platform WebView). */
    private static WebView webView(Activity detail) {
        // Expects rl_web's first child to be a view group whose first child is the WebView; any
        // other layout fails the casts.
        ViewGroup x5 = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.rl_web)).getChildAt(0);
        return (WebView) x5.getChildAt(0);
    }

    private static String web(Activity detail) {
        // Only HTML given through loadDataWithBaseURL is seen here; a page loaded by URL is not.
        return shadowOf(webView(detail)).getLastLoadDataWithBaseURL().data;
    }

    /** The page has loaded: the web view tells its client, as a real one does once the HTML is laid out. */
    private void pageFinished(Activity detail) {
        WebView view = webView(detail);
        // Called with a null URL, as only the call itself matters to the client.
        shadowOf(view).getWebViewClient().onPageFinished(view, null);
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String butGz(View row) {
        return ((TextView) row.findViewById(R.id.but_gz)).getText().toString();
    }

    private static String zan(View row) {
        return ((TextView) row.findViewById(R.id.tv_zan)).getText().toString();
    }

    /** Clicks the clickable view that holds the given text. */
    private void tap(View root, String text) {
        // The text must be on screen and some ancestor clickable, or the walk throws. The nearest
        // clickable ancestor gets the click, since labels themselves often take no clicks.
        View view = withText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The row of the list that shows the given text, scrolled into view. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // After each scroll the list is measured and laid out at its current size, so the
            // holder for that position is bound without waiting for a frame. Positions not laid
            // out give a null holder and are passed over.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The first position whose views show the text wins, even when later rows show it as
            // well.
            if (holder != null && withText(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        // A missing row fails the test with the text it looked for.
        throw new AssertionError("no row shows " + text);
    }

    /** Scrolls the list to its end, as a user does to load the next page. */
    private void scrollToEnd(RecyclerView list) {
        // At most 30 steps of 2000 pixels. The loop stops as soon as the list can no longer scroll
        // down, and settle then lets any page load it started finish.
        for (int i = 0; i < 30 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, 2000);
        }
        settle();
    }
}
