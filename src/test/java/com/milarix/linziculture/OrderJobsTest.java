/*
 * Robolectric tests for the signed-in order area: the order list and its status tabs, the actions
 * on each order, order detail, writing a review with photos, the address book, and the merchant
 * application form. Each test logs in, starts a screen, taps visible text or views by id, and
 * checks the joined screen text, toasts and the extras of started intents. The private helpers at
 * the end find a tab's list by the OrderListFragment whose "status" argument matches, so the tab
 * must have been created before it is read. Photo picks are answered through Robolectric's record
 * of activities started for a result.
 */
package com.milarix.linziculture;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.milarix.linziculture.ui.activity.AddAddressActivity;
import com.milarix.linziculture.ui.activity.ApplyShopActivity;
import com.milarix.linziculture.ui.activity.GoodsCommentActivity;
import com.milarix.linziculture.ui.activity.MyAddressActivity;
import com.milarix.linziculture.ui.activity.OederCommentActivity;
import com.milarix.linziculture.ui.activity.OrderActivity;
import com.milarix.linziculture.ui.activity.OrderDetailActivity;
import com.milarix.linziculture.ui.activity.ShopDetailActivity;
import com.milarix.linziculture.ui.fragment.OrderListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order, address and merchant-application jobs O1-O7 against the backend stand-in (user 1 has orders 1-6 in every
 * status and two addresses).
 */
public class OrderJobsTest extends PurchaseTestBase {

    /**
     * Reads the all tab (status "") for user "1": six orders, each row's text in shop, status,
     * goods, spec, price, quantity and button order. Each status tab is then opened by its label
     * and must list only its own orders, with the buttons that status allows.
     */
    @Test
    public void o1_ordersByStatusTabs_pagedAndFiltered() {
        loginAs("1");
        OrderActivity orders = start(OrderActivity.class);
        // The count is taken again after the scroll and must still be six. The rows further down,
        // such as the cancelled order with its delete button, are asserted only after the scroll
        // has brought them into view.
        assertEquals(6, count(orders, ""));
        assertEquals(Arrays.asList("西湖文旅票务", "待核销", "灵隐飞来峰门票", "成人票", "￥75.00", "x2", "取消订单",
                "林子文创旗舰店", "待付款", "青瓷纹样金属书签", "黛青 标准装", "￥29.00", "x1", "取消订单", "付款"), texts(page(orders, "")));
        RecyclerView all = page(orders, "").findViewById(R.id.rv_order);
        // Scrolling far past the end reaches the bottom of the list; settle() lets the load and
        // rebinding finish before anything is read.
        all.scrollBy(0, 100000);
        settle();
        assertEquals(6, count(orders, ""));
        assertTrue(texts(page(orders, "")).containsAll(Arrays.asList("吴掌柜老字号", "已取消", "明前龙井 100g", "删除订单")));
        // A load-more lost on the network is asked again for the same page.
        OrderListFragment tab = fragment(orders, OrderListFragment.class);
        // The returned list collects the page value of each request. Both pulls must record "3":
        // the first request is dropped, so the second asks for the same page again instead of
        // moving on to "4".
        List<String> pages = dropNextRequest(tab);
        pullUp(tab.getView().findViewById(R.id.smartrefreshlayout));
        pullUp(tab.getView().findViewById(R.id.smartrefreshlayout));
        assertEquals(Arrays.asList("3", "3"), pages);
        // Tab labels are tapped through the decor view because the tab strip is not inside any
        // fragment. Each list is then found by its status argument: "0" unpaid, "2" awaiting
        // receipt, "3" awaiting review, "4" completed.
        tap(decor(orders), "待付款");
        assertEquals(Arrays.asList("林子文创旗舰店", "待付款", "青瓷纹样金属书签", "黛青 标准装", "￥29.00", "x1", "取消订单", "付款"),
                texts(page(orders, "0")));
        tap(decor(orders), "待收货");
        // This order holds two goods lines, so both lines' texts come before its two buttons.
        assertEquals(Arrays.asList("吴掌柜老字号", "待收货", "定胜糕", "原味", "￥26.00", "x2", "龙须酥", "桂花", "￥37.00", "x1", "取消订单", "确认收货"),
                texts(page(orders, "2")));
        tap(decor(orders), "待评价");
        assertEquals(Arrays.asList("周师傅非遗工坊", "待评价", "刺绣香囊", "朱红 标准装", "￥58.00", "x1", "评价"), texts(page(orders, "3")));
        tap(decor(orders), "已完成");
        assertEquals(Arrays.asList("林子文创旗舰店", "已完成", "杭州手绘明信片", "朱红 礼盒装", "￥39.00", "x1", "删除订单"), texts(page(orders, "4")));
    }

