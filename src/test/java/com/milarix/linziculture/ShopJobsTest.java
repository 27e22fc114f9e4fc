/*
 * Robolectric tests for the shopping path: the shop tab on the home screen, shop lists and shop
 * homes, goods detail with its spec dialogs, the cart, order confirmation and the payment results.
 * Tests tap views by their visible text and follow each started activity with open() or
 * nextIntent(). They check the joined screen text, toasts and the extras carried by intents. The
 * abstract PurchaseTestBase below gives both this class and OrderJobsTest those moves: find a view
 * by text, climb to its list row, read the newest dialog, and turn picker wheels.
 */
package com.milarix.linziculture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.milarix.linziculture.ui.activity.ConversationActivity;
import com.milarix.linziculture.ui.activity.GoodsCommentActivity;
import com.milarix.linziculture.ui.activity.GoodsDetailActivity;
import com.milarix.linziculture.ui.activity.HomeActivity;
import com.milarix.linziculture.ui.activity.HomeSearchActivity;
import com.milarix.linziculture.ui.activity.LoginActivity;
import com.milarix.linziculture.ui.activity.MyAddressActivity;
import com.milarix.linziculture.ui.activity.OrderActivity;
import com.milarix.linziculture.ui.activity.OrderDetailActivity;
import com.milarix.linziculture.ui.activity.OrderPayActivity;
import com.milarix.linziculture.ui.activity.ShopDetailActivity;
import com.milarix.linziculture.ui.activity.ShopGoodsActivity;
import com.milarix.linziculture.ui.activity.ShopListActivity;
import com.milarix.linziculture.ui.activity.ShopTypeGoodsActivity;
import com.milarix.linziculture.ui.activity.ShoppingCartActivity;
import com.milarix.linziculture.ui.fragment.ShopDetailGoodsFragment;
import com.milarix.linziculture.ui.fragment.ShopFragment;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.milarix.linziculture.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop and purchase jobs P1-P8 against the backend stand-in: the shop tab, shop lists and homes, goods detail, spec
 * dialogs, cart, order confirmation and its payment (the stand-ins answer unpaid).
 */
public class ShopJobsTest extends PurchaseTestBase {

    @Test
    public void p1_shopTab_goodsPagesCategoriesHallsAndSearch() {
        PreferenceHelper.putString("isFirst", "1");
        HomeActivity home = start(HomeActivity.class);
        tap(home.findViewById(R.id.bottom_navigation_bar), "商城");
        View shop = fragment(home, ShopFragment.class).getView();
        RecyclerView goods = shop.findViewById(R.id.rv_goods);
        assertEquals(1 + 20, goods.getAdapter().getItemCount());
        assertTrue(texts(shop).containsAll(Arrays.asList("文创礼品", "演出展览", "西湖十景书签", "￥39.00", "已购320")));
        goods.scrollBy(0, 100000);
        settle();
        assertEquals(1 + 24, goods.getAdapter().getItemCount());
        ((SmartRefreshLayout) shop.findViewById(R.id.smartrefreshlayout)).autoRefresh();
        settle();
        assertEquals(1 + 20, goods.getAdapter().getItemCount());
        // Scrolling back to the top brings the header, with its category and hall entries, back
        // into view so tap() can find them by text.
        goods.scrollToPosition(0);
        settle();

        // Each entry opens ShopListActivity with the entry as its title. startsWith compares only
        // the title and the first shops.
        tap(shop, "非遗手作");
        assertTrue(screen(open(home, ShopListActivity.class)).startsWith("非遗手作|周师傅非遗工坊|剪纸刺绣青瓷手作"));
        // The halls send their ids (101-103): without them the request failed before it was sent.
        tap(shop, "名品馆");
        assertTrue(screen(open(home, ShopListActivity.class)).startsWith("名品馆|林子文创旗舰店"));
        tap(shop, "城市馆");
        assertTrue(screen(open(home, ShopListActivity.class)).startsWith("城市馆|吴掌柜老字号|杭州糕点与龙井|西湖文旅票务"));
        tap(shop, "文博馆");
        assertTrue(screen(open(home, ShopListActivity.class)).startsWith("文博馆|周师傅非遗工坊"));

        click(shop.findViewById(R.id.ll_home_ss));
        // The search bar only has to start HomeSearchActivity; a goods row passes its id as the
        // String extra "goodsId".
        nextIntent(home, HomeSearchActivity.class);
        tap(shop, "青瓷纹样金属书签");
        assertEquals("2", nextIntent(home, GoodsDetailActivity.class).getStringExtra("goodsId"));
    }

