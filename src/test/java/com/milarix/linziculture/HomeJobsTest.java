/*
 * Tests the app's start, the bottom-tab shell, the home feed, category pages and search by driving
 * screens under Robolectric. Start tests leave the agreement unaccepted; the others use
 * startHome(), which stores it as accepted, or start a screen directly with an Intent carrying its
 * extras. Changes made outside the app, such as a live ending, go straight to the backend through
 * post(). The test then re-enters a tab or refreshes to check that the screen reloads. The shared
 * moves (tabs, rows, process exit) live in AppTestBase at the end of the file.
 */
package com.milarix.linziculture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.Gson;
import com.milarix.linziculture.ui.activity.GoodsDetailActivity;
import com.milarix.linziculture.ui.activity.HomeActivity;
import com.milarix.linziculture.ui.activity.HomeSearchActivity;
import com.milarix.linziculture.ui.activity.HomeSearchNextActivity;
import com.milarix.linziculture.ui.activity.LiveListActivity;
import com.milarix.linziculture.ui.activity.LivePlayActivity;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.ui.activity.MediaDetailActivity;
import com.milarix.linziculture.ui.activity.MediaHomeActivity;
import com.milarix.linziculture.ui.activity.ShopDetailActivity;
import com.milarix.linziculture.ui.activity.TrainListActivity;
import com.milarix.linziculture.ui.fragment.HomeFragment;
import com.milarix.linziculture.ui.fragment.HomeIndexFragment;
import com.milarix.linziculture.ui.fragment.HomeNextFragment;
import com.milarix.linziculture.ui.fragment.MyFragment;
import com.milarix.linziculture.ui.fragment.SearchArticleFragment;
import com.milarix.linziculture.ui.fragment.SearchAuthorFragment;
import com.milarix.linziculture.ui.fragment.SearchGoodsFragment;
import com.milarix.linziculture.ui.fragment.SearchShopsFragment;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, shell, home feed, category pages and search (S1-S2, H1-H5). */
public class HomeJobsTest extends AppTestBase {

    /** A later start: the agreement was confirmed once. */
    private HomeActivity startHome() {
        // isFirst set to "1" marks the agreement as confirmed, so no dialog covers the home
        // screen.
        PreferenceHelper.putString("isFirst", "1");
        return start(HomeActivity.class);
    }

    // ---- S1, S2

    @Test
    public void s1_firstStartShowsAgreementAndConfirmAsksPermissions() {
        // Nothing is stored yet, so the agreement dialog shows over the shell.
        HomeActivity home = start(HomeActivity.class);
        assertTrue(screen(home).endsWith("首页|商城|动态|我的"));
        assertTrue(dialog().isShowing());
        WebView agreement = dialog().findViewById(R.id.web_content);
        assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("欢迎使用林子文化"));