    /**
     * Covers each action from its own tab. Paying fails and leaves the order in place. The
     * dialog's cancel button keeps the order and its confirm button removes it. Confirming receipt
     * moves an order to the review tab. Deleting a completed order brings the all tab down from
     * six orders to five.
     */
    @Test
    public void o2_orderActions_payUnpaidCancelConfirmReceiptDelete() {
        loginAs("1");
        OrderActivity orders = start(OrderActivity.class);
        tap(decor(orders), "待付款");
        tap(page(orders, "0"), "付款");
        tap(sheet(), "支付宝");
        // The failure toast does not appear at once, so waitFor polls for it; afterwards the
        // unpaid tab must still count its single order.
        waitFor(() -> ShadowToast.showedToast("支付失败"));
        assertEquals(1, count(orders, "0"));
        tap(page(orders, "0"), "取消订单");
        assertEquals(Arrays.asList("提示", "是否取消订单？", "取消", "确定"), texts(sheet()));
        // Dismissing with the dialog's cancel button must change nothing; only the confirm button
        // sends the cancellation.
        tap(sheet(), "取消");
        assertEquals(1, count(orders, "0"));
        tap(page(orders, "0"), "取消订单");
        tap(sheet(), "确定");
        assertEquals(0, count(orders, "0"));

        tap(decor(orders), "待收货");
        tap(page(orders, "2"), "确认收货");
        assertEquals("是否确认收货？", texts(sheet()).get(1));
        tap(sheet(), "确定");
        assertEquals(0, count(orders, "2"));
        // Entering a tab reloads it: the received order now waits for its review.
        tap(decor(orders), "待评价");
        assertEquals(Arrays.asList("吴掌柜老字号", "待评价", "定胜糕", "原味", "￥26.00", "x2", "龙须酥", "桂花", "￥37.00", "x1", "评价",
                "周师傅非遗工坊", "待评价", "刺绣香囊", "朱红 标准装", "￥58.00", "x1", "评价"), texts(page(orders, "3")));

        tap(decor(orders), "已完成");
        tap(page(orders, "4"), "删除订单");
        assertEquals("是否删除订单？", texts(sheet()).get(1));
        tap(sheet(), "确定");
        assertEquals(0, count(orders, "4"));
        // Five remain: the cancelled order is still listed here and only the deleted one is gone.
        // The first row has seven texts (indices 0 to 6), so sublist 7 to 9 is the second row's
        // shop and status, which now reads cancelled.
        tap(decor(orders), "全部");
        assertEquals(5, count(orders, ""));
        assertEquals(Arrays.asList("林子文创旗舰店", "已取消"), texts(page(orders, "")).subList(7, 9));
    }

    @Test
    public void o3_orderDetailWithItsActions() {
        loginAs("1");
        OrderActivity orders = start(OrderActivity.class);
        tap(decor(orders), "待付款");
        tap(page(orders, "0"), "青瓷纹样金属书签");
        OrderDetailActivity detail = open(orders, OrderDetailActivity.class);
        assertEquals("订单详情|林小溪|13800000001|浙江省杭州市西湖区文三路100号|林子文创旗舰店|>|青瓷纹样金属书签|黛青 标准装|￥29.00|x1|运费|￥0.00"
                + "|小计|￥29.00|备注：|订单编号|2024052010000001|下单时间|2024-05-20 10:00|支付方式|微信支付|商品总额|￥29.00|实付款|￥29.00"
                + "|取消订单|付款", screen(detail));
        click(detail, R.id.but_right);
        tap(sheet(), "支付宝");
        waitFor(() -> ShadowToast.showedToast("支付失败"));
        click(detail, R.id.ll_go_shop_pt);
        assertEquals("1", nextIntent(detail, ShopDetailActivity.class).getStringExtra("shopId"));
        click(detail, R.id.but_left);
        tap(sheet(), "确定");
        assertTrue(ShadowToast.showedToast("取消成功"));
        assertTrue(detail.isFinishing());
        // The lists heard of it and reloaded.
        assertEquals(Arrays.asList("暂无数据，点击刷新"), texts(page(orders, "0")));
        // Index 8 is the second row's status, the same slot as in o2, which shows the all tab was
        // reloaded as well.
        assertEquals("已取消", texts(page(orders, "")).get(8));

        // A ticket order's detail uses a different layout: an entry-information block takes the
        // place of the address, and the spec line joins the ticket type and visit date.
        tap(decor(orders), "全部");
        tap(page(orders, ""), "灵隐飞来峰门票");
        assertEquals("订单详情|入园凭证|联系电话|0571-00000004|入园日期|2030-10-01|使用方法|凭短信中的电子票码检票入园|入园地址|杭州市西湖区法云弄1号"
                + "|有效期限|入园当日有效|西湖文旅票务|>|灵隐飞来峰门票|成人票；2030-10-01|￥75.00|x2|备注：|订单编号|2024052110000006"
                + "|下单时间|2024-05-21 10:00|支付方式|微信支付|商品总额|￥150.00|实付款|￥150.00|取消订单", screen(open(orders, OrderDetailActivity.class)));
    }