    @Test
    public void p2_shopList_rowOpensShopThumbnailOpensGoods() {
        ShopListActivity list = start(ShopListActivity.class, new Intent().putExtra("title", "城市馆").putExtra("id", "102"));
        assertEquals("城市馆|吴掌柜老字号|杭州糕点与龙井|西湖文旅票务|景区展馆门票", screen(list));
        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(list);
        ((RecyclerView) list.findViewById(R.id.rv_shops)).scrollBy(0, 100000);
        settle();
        pullUp(list.findViewById(R.id.smartrefreshlayout));
        // Here the scroll sends the first request for page "2", which is dropped, and the pull
        // sends the retry, so "2" is recorded twice.
        assertEquals(Arrays.asList("2", "2"), pages);
        tap(decor(list), "西湖文旅票务");
        assertEquals("4", nextIntent(list, ShopDetailActivity.class).getStringExtra("shopId"));
        // The thumbnail inside a shop row opens goods "16" with type "1", while the rest of the
        // row opens the shop.
        click(row(withText(decor(list), "吴掌柜老字号")).findViewById(R.id.iv_shop02));
        Intent good = nextIntent(list, GoodsDetailActivity.class);
        assertEquals("16", good.getStringExtra("goodsId"));
        assertEquals("1", good.getStringExtra("type"));
    }

    @Test
    public void p3_shopHome_tabsCategorySheetAndSearch() {
        ShopDetailActivity shop = start(ShopDetailActivity.class, new Intent().putExtra("shopId", "1"));
        assertTrue(screen(shop).startsWith("店铺主页|搜索店铺内商品|林子文创旗舰店|客服|主页|全部|新品|分类|西湖十景书签|￥39.00|已购320"));
        ShopDetailGoodsFragment tab = fragment(shop, ShopDetailGoodsFragment.class);
        RecyclerView goods = tab.getView().findViewById(R.id.rv_goods_list);
        assertEquals(8, goods.getAdapter().getItemCount());
        tap(tab.getView(), "西湖十景书签");
        assertEquals("1", nextIntent(shop, GoodsDetailActivity.class).getStringExtra("goodsId"));

        click(shop, R.id.but_fl);
        assertEquals(Arrays.asList("商品分类", "文创", "书签", "明信片", "礼盒", "节日礼盒"), texts(sheet()));
        tap(sheet(), "明信片");
        ShopTypeGoodsActivity type = open(shop, ShopTypeGoodsActivity.class);
        // replaceAll cuts the screen text from the first goods the assertion leaves out, so only
        // the head of the list is compared.
        assertEquals("店铺主页|搜索店铺内商品|林子文创旗舰店|文创|书签|明信片|杭州手绘明信片|￥19.00|已购410|运河风光明信片|￥18.00|已购95",
                screen(type).replaceAll("\\|雷峰塔立体贺卡.*", ""));
        // Tapping another category in the flow layout reloads the list for it without leaving the
        // screen.
        tap(type.findViewById(R.id.flowlayout), "书签");
        assertTrue(screen(type).contains("|明信片|西湖十景书签|￥39.00|已购320|青瓷纹样金属书签"));
        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(type);
        ((RecyclerView) type.findViewById(R.id.rv_goods_list)).scrollBy(0, 100000);
        settle();
        pullUp(type.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);

        click(shop, R.id.ll_home_ss);
        ShopGoodsActivity search = open(shop, ShopGoodsActivity.class);
        // The shop's goods show before any search.
        assertTrue(screen(search).startsWith("商品列表|西湖十景书签|￥39.00|已购320"));
        EditText box = search.findViewById(R.id.cet_content);
        // Firing the search action with an empty box gives the content-required toast. After
        // typing, the list narrows to the three matching goods.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("请输入内容", toast());
        box.setText("书签");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("商品列表|书签|西湖十景书签|￥39.00|已购320|青瓷纹样金属书签|￥29.00|已购150|断桥木质书签|￥25.00|已购33", screen(search));
        // A load-more lost on the network is asked again for the same page.
        pages = dropNextRequest(search);
        ((RecyclerView) search.findViewById(R.id.rv_goods_list)).scrollBy(0, 100000);
        settle();
        pullUp(search.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);
    }