        // Agreeing closes the dialog, stores isFirst and requests permissions, CAMERA among them.
        click(withText(dialog().getWindow().getDecorView(), "同意"));
        assertFalse(dialog().isShowing());
        assertEquals("1", PreferenceHelper.getString("isFirst", ""));
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));

        // the next start shows no agreement
        start(HomeActivity.class);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void s1_cancellingTheAgreementLeavesTheApp() {
        HomeActivity home = start(HomeActivity.class);
        // Refusing the agreement calls System.exit, which exits() intercepts. isFirst stays empty,
        // so the next start asks again.
        assertTrue(exits(() -> withText(dialog().getWindow().getDecorView(), "不同意").performClick()));
        assertTrue(home.isFinishing());
        assertEquals("", PreferenceHelper.getString("isFirst", ""));
    }

    @Test
    public void s2_myTabNeedsLoginAndEnteringTabsRefreshes() throws IOException {
        HomeActivity home = startHome();
        BottomNavigationBar bar = home.findViewById(R.id.bottom_navigation_bar);
        click(tab(home, "我的"));
        // Without a user, 我的 opens login, and the bar stays on position 0 with the home fragment
        // showing.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, bar.getCurrentSelectedPosition());
        assertTrue(fragment(home, HomeFragment.class).isVisible());
        assertFalse(fragment(home, MyFragment.class).isVisible());

        // logged in meanwhile: entering 我的 loads the profile
        loginAs("1");
        click(tab(home, "我的"));
        // After login the same tab click selects position 3 and loads the user's profile.
        assertEquals(3, bar.getCurrentSelectedPosition());
        assertTrue(texts(fragment(home, MyFragment.class).getView()).contains("林小溪"));

        // live 1 ends; entering 首页 again reloads the feed
        View feed = fragment(home, HomeIndexFragment.class).getView();
        assertTrue(texts(feed).contains("文创新品直播"));
        // Anchor "2" ends live 1 on the backend. Re-entering 首页 must drop that live and show the
        // remaining one.
        post("end_show", "uid=2&broadcast_id=1");
        click(tab(home, "首页"));
        assertFalse(texts(feed).contains("文创新品直播"));
        assertTrue(texts(feed).contains("周师傅现场剪纸"));

        // recreated (e.g. turned) on 我的: the bar still shows 我的, and 首页 brings the home page back
        ActivityController<HomeActivity> turned = Robolectric.buildActivity(HomeActivity.class).setup();
        click(tab(turned.get(), "我的"));
        turned.recreate();
        settle();
        assertEquals(3, ((BottomNavigationBar) turned.get().findViewById(R.id.bottom_navigation_bar)).getCurrentSelectedPosition());
        click(tab(turned.get(), "首页"));
        assertFalse(fragment(turned.get(), HomeFragment.class).isHidden());
        // Destroying this extra activity keeps it from outliving the test.
        turned.destroy();
    }

    @Test
    public void s2_backTwiceExits() {
        HomeActivity home = startHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press shows a toast and does not exit. The second press calls System.exit
        // and finishes the activity.
        assertFalse(exits(() -> home.dispatchKeyEvent(back)));
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
        assertTrue(exits(() -> home.dispatchKeyEvent(back)));
        assertTrue(home.isFinishing());
    }

    // ---- H1, H2

    @Test
    public void h1_homeFeedCardsOpenTheirScreens() {
        HomeActivity home = startHome();
        View feed = fragment(home, HomeIndexFragment.class).getView();
        List<String> shown = texts(feed);
        assertTrue(shown.containsAll(Arrays.asList("非遗", "文旅", "资讯", "一把剪刀剪出的年味", "西湖十景书签", "￥39.00",
                "文创新品直播", "陈主播", "周师傅现场剪纸")));

        RecyclerView news = feed.findViewById(R.id.rv_news);
        click(row(news, 0).findViewById(R.id.ll_news01));
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1", article.getStringExtra("id"));
        assertEquals("2", article.getStringExtra("type"));
        // Each news group holds a nested list. Its first row opens article "4".
        click(row(row(news, 0).findViewById(R.id.rv_news), 0));
        assertEquals("4", shadowOf(home).getNextStartedActivity().getStringExtra("id"));

        // Goods row 1 opens goods "2".
        click(row(feed.findViewById(R.id.rv_goods), 1));
        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2", goods.getStringExtra("goodsId"));

        // the banner: news 8, post 13 (a video of author 1), live 1 on air
        List<String> opened = new ArrayList<>();
        // Every page the pager holds is clicked, and each started intent is reduced to one line:
        // the short class name, then id, or broadcast_id when there is no id extra, then type,
        // media_id and playUrl.
        for (View page : bannerPages(feed)) {
            click(page);
            Intent intent = shadowOf(home).getNextStartedActivity();
            // replaceAll strips everything up to the last dot, leaving the bare class name.
            // getString with a default falls back to broadcast_id when no id extra exists.
            opened.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + " "
                    + intent.getExtras().getString("id", intent.getStringExtra("broadcast_id")) + " " + intent.getStringExtra("type")
                    + " " + intent.getStringExtra("media_id") + " " + intent.getStringExtra("playUrl"));
        }
        // containsAll ignores order and repeats, since the pager may hold the same item on more
        // than one page.
        assertTrue(opened.toString(), opened.containsAll(Arrays.asList("MediaDetailActivity 8 2 null null",
                "MediaDetailActivity 13 1 1 null", "LivePlayActivity 1 null null " + backend.baseUrl() + "live/1.flv")));

        click(feed.findViewById(R.id.tv_more_live));
        assertEquals(LiveListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // 更多 of 文旅 turns the home tab to the 文旅 page
        ViewPager pages = fragment(home, HomeFragment.class).getView().findViewById(R.id.viewpage);
        // 更多 on the second news group turns the home tab's pager to page 2.
        click(row(news, 1).findViewById(R.id.tv_more));
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void h1_liveCardAndTrainingNeedLogin() {
        HomeActivity home = startHome();
        View feed = fragment(home, HomeIndexFragment.class).getView();
        // The live card and the training entry both need a user and open login without one.
        click(row(feed.findViewById(R.id.rv_live), 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(feed.findViewById(R.id.iv_pxbm));
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        loginAs("1");
        // Logged in, live row 1 opens the player for broadcast "2".
        click(row(feed.findViewById(R.id.rv_live), 1));
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("2", live.getStringExtra("broadcast_id"));
        click(feed.findViewById(R.id.iv_pxbm));
        assertEquals(TrainListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h1_loadMoreAndAnEndedLiveBanner() throws IOException {
        HomeActivity home = startHome();
        View feed = fragment(home, HomeIndexFragment.class).getView();
        SmartRefreshLayout refresh = feed.findViewById(R.id.smartrefreshlayout);
        RecyclerView news = feed.findViewById(R.id.rv_news);
        // Scrolling the scroll view to its end starts a load-more. The state is Loading until
        // settle() lets the request finish, after which 3 news groups are shown.
        feed.findViewById(R.id.nsv).scrollTo(0, 100000);
        assertEquals(RefreshState.Loading, refresh.getState());
        settle();
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(3, news.getAdapter().getItemCount());

        // live 1 ends: after a refresh its banner says the live has not started
        post("end_show", "uid=2&broadcast_id=1");
        // After the refresh, live 1 is no longer on air. Clicking its banner page shows a toast
        // instead of opening the player.
        refresh.autoRefresh();
        settle();
        for (View page : bannerPages(feed)) {
            click(page);
        }
        assertEquals("直播暂未开启", toast());
    }

    @Test
    public void h2_categoryPageGridAndPopupFilter() {
        HomeActivity home = startHome();
        // The first category page found is category "1".
        HomeNextFragment heritage = fragment(home, HomeNextFragment.class);
        assertEquals("1", heritage.getArguments().getString("id"));
        View page = heritage.getView();
        assertTrue(texts(page).containsAll(Arrays.asList("剪纸", "刺绣", "陶瓷", "一把剪刀剪出的年味", "杭绣：针尖上的西湖", "龙泉青瓷的窑火")));

        // Picking 刺绣 filters the list to that tag and hides the grouped list rv_news_02.
        click(withText(page.findViewById(R.id.dynamicsoreview), "刺绣"));
        List<String> shown = texts(page.findViewById(R.id.rv_news));
        assertTrue(shown.contains("杭绣：针尖上的西湖"));
        assertFalse(shown.contains("龙泉青瓷的窑火"));
        assertEquals(View.GONE, page.findViewById(R.id.rv_news_02).getVisibility());
        // a load-more lost on the network is asked again for the same page
        List<String> pages = dropNextRequest(heritage);
        pullUp(page.findViewById(R.id.smartrefreshlayout));
        pullUp(page.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);

        // the popup: 剪纸 picked lists its two articles; picked again (cleared) goes back to the groups
        click(page.findViewById(R.id.ll_cl));
        // The filter popup is read from the application's latest popup window.
        click(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "剪纸"));
        RecyclerView list = page.findViewById(R.id.rv_news);
        // Picking 剪纸 lists its two articles, and row 1 opens article "2".
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 1));
        assertEquals("2", shadowOf(home).getNextStartedActivity().getStringExtra("id"));

        click(page.findViewById(R.id.ll_cl));
        // Picking the same tag again clears the filter, and the grouped list returns.
        click(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "剪纸"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rv_news_02).getVisibility());
        assertTrue(texts(page.findViewById(R.id.rv_news_02)).contains("龙泉青瓷的窑火"));

        // a tag picked while the page refreshes is ignored, as on the grid: a later refresh keeps the groups
        SmartRefreshLayout refresh = page.findViewById(R.id.smartrefreshlayout);
        // The popup is opened, a refresh starts, and the tag is picked while that refresh runs.
        // After two refreshes the groups are still shown, so the pick was ignored.
        click(page.findViewById(R.id.ll_cl));
        refresh.autoRefresh();
        withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "剪纸").performClick();
        settle();
        refresh.autoRefresh();
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rv_news_02).getVisibility());
    }

    // ---- H3, H4, H5

    @Test
    public void h3_searchLandingHistoryAndHotTerms() {
        HomeActivity home = startHome();
        click(fragment(home, HomeFragment.class).getView().findViewById(R.id.ll_search));
        HomeSearchActivity landing = next(home, HomeSearchActivity.class);
        assertTrue(texts(landing.findViewById(R.id.flowlayout_hot)).containsAll(Arrays.asList("剪纸", "青瓷", "龙井", "门票")));
        // On a first search there is no history yet.
        assertTrue(texts(landing.findViewById(R.id.flowlayout_history)).isEmpty());

        // A hot term opens the results with that term.
        click(withText(landing.findViewById(R.id.flowlayout_hot), "剪纸"));
        HomeSearchNextActivity results = next(landing, HomeSearchNextActivity.class);
        assertTrue(texts(fragment(results, SearchGoodsFragment.class).getView()).contains("喜鹊登梅剪纸"));
        search(results, "青瓷");
        search(results, "龙井");

        // the history is kept: a new landing lists it, newest first, and a tap searches it
        landing = start(HomeSearchActivity.class);
        View history = landing.findViewById(R.id.flowlayout_history);
        assertEquals(Arrays.asList("龙井", "青瓷"), texts(history));
        click(withText(history, "青瓷"));
        // Tapping a history term starts the results screen with it as the name extra.
        assertEquals("青瓷", shadowOf(landing).getNextStartedActivity().getStringExtra("name"));

        // clearing asks first
        click(landing.findViewById(R.id.tv_cl_his));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定删除历史记录"));
        click(withText(dialog().getWindow().getDecorView(), "取消"));
        assertEquals(2, texts(history).size());
        click(landing.findViewById(R.id.tv_cl_his));
        click(withText(dialog().getWindow().getDecorView(), "确定"));
        assertTrue(texts(history).isEmpty());
        // Clearing stores an empty value under userSearch.
        assertEquals("", PreferenceHelper.getString("userSearch", ""));
    }

    @Test
    public void h3_historyKeepsFifteenNewestTermsWithoutRepeats() {
        List<String> terms = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            terms.add("词" + i);
        }
        // Seeds a full history of 15 terms, 词1 to 词15, as the JSON list the app stores.
        PreferenceHelper.putString("userSearch", new Gson().toJson(terms));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchNextActivity.class).putExtra("name", "");
        HomeSearchNextActivity results = start(HomeSearchNextActivity.class, intent);
        search(results, "词3");
        // Searching a term already present leaves the list unchanged; it is not moved to the
        // front.
        assertEquals(new Gson().toJson(terms), PreferenceHelper.getString("userSearch", ""));
        search(results, "龙井");
        // A new term goes to the front and the oldest, 词15 at index 14, is dropped, which keeps
        // the count at 15.
        terms.remove(14);
        terms.add(0, "龙井");
        assertEquals(new Gson().toJson(terms), PreferenceHelper.getString("userSearch", ""));
    }

    @Test
    public void h4_searchResultsInFourTabsFollowANewSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchNextActivity.class).putExtra("name", "剪纸");
        HomeSearchNextActivity results = start(HomeSearchNextActivity.class, intent);
        // The results screen has four tabs, each backed by its own fragment, and a new search
        // refreshes all of them.
        assertTrue(screen(results).contains("商品|店铺|文章|作者"));
        View goods = fragment(results, SearchGoodsFragment.class).getView();
        View shops = fragment(results, SearchShopsFragment.class).getView();
        View articles = fragment(results, SearchArticleFragment.class).getView();
        View authors = fragment(results, SearchAuthorFragment.class).getView();
        assertTrue(texts(goods).containsAll(Arrays.asList("喜鹊登梅剪纸", "十二生肖剪纸册")));
        assertTrue(texts(articles).contains("剪纸进校园：孩子们的第一幅窗花"));
        // No shop matches 剪纸, so no 进店 button is shown.
        assertFalse(texts(shops).contains("进店"));

        search(results, "文");
        assertTrue(texts(goods).containsAll(Arrays.asList("端午文创礼盒", "中秋文创礼盒")));
        assertFalse(texts(goods).contains("喜鹊登梅剪纸"));
        assertTrue(texts(shops).containsAll(Arrays.asList("林子文创旗舰店", "西湖文旅票务")));
        assertTrue(texts(articles).containsAll(Arrays.asList("文化惠民季开幕", "文创产品如何讲好故事")));
        assertTrue(texts(authors).containsAll(Arrays.asList("林子文化", "粉丝：2")));
        // History now holds only "文". The term that came in with the intent was not recorded.
        assertEquals("[\"文\"]", PreferenceHelper.getString("userSearch", ""));
        // A load-more lost on the network is asked again for the same page, in the goods, shops and posts tabs.
        for (Class<? extends Fragment> tab : Arrays.asList(SearchGoodsFragment.class, SearchShopsFragment.class, SearchArticleFragment.class)) {
            List<String> pages = dropNextRequest(fragment(results, tab));
            pullUp(fragment(results, tab).getView().findViewById(R.id.smartrefreshlayout));
            pullUp(fragment(results, tab).getView().findViewById(R.id.smartrefreshlayout));
            assertEquals(tab.getSimpleName(), Arrays.asList("2", "2"), pages);
        }

        // each row opens its screen
        click(row(goods.findViewById(R.id.rv_search_list), 0));
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        // Shop row 1's button opens shop "4".
        click(row(shops.findViewById(R.id.rv_search_list), 1).findViewById(R.id.but_go_shop));
        Intent shop = shadowOf(results).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("4", shop.getStringExtra("shopId"));
        click(row(articles.findViewById(R.id.rv_search_list), 0));
        assertEquals(MediaDetailActivity.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void h5_followAnAuthorAndOtherScreensFollowSuit() {
        loginAs("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchNextActivity.class).putExtra("name", "");
        HomeSearchNextActivity results = start(HomeSearchNextActivity.class, intent);
        // An empty term lists all 4 authors. User 1 already follows the first one.
        search(results, "");
        RecyclerView authors = fragment(results, SearchAuthorFragment.class).getView().findViewById(R.id.rv_search_list);
        assertEquals(4, authors.getAdapter().getItemCount());
        assertEquals("已关注", followButton(authors, 0));
        assertEquals("关注", followButton(authors, 1));

        // The follow button sends the follow and changes its label to 已关注.
        click(row(authors, 1).findViewById(R.id.but_go_shop));
        assertEquals("已关注", followButton(authors, 1));

        // the author's page shows the follow the backend now holds; unfollowing there updates the results
        click(row(authors, 1));
        MediaHomeActivity author = next(results, MediaHomeActivity.class);
        assertEquals("非遗手作", author.getIntent().getStringExtra("title"));
        // Unfollowing on the author's page also updates the button in the search results.
        click(withText(author.getWindow().getDecorView(), "已关注"));
        assertEquals("关注", followButton(authors, 1));
        assertNotNull(withText(author.getWindow().getDecorView(), "关注"));
    }

    @Test
    public void h5_followWithoutLoginIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchNextActivity.class).putExtra("name", "城市");
        HomeSearchNextActivity results = start(HomeSearchNextActivity.class, intent);
        RecyclerView authors = fragment(results, SearchAuthorFragment.class).getView().findViewById(R.id.rv_search_list);
        // Without a user, following is refused with a toast and the label stays 关注.
        click(row(authors, 0).findViewById(R.id.but_go_shop));
        assertEquals("请先登录", toast());
        assertEquals("关注", followButton(authors, 0));
    }

    // ---- helpers

    /** Types the term into the result page's box and presses the keyboard's search key. */
    private void search(HomeSearchNextActivity results, String term) {
        TextView box = results.findViewById(R.id.cet_content);
        box.setText(term);
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key. settle()
        // waits for the results to load.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static String followButton(RecyclerView authors, int position) {
        return ((TextView) row(authors, position).findViewById(R.id.but_go_shop)).getText().toString();
    }

    /** The pages of the home banner. */
    private static List<View> bannerPages(View feed) {
        // The banner is searched for its ViewPager child. If there are several, the last one is
        // used; if there is none, the following call throws NullPointerException.
        ViewGroup banner = feed.findViewById(R.id.m_banner);
        ViewPager pager = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(i);
            }
        }
        // The pager jumps to item 1 without animation, and only the pages it then holds as
        // children are returned, not every banner item.
        pager.setCurrentItem(1, false);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        return pages;
    }

    /** A backend request made by someone else than the app under test (e.g. the anchor). */
    private void post(String route, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "index.php?s=/Home/App/" + route).openConnection();
        // setDoOutput makes HttpURLConnection send the form as a POST body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter reads the whole response as one token, and the reply must contain
            // "code":1.
            assertTrue(in.useDelimiter("\\A").next().contains("\"code\":1"));
        }
    }
}

/**
 * The moves the start, home and account tests share (tabs, fragments, list rows, the process exit); the screens a
 * test started are destroyed after it, so that their EventBus subscriptions do not outlive the test.
 */
abstract class AppTestBase extends JobTestBase {
    /** The bottom tab with this title. */
    static View tab(Activity home, String title) {
        // The title is usually a label inside the tab item. The loop climbs the parents until it
        // reaches the view that holds the click listener.
        View view = withText(home.findViewById(R.id.bottom_navigation_bar), title);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View row(View list, int position) {
        // Works only for rows with a laid-out view holder. A row outside the laid-out area gives
        // null and a NullPointerException.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the action and tells whether it asked to end the process (System.exit is refused meanwhile). */
    static boolean exits(Runnable action) {
        // A local exception type ensures that only exit attempts are caught, not other
        // SecurityExceptions.
        class Exit extends SecurityException {
        }
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit();
            }
        });
        try {
            action.run();
            return false;
        } catch (Exit e) {
            return true;
        } finally {
            // The manager is removed even when the action throws, so later tests run without it.
            System.setSecurityManager(null);
        }
    }
}