    @Test
    public void o4_reviewWithTextAndPhotos() throws IOException {
        loginAs("1");
        OrderActivity orders = start(OrderActivity.class);
        tap(decor(orders), "待评价");
        tap(page(orders, "3"), "评价");
        OederCommentActivity review = open(orders, OederCommentActivity.class);
        assertEquals("评价|刺绣香囊|￥58.00|x1|提交评价", screen(review));
        click(review, R.id.but_up);
        assertEquals("请填写评论", toast());
        ((EditText) goodsRow(review).findViewById(R.id.et_content)).setText("针脚细密，很喜欢");
        // Child 0 is the row's only photo tile before any pick; clicking it starts a gallery pick
        // for a result.
        click(((RecyclerView) goodsRow(review).findViewById(R.id.rv_pl_img)).getChildAt(0).findViewById(R.id.iv_comment));
        Intent pick = shadowOf(review).getNextStartedActivityForResult().intent;
        // Both images travel in one ClipData, as a multi-select result does. The second pick below
        // sends a single URI with setData, so both result shapes get tested.
        ClipData clip = ClipData.newRawUri("", pickedImage());
        clip.addItem(new ClipData.Item(pickedImage()));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, picked);
        // Two images take the adapter from its one add tile to 3, that is, two photos plus the
        // tile. The next single image makes 4, and child 2 is the tile at the end.
        waitFor(() -> ((RecyclerView) goodsRow(review).findViewById(R.id.rv_pl_img)).getAdapter().getItemCount() == 3);
        // A second pick adds to the row's photos.
        click(((RecyclerView) goodsRow(review).findViewById(R.id.rv_pl_img)).getChildAt(2).findViewById(R.id.iv_comment));
        pick = shadowOf(review).getNextStartedActivityForResult().intent;
        shadowOf(review).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        waitFor(() -> ((RecyclerView) goodsRow(review).findViewById(R.id.rv_pl_img)).getAdapter().getItemCount() == 4);
        click(review, R.id.but_up);
        assertTrue(review.isFinishing());
        // The reviewed order leaves the review tab; the list now shows only the empty-state text.
        assertEquals(Arrays.asList("暂无数据，点击刷新"), texts(page(orders, "3")));