    @Test
    public void p4_goodsDetail_commentsShopChatAndCartNeedLogin() {
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "1").putExtra("type", "1"));
        assertEquals("商品详情|￥39.00|￥59.00|月销：320|西湖十景书签|运费|免邮|规格|请选择规格|>|商品评价（2）|查看全部 >|林子文创旗舰店|进入店铺"
                + "|商品详情|店铺|客服|购物车|加入购物车|立即购买", screen(detail));
        click(detail, R.id.rl_kf);
        nextIntent(detail, LoginActivity.class);
        click(detail, R.id.rl_gwc);
        nextIntent(detail, LoginActivity.class);
        click(detail, R.id.ll_pl);
        GoodsCommentActivity comments = open(detail, GoodsCommentActivity.class);
        assertEquals("商品评论|周师傅|2024-05-26 10:00|包装很用心|陈主播|2024-05-25 10:00|做工精致，朋友很喜欢", screen(comments));
        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(comments);
        pullUp(comments.findViewById(R.id.smartrefreshlayout));
        pullUp(comments.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);
        click(detail, R.id.rl_go_shop);
        assertEquals("1", nextIntent(detail, ShopDetailActivity.class).getStringExtra("shopId"));

        loginAs("1");
        click(detail, R.id.rl_kf);
        ChatInfo chat = (ChatInfo) nextIntent(detail, ConversationActivity.class).getSerializableExtra("chatInfo");
        assertEquals("2", chat.getId());
        assertEquals("林子文创旗舰店", chat.getChatName());
        click(detail, R.id.rl_gwc);
        assertTrue(screen(open(detail, ShoppingCartActivity.class)).startsWith("购物车|共2件商品|林子文创旗舰店|西湖十景书签"));
    }

    @Test
    public void p5_specAndAddToCart_theCartRefreshes() {
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "2").putExtra("type", "1"));
        click(detail, R.id.but_add_gwc);
        nextIntent(detail, LoginActivity.class);
        loginAs("1");
        // The cart screen is started before the add so the test can see it refresh by itself
        // afterwards.
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        click(detail, R.id.but_add_gwc);
        View dialog = sheet();
        assertEquals(Arrays.asList("￥29.00", "请选择规格", "颜色", "朱红", "黛青", "规格", "标准装", "礼盒装", "数量", "1", "加入购物车", "立即购买"),
                texts(dialog));
        tap(dialog, "加入购物车");
        // Adding before both specs are picked gives the choose-spec toast and adds nothing.
        assertEquals("请选择规格", toast());
        tap(dialog, "黛青");
        tap(dialog, "礼盒装");
        click(dialog.findViewById(R.id.iv_jia));
        // The chosen spec pair sets the price shown to 49.00, and the plus button makes the
        // quantity 2; the cart row then shows that price and quantity, and its count rises from 2
        // to 3.
        assertEquals(Arrays.asList("￥49.00", "已选：“黛青”“礼盒装”"), texts(dialog).subList(0, 2));
        tap(dialog, "加入购物车");
        assertTrue(ShadowToast.showedToast("添加成功"));
        assertFalse(dialog.isShown());
        assertTrue(screen(cart).startsWith("购物车|共3件商品|林子文创旗舰店|西湖十景书签|朱红；标准装|￥39.00|2|青瓷纹样金属书签|黛青；礼盒装|￥49.00|2|"));
    }

    @Test
    public void p6_buyNowRegularGoodWithItsSpec() {
        loginAs("1");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "15").putExtra("type", "1"));
        click(detail, R.id.but_pay);
        tap(sheet(), "桂花");
        tap(sheet(), "立即购买");
        OrderPayActivity pay = open(detail, OrderPayActivity.class);
        assertEquals("订单确认|林小溪|13800000001|浙江省杭州市西湖区文三路100号|吴掌柜老字号|定胜糕|桂花|￥31.00|x1|运费|￥8.00|备注|小计：|￥39.00"
                + "|支付方式|微信|>|商品总额|￥31.00|合计：|￥39.00|提交订单", screen(pay));
    }

    @Test
    public void p6_buyNowTicketWithItsDate() {
        loginAs("1");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "21").putExtra("type", "2").putExtra("zb_id", "1"));
        assertTrue(screen(detail).startsWith("商品详情|￥45~75|月销：860|灵隐飞来峰门票|￥75.00|成人票|￥45.00|儿童票|订票须知|购票后当日有效"));
        click(detail, R.id.but_mp_pay);
        View dialog = sheet();
        tap(dialog, "立即购买");
        assertEquals("请选择票种", toast());
        tap(dialog, "儿童票");
        tap(dialog, "立即购买");
        assertEquals("请选择入园日期", toast());
        click(dialog.findViewById(R.id.ll_time));
        // Next year keeps the picked date in the future on any day the test runs; the three values
        // set the year, month and day wheels.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pick(year, 10, 1);
        click(dialog.findViewById(R.id.iv_jia));
        // Two child tickets at 45.00 give the 90.00 subtotal and total on the confirmation screen,
        // with no freight.
        assertEquals(Arrays.asList("￥45.00", "已选：“儿童票”", "票种", "成人票", "儿童票", "入园日期", year + "-10-01", "数量", "2", "立即购买"),
                texts(dialog));
        tap(dialog, "立即购买");
        OrderPayActivity pay = open(detail, OrderPayActivity.class);
        // The live room the ticket was opened from goes with the order.
        assertEquals("1", pay.getIntent().getStringExtra("zb_id"));
        assertEquals("订单确认|灵隐飞来峰门票|入园日期：" + year + "-10-01|有效期限：入园当日有效|联系方式：|电子票|西湖文旅票务|灵隐飞来峰门票|儿童票|￥45.00|x2"
                + "|运费|￥0.00|备注|小计：|￥90.00|支付方式|微信|>|商品总额|￥90.00|合计：|￥90.00|提交订单", screen(pay));
    }

    @Test
    public void p7_cart_selectGoodsShopsOrAllQuantitiesTotalCheckout() {
        loginAs("1");
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        assertEquals("购物车|共2件商品|林子文创旗舰店|西湖十景书签|朱红；标准装|￥39.00|2|吴掌柜老字号|定胜糕|桂花|￥31.00|1|全选|合计：|￥0.0|结算", screen(cart));
        // A load-more lost on the network is asked again for the same page.
        List<String> pages = dropNextRequest(cart);
        ((RecyclerView) cart.findViewById(R.id.rv_shoppingcart)).scrollBy(0, 100000);
        settle();
        pullUp(cart.findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("2", "2"), pages);
        // Checkout with nothing selected gives the select-goods toast and starts nothing.
        click(cart, R.id.but_pay);
        assertEquals("请选择商品", toast());
        View good = row(withText(decor(cart), "西湖十景书签"));
        click(good.findViewById(R.id.cb_goods));
        assertEquals("￥78.0", total(cart));
        click(good.findViewById(R.id.iv_jia));
        assertEquals("￥117.0", total(cart));
        click(row(withText(decor(cart), "西湖十景书签")).findViewById(R.id.iv_jian));
        click(row(withText(decor(cart), "西湖十景书签")).findViewById(R.id.iv_jian));
        assertEquals("￥39.0", total(cart));
        click(row(withText(decor(cart), "西湖十景书签")).findViewById(R.id.iv_jian));
        assertEquals("￥39.0", total(cart));
        click(row(withText(decor(cart), "吴掌柜老字号")).findViewById(R.id.cb_shop));
        assertEquals("￥70.0", total(cart));
        assertTrue(((CheckBox) cart.findViewById(R.id.cb_all)).isChecked());
        click(cart, R.id.cb_all);
        assertEquals("￥0.0", total(cart));
        click(cart, R.id.cb_all);
        assertEquals("￥70.0", total(cart));
        click(cart, R.id.but_pay);
        Intent checkout = nextIntent(cart, OrderPayActivity.class);
        // Checkout passes the selected cart ids joined with commas. The confirmation adds the
        // second shop's 8.00 freight to the 70.00 goods total, giving 78.00.
        assertEquals("1,2", checkout.getStringExtra("shoppingCartIds"));
        assertTrue(screen(start(OrderPayActivity.class, checkout)).endsWith("|商品总额|￥70.00|合计：|￥78.00|提交订单"));
    }

    @Test
    public void p8_orderConfirmation_otherAddressRemarksAlipayUnpaid() {
        loginAs("1");
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        click(cart, R.id.cb_all);
        click(cart, R.id.but_pay);
        OrderPayActivity pay = open(cart, OrderPayActivity.class);
        RecyclerView shops = pay.findViewById(R.id.rv_shops);
        ((EditText) shops.getChildAt(0).findViewById(R.id.et_bz)).setText("周末送达");
        ((EditText) shops.getChildAt(1).findViewById(R.id.et_bz)).setText("少放糖");
        click(pay, R.id.cv_adress);
        Intent pick = shadowOf(pay).getNextStartedActivityForResult().intent;
        // The address list is started with the pick intent itself, and its result code and intent
        // are handed back to the pay screen as the system would.
        MyAddressActivity addresses = start(MyAddressActivity.class, pick);
        click(row(withText(decor(addresses), "北京市北京市朝阳区建国路88号")).findViewById(R.id.cb_sele));
        shadowOf(pay).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        click(pay, R.id.ll_pay_type);
        tap(sheet(), "支付宝");
        assertTrue(screen(pay).startsWith("订单确认|林小溪|13800000001|北京市北京市朝阳区建国路88号|林子文创旗舰店|西湖十景书签"));
        click(pay, R.id.but_pay);
        // The pay screen finishes only after the payment attempt, so waitFor polls for it before
        // the toast is read.
        waitFor(pay::isFinishing);
        assertEquals("支付失败", toast());
        OrderActivity orders = open(pay, OrderActivity.class);
        assertTrue(screen(orders).startsWith("我的订单|全部|待付款|待收货|待评价|已完成|吴掌柜老字号|待付款|定胜糕|桂花|￥31.00|x1|取消订单|付款"));
        // The cart has refreshed without the ordered lines, its count and total with it.
        assertEquals("购物车|共0件商品|暂无数据，点击刷新|全选|合计：|￥0.0|结算", screen(cart));
        // Each shop's order keeps its own remark and the chosen address.
        tap(decor(orders), "定胜糕");
        assertTrue(screen(open(orders, OrderDetailActivity.class)).startsWith("订单详情|林小溪|13800000001|北京市北京市朝阳区建国路88号"
                + "|吴掌柜老字号|>|定胜糕|桂花|￥31.00|x1|运费|￥8.00|小计|￥39.00|备注：少放糖|"));
    }

    @Test
    public void p8_noAddressIsRefused() {
        loginAs("3");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, new Intent().putExtra("goodsId", "15").putExtra("type", "1"));
        click(detail, R.id.but_pay);
        tap(sheet(), "原味");
        tap(sheet(), "立即购买");
        OrderPayActivity pay = open(detail, OrderPayActivity.class);
        assertTrue(screen(pay).startsWith("订单确认|请选择收货地址|>|吴掌柜老字号"));
        click(pay, R.id.but_pay);
        assertEquals("请选择地址", toast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void p8_wechatIsUnpaidAndItsResultShown() {
        loginAs("1");
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        click(cart, R.id.cb_all);
        click(cart, R.id.but_pay);
        OrderPayActivity pay = open(cart, OrderPayActivity.class);
        // A quick second tap places no second order (the stand-in would refuse it with a toast).
        pay.findViewById(R.id.but_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(pay, R.id.but_pay);
        assertNull(toast());
        // No WeChat app here: sendReq answers false, the order stays to pay and the screen stays.
        assertFalse(pay.isFinishing());
        // The pay screen must have stored "0" under wxType when it sent the request.
        assertEquals("0", PreferenceHelper.getString("wxType", ""));
        // WeChat's answer, as the app receives it from WeChat: the SDK's own message with the token.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        assertTrue(MMessageActV2.send(pay, args));
        // send() started the intent. The token key extra is added before the intent is launched as
        // the entry screen.
        Intent result = nextIntent(pay, WXPayEntryActivity.class).putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXPayEntryActivity entry = start(WXPayEntryActivity.class, result);
        assertEquals("支付已取消", toast());
        assertTrue(entry.isFinishing());
        OrderActivity orders = start(OrderActivity.class);
        assertTrue(screen(orders).startsWith("我的订单|全部|待付款|待收货|待评价|已完成|吴掌柜老字号|待付款|定胜糕"));
    }

    /** The cart's total. */
    private static String total(ShoppingCartActivity cart) {
        // Reads the label as shown, with one decimal, e.g. "￥78.0".
        return ((TextView) cart.findViewById(R.id.tv_all)).getText().toString();
    }
}

/**
 * Moves the purchase and order tests share: tap a text, find a list row or a fragment, follow the screen that opened,
 * pick in a picker dialog; and the screens a test started are destroyed after it, so that their EventBus
 * subscriptions do not outlive the test.
 */
abstract class PurchaseTestBase extends JobTestBase {
    /** Clicks the view showing the text, or the nearest clickable view holding it. */
    protected void tap(View root, String text) {
        // The text usually sits in a label inside a clickable row or button; the climb stops at
        // the first clickable ancestor, which receives the click.
        View view = withText(root, text);
        assertNotNull("no " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The list row (item view) holding the view. */
    protected static View row(View view) {
        // Stops at the direct child of the nearest RecyclerView, which is the item view whose own
        // controls the tests then find by id.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    protected Intent nextIntent(Activity from, Class<? extends Activity> cls) {
        // Takes the next intent from Robolectric's queue of started activities, so each one is
        // read once and in start order; the component class must match.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected <T extends Activity> T open(Activity from, Class<T> cls) {
        // Robolectric only records a started intent and does not create the activity, so open()
        // starts it with that same intent.
        return start(cls, nextIntent(from, cls));
    }

    /** Turns the open picker's wheels to the given values (as a user's swipe would) and submits. */
    protected void pick(int... values) {
        // Wheels take the values in the order of a depth-first walk of the dialog, so values[i]
        // goes to the i-th visible NumberPicker.
        View root = sheet();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            // setValue does not fire the listener, so it is called by hand with the old and new
            // values; this lets any wheel that depends on this one refill before the next value is
            // set.
            if (shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
            }
        }
        // The picker is submitted through its confirm button, found by its text.
        tap(root, "确定");
    }

    private static void collectWheels(View view, List<NumberPicker> out) {
        // A visible NumberPicker is taken whole and its own children are not searched; hidden
        // pickers are skipped and take no value.
        if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static View decor(Activity activity) {
        // The whole window, so tab strips and toolbars outside any fragment are searched too.
        return activity.getWindow().getDecorView();
    }

    protected static View sheet() {
        // The most recently shown dialog; tests read it right after the tap that opens it, so an
        // older dialog is not picked up.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