        GoodsCommentActivity comments = start(GoodsCommentActivity.class, new Intent().putExtra("good_id", "12"));
        assertTrue(screen(comments).startsWith("商品评论|林小溪|"));
        assertTrue(screen(comments).endsWith("|针脚细密，很喜欢"));
        RecyclerView photos = ((RecyclerView) comments.findViewById(R.id.rv_comment)).getChildAt(0).findViewById(R.id.rv_comment_img);
        // The published comment holds three photos, the add tile not counted.
        assertEquals(3, photos.getAdapter().getItemCount());
    }

    @Test
    public void o5_addresses_listAndDeleteAsksFirst() {
        loginAs("1");
        MyAddressActivity addresses = start(MyAddressActivity.class, new Intent().putExtra("id", ""));
        assertEquals("我的地址|林小溪|13800000001|默认|浙江省杭州市西湖区文三路100号|林小溪|13800000001|北京市北京市朝阳区建国路88号|新增地址",
                screen(addresses));
        // row() climbs from the address text to its list item, so the delete icon clicked belongs
        // to that address.
        click(row(withText(decor(addresses), "北京市北京市朝阳区建国路88号")).findViewById(R.id.iv_del));
        assertEquals(Arrays.asList("提示", "是否删除地址？", "取消", "确定"), texts(sheet()));
        tap(sheet(), "取消");
        assertEquals(2, ((RecyclerView) addresses.findViewById(R.id.rv_address)).getAdapter().getItemCount());
        click(row(withText(decor(addresses), "北京市北京市朝阳区建国路88号")).findViewById(R.id.iv_del));
        tap(sheet(), "确定");
        assertEquals("我的地址|林小溪|13800000001|默认|浙江省杭州市西湖区文三路100号|新增地址", screen(addresses));
        // A fresh start with no extras must also show one address, so the deletion was saved and
        // not just dropped from the adapter.
        assertEquals("我的地址|林小溪|13800000001|默认|浙江省杭州市西湖区文三路100号|新增地址",
                screen(start(MyAddressActivity.class, new Intent())));
    }

    @Test
    public void o6_addAndEditAddressWithTheRegionPicker() {
        loginAs("1");
        MyAddressActivity addresses = start(MyAddressActivity.class, new Intent().putExtra("id", ""));
        click(addresses, R.id.but_add);
        AddAddressActivity add = open(addresses, AddAddressActivity.class);
        // Saving checks name, then region, then detail address, so each toast appears only once
        // every field before it is filled.
        click(add, R.id.but_save);
        assertEquals("请输入姓名", toast());
        ((EditText) add.findViewById(R.id.et_name)).setText("陈小雨");
        ((EditText) add.findViewById(R.id.et_lxfs)).setText("13900000009");
        click(add, R.id.but_save);
        assertEquals("请选择所在地区", toast());
        click(add, R.id.ll_ssq);
        // The three values set the province, city and district wheels; the form shows them joined
        // with '-'.
        pick(2, 1, 0);
        click(add, R.id.but_save);
        assertEquals("请输入详细地址", toast());
        ((EditText) add.findViewById(R.id.et_address)).setText("观前街8号");
        click(add, R.id.ll_df);
        // Index 0 on the default picker sets default to yes. After saving, the new address carries
        // the default mark and the earlier default loses it.
        pick(0);
        assertEquals("新增地址|收货人|陈小雨|联系方式|13900000009|所在地区|江苏省-苏州市-姑苏区|>|详细地址|观前街8号|设为默认|是|>|保存", screen(add));
        click(add, R.id.but_save);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertTrue(add.isFinishing());
        assertEquals("我的地址|林小溪|13800000001|浙江省杭州市西湖区文三路100号|林小溪|13800000001|北京市北京市朝阳区建国路88号"
                + "|陈小雨|13900000009|默认|江苏省苏州市姑苏区观前街8号|新增地址", screen(addresses));

        // Tapping an address opens the same form, filled in, with the region split into three
        // parts and default shown as no.
        tap(decor(addresses), "浙江省杭州市西湖区文三路100号");
        AddAddressActivity edit = open(addresses, AddAddressActivity.class);
        assertEquals("新增地址|收货人|林小溪|联系方式|13800000001|所在地区|浙江省-杭州市-西湖区|>|详细地址|文三路100号|设为默认|否|>|保存", screen(edit));
        ((EditText) edit.findViewById(R.id.et_address)).setText("文三路200号");
        click(edit, R.id.ll_ssq);
        // The new region and detail update the tapped address in place: the list keeps three rows,
        // and the first now shows the new region with the new street.
        pick(1, 0, 1);
        click(edit, R.id.but_save);
        assertEquals("我的地址|林小溪|13800000001|北京市北京市朝阳区文三路200号|林小溪|13800000001|北京市北京市朝阳区建国路88号"
                + "|陈小雨|13900000009|默认|江苏省苏州市姑苏区观前街8号|新增地址", screen(addresses));
    }

    @Test
    public void o7_merchantApplication_checksPickersPhotosSubmit() throws IOException {
        loginAs("1");
        ApplyShopActivity apply = start(ApplyShopActivity.class, new Intent().putExtra("status", "0"));
        click(apply, R.id.but_apply);
        assertEquals("请输入商家名称", toast());
        ((EditText) apply.findViewById(R.id.et_shop_name)).setText("林家小铺");
        click(apply, R.id.ll_ssq);
        pick(0, 1, 1);
        ((EditText) apply.findViewById(R.id.et_address)).setText("中山路1号");
        ((EditText) apply.findViewById(R.id.et_lxr)).setText("林小溪");
        ((EditText) apply.findViewById(R.id.et_lxfs)).setText("13800000001");
        click(apply, R.id.but_apply);
        assertEquals("请选择商家类型", toast());
        click(apply, R.id.ll_shop_type);
        pick(0);
        click(apply, R.id.but_apply);
        assertEquals("请选择商家分类", toast());
        click(apply, R.id.ll_shop_cl);
        pick(2);
        ((TextView) apply.findViewById(R.id.et_shop_doc)).setText("手作文创");
        click(apply, R.id.but_apply);
        assertEquals("请上传商家封面", toast());
        for (int photo : new int[]{R.id.iv_yyzz, R.id.iv_sfz_a, R.id.iv_sfz_b, R.id.iv_qt}) {
            choosePhoto(apply, photo);
        }
        // form is the screen text up to the bottom button label. It is shared by the editable
        // screen (ending in the submit button) and the under-review screen (ending in its status
        // text).
        String form = "商家入驻|商家名称|林家小铺|所在地区|浙江省-宁波市-鄞州区|>|详细地址|中山路1号|联系人|林小溪|手机号|13800000001"
                + "|商家类型|普通百货商家|>|商家分类|特产美食|>|商家简介|手作文创|上传资料|营业执照|商家封面|身份证正面|身份证反面|";
        assertEquals(form + "提交申请", screen(apply));
        click(apply, R.id.but_apply);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertTrue(apply.isFinishing());
        // Under review now: the form comes back from the server, photos included.
        ApplyShopActivity again = start(ApplyShopActivity.class, new Intent().putExtra("status", "1"));
        assertEquals(form + "商家信息审核中", screen(again));
        // The photo comes back into its slot on the reloaded screen, not only the text fields.
        assertTrue(((ImageView) again.findViewById(R.id.iv_qt)).getDrawable() != null);
    }

    @Test
    public void o7_refusedApplicationReapplies() throws IOException {
        loginAs("3");
        ApplyShopActivity apply = start(ApplyShopActivity.class, new Intent().putExtra("status", "3"));
        assertEquals("商家入驻|商家名称|所在地区|>|详细地址|联系人|手机号|商家类型|>|商家分类|>|商家简介|上传资料|营业执照|商家封面|身份证正面|身份证反面|提交申请",
                screen(apply));
        ((EditText) apply.findViewById(R.id.et_shop_name)).setText("一帆说城");
        click(apply, R.id.ll_ssq);
        pick(1, 0, 0);
        ((EditText) apply.findViewById(R.id.et_address)).setText("东四北大街2号");
        ((EditText) apply.findViewById(R.id.et_lxr)).setText("王一帆");
        ((EditText) apply.findViewById(R.id.et_lxfs)).setText("13800000003");
        click(apply, R.id.ll_shop_type);
        pick(2);
        ((TextView) apply.findViewById(R.id.et_shop_doc)).setText("城市漫游短片");
        choosePhoto(apply, R.id.iv_qt);
        click(apply, R.id.but_apply);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertEquals("商家入驻|商家名称|一帆说城|所在地区|北京市-北京市-东城区|>|详细地址|东四北大街2号|联系人|王一帆|手机号|13800000003"
                + "|商家类型|自媒体|>|商家简介|城市漫游短片|上传资料|营业执照|商家封面|身份证正面|身份证反面|商家信息审核中",
                screen(start(ApplyShopActivity.class, new Intent().putExtra("status", "1"))));
    }

    /** Taps a photo slot and hands back a picked image, as the gallery does. */
    private void choosePhoto(ApplyShopActivity apply, int slot) throws IOException {
        // The old drawable is kept and compared by reference, so the wait ends as soon as any new
        // drawable object is set on the slot.
        ImageView view = apply.findViewById(slot);
        Drawable before = view.getDrawable();
        click(view);
        // The gallery request is taken from Robolectric's record of activities started for a
        // result and answered with RESULT_OK and one image URI.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickedImage()));
        // Once uploaded, the slot shows the picked image.
        waitFor(() -> view.getDrawable() != before);
    }

    private static View goodsRow(OederCommentActivity review) {
        // Only the first goods row is read; the review tests use an order with a single goods
        // line.
        return ((RecyclerView) review.findViewById(R.id.rv_comment_goods)).getChildAt(0);
    }

    /** The list of the tab with the given status ("" = 全部). */
    private static View page(OrderActivity orders, String status) {
        // Every fragment the activity's manager holds is searched. A status with no tab fails the
        // test with its name instead of returning null.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && status.equals(f.getArguments().getString("status"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + status);
    }

    private static int count(OrderActivity orders, String status) {
        // Counts adapter items, not visible children. Rows scrolled off screen still count, and an
        // empty tab counts 0 even while its placeholder text shows, as o2 and o3 rely on.
        return ((RecyclerView) page(orders, status).findViewById(R.id.rv_order)).getAdapter().getItemCount();
    }
}
