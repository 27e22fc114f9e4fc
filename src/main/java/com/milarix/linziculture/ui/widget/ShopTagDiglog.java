/*
 * A dialog at the bottom of the screen where the user picks one value per attribute row of a goods
 * item, sets a quantity, then adds to cart or buys. ShopTagAdapter shows the attribute rows in a
 * vertical RecyclerView, and its data holds the selection flags that every helper here reads. The
 * sku list links a comma-joined path of selected symbols to an image and a price. A tag click
 * resets the buttons, selects the clicked value in its row and updates the summary text. Once
 * every row has a choice, the click either loads the matching sku or marks the item out of stock.
 * setOnAddCarClickListener must be called before the user can press a button with a full
 * selection, because the click handler calls the listener directly.
 */
package com.milarix.linziculture.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.GoodsDetailBean;
import com.milarix.linziculture.ui.adapter.ShopTagAdapter;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.ToastUtils;
import com.milarix.linziculture.utils.UIUtils;
import com.mrj.library.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopTagDiglog extends Dialog {
  @BindView(R.id.iv_close)
  ImageView iv_close;
  @BindView(R.id.tv_price)
  TextView tv_price;
  @BindView(R.id.tv_gg)
  TextView tv_gg;
  @BindView(R.id.rv_gg)
  RecyclerView rv_gg;
  @BindView(R.id.iv_jian)
  ImageView iv_jian;
  @BindView(R.id.tv_num)
  TextView tv_num;
  @BindView(R.id.iv_jia)
  ImageView iv_jia;
  @BindView(R.id.but_add_shoppingcart)
  Button but_add_shoppingcart;
  @BindView(R.id.but_by)
  Button but_by;
  @BindView(R.id.riv_goods)
  RoundImageView riv_goods;
  /**
   * The lists passed to the constructor replace both of these initial empty lists.
   */
  private List<GoodsDetailBean.SkuBean> skuBeanList = new ArrayList<>();
  private List<GoodsDetailBean.ArrtBean> arrtBeanList = new ArrayList<>();
  private ShopTagAdapter shopTagAdapter;
  /**
   * Quantity shown in tv_num; it starts at 1, and the minus button never takes it below 1.
   */
  private int num = 1;
  private Context context;
  private OnAddCarClickListenerInterface onAddCarClickListenerInterface;
  /**
   * Both lists are kept by reference; the sku list is searched on every complete selection.
   */
  public ShopTagDiglog(Context context, List<GoodsDetailBean.SkuBean> skuBeanList, List<GoodsDetailBean.ArrtBean> arrtBeanList) {
    super(context, R.style.ShopTabDialog);
    this.context = context;
    this.skuBeanList = skuBeanList;
    this.arrtBeanList = arrtBeanList;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature must run before setContentView, which init calls, or Android rejects
    // the feature request.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    init();
  }

  private void init() {
    // The view is inflated without a parent, so its root layout params are dropped;
    // initLayoutParams sets the window size instead.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_tag,null);
    setContentView(view);
    // Binding comes after setContentView so that every id lookup finds its view.
    ButterKnife.bind(this,view);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    initLayoutParams();//设置弹出的dialog的位置和大小
    rv_gg.setHasFixedSize(true);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rv_gg.setLayoutManager(linearLayoutManager);
    shopTagAdapter = new ShopTagAdapter(context, R.layout.item_shop_tag);
    rv_gg.setAdapter(shopTagAdapter);
    // From here on, shopTagAdapter.getData() is where selection state is read and written.
    shopTagAdapter.replaceData(arrtBeanList);
    shopTagAdapter.setTagClickListener(new ShopTagAdapter.tagClickListenerInterface() {
      @Override
      public void onTagClick(int one_postion, int two_position) {
        // Each click first re-enables both buttons and restores their labels, which undoes an
        // out-of-stock state left by an earlier complete choice.
        but_add_shoppingcart.setClickable(true);
        but_by.setClickable(true);
        but_add_shoppingcart.setText("加入购物车");
        but_by.setText("立即购买");
        reSetCanBy();//重置所有选项
        // Keeps at most one selected sub item per row, the clicked one, so the count from
        // getSelectedCount equals the row count only when every row has a choice.
        for (int i = 0; i <shopTagAdapter.getData().get(one_postion).getSub().size(); i++) {
          if (i == two_position){
            shopTagAdapter.getData().get(one_postion).getSub().get(i).setClick(true);
          }else {
            shopTagAdapter.getData().get(one_postion).getSub().get(i).setClick(false);
          }
        }
        // Example: if "Red" and "L" are selected, the text reads 已选：“Red”“L”.
        tv_gg.setText("已选："+getGGText());
        // Each row has at most one selected value, so this count equals the row count only when
        // every row has a choice.
        if (getSelectedCount() == shopTagAdapter.getData().size()){
          String ids = getIds();
          // Example: selected symbols 3 and 7 give ids "3,7", which must equal a sku's
          // attr_symbol_path exactly.
          if (isHaveGG(ids)){
            if (!TextUtils.isEmpty(ids)){
              setData(ids);
            }
          }else {
            // The buttons become unclickable until the next tag click turns them back on.
            but_add_shoppingcart.setClickable(false);
            but_by.setClickable(false);
            but_add_shoppingcart.setText("暂时缺货");
            but_by.setText("暂时缺货");
            ToastUtils.showToast(UIUtils.getContext(),"暂时缺货");
          }
        }
        // Redraws the tags so the new selection flags show.
        shopTagAdapter.notifyDataSetChanged();
      }
    });
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dismiss();
      }
    });
    iv_jian.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (num > 1){
          num -= 1 ;
        }
        tv_num.setText(num+"");
      }
    });
    iv_jia.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // There is no upper bound or stock check on the quantity here.
        num += 1 ;
        tv_num.setText(num+"");
      }
    });
    // The same listener class serves both buttons and tells them apart by view id.
    but_add_shoppingcart.setOnClickListener(new AddCarClickListener());
    but_by.setOnClickListener(new AddCarClickListener());
    // Before any choice is made, the first sku's image and price are shown; this is skipped when
    // ListUtil reports the list empty.
    if (!ListUtil.isEmptyList(skuBeanList)){
      GlideUtil.loadImg(context,skuBeanList.get(0).getImg(),riv_goods);
      tv_price.setText("￥"+skuBeanList.get(0).getPrice());
    }
  }
  /**
   * Acts only on a full selection. Add to cart sends the joined ids and the quantity. Buy sends
   * the quantity with the symbol list and the value list, both in row order.
   */
  private class AddCarClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      if (getSelectedCount() == shopTagAdapter.getData().size()){
        switch (v.getId()) {
          case R.id.but_add_shoppingcart:
            onAddCarClickListenerInterface.addCar(getIds(),num);
            break;
          case R.id.but_by:
            onAddCarClickListenerInterface.byNow(num,getGG_co(),getGG_content());
            break;
        }
      }else {
        // On a partial selection, a toast asks the user to choose a specification.
        ToastUtils.showToast(UIUtils.getContext(),"请选择规格");
      }
    }
  }

  private void initLayoutParams() {
    getWindow().setGravity(Gravity.BOTTOM);//设置dialog显示在窗口的位置（底部）
    // Full screen width, with height fitted to the content.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }
  //选择的条数
  private int getSelectedCount(){
    // This local num hides the quantity field; it counts every selected value across all rows.
    int num = 0;
    for (int i = 0; i < shopTagAdapter.getData().size(); i++) {
      for (int c = 0; c < shopTagAdapter.getData().get(i).getSub().size(); c++) {
        if (shopTagAdapter.getData().get(i).getSub().get(c).isClick()){
          num++;
        }
      }
    }
    return num;
  }
  //根据规格id获取图片和价格
  private void setData(String ids){
    // The loop has no break, so if several skus share the path, the last match sets the image and
    // price.
    for (GoodsDetailBean.SkuBean skuBean : skuBeanList){
      if (skuBean.getAttr_symbol_path().equals(ids)){
        GlideUtil.loadImg(context,skuBean.getImg(),riv_goods);
        tv_price.setText("￥"+skuBean.getPrice());
      }
    }
  }
  //获取选中规格的ids
  private String getIds(){
    // Joins the selected symbols in row order with commas and trims the last one, for example
    // "3,7," becomes "3,7". The result is an empty string when nothing is selected.
    String ids = "";
    for (int i = 0; i < shopTagAdapter.getData().size(); i++) {
      for (int c = 0; c < shopTagAdapter.getData().get(i).getSub().size(); c++) {
        if (shopTagAdapter.getData().get(i).getSub().get(c).isClick()){
          ids = ids + shopTagAdapter.getData().get(i).getSub().get(c).getSymbol()+",";
        }
      }
    }
    if (ids.isEmpty()){
      return ids;
    }
    return ids.substring(0,ids.length()-1);
  }
  //获取ids集合，不足的用空字符串代替
  private List<String> getIdList(){
    // Adds one entry per value, not per row. Example: a row of three values with the second one
    // selected gives "", "5", "".
    List<String> ids = new ArrayList<>();
    for (int i = 0; i < shopTagAdapter.getData().size(); i++) {
      for (int c = 0; c < shopTagAdapter.getData().get(i).getSub().size(); c++) {
        if (shopTagAdapter.getData().get(i).getSub().get(c).isClick()){
          ids.add(shopTagAdapter.getData().get(i).getSub().get(c).getSymbol());
        }else {
          ids.add("");
        }
      }
    }
    return ids;
  }
  private List<String> getGG_co(){
    // Gives the same symbols as getIds, but as a list without separators.
    List<String> gg_co = new ArrayList<>();
    for (int i = 0; i < shopTagAdapter.getData().size(); i++) {
      for (int c = 0; c < shopTagAdapter.getData().get(i).getSub().size(); c++) {
        if (shopTagAdapter.getData().get(i).getSub().get(c).isClick()){
          gg_co.add(shopTagAdapter.getData().get(i).getSub().get(c).getSymbol());
        }
      }
    }
    return gg_co;
  }
  private List<String> getGG_content(){
    // Attribute values in the same order as getGG_co, so index i in each list refers to the same
    // value.
    List<String> gg_con = new ArrayList<>();
    for (int i = 0; i < shopTagAdapter.getData().size(); i++) {
      for (int c = 0; c < shopTagAdapter.getData().get(i).getSub().size(); c++) {
        if (shopTagAdapter.getData().get(i).getSub().get(c).isClick()){
          gg_con.add(shopTagAdapter.getData().get(i).getSub().get(c).getAttr_value());
        }
      }
    }
    return gg_con;
  }
  private String getGGText(){
    // Wraps each selected value in Chinese quotation marks, with no separator between values.
    String text = "";
    for (int i = 0; i < shopTagAdapter.getData().size(); i++) {
      for (int c = 0; c < shopTagAdapter.getData().get(i).getSub().size(); c++) {
        if (shopTagAdapter.getData().get(i).getSub().get(c).isClick()){
          text = text + "“"+shopTagAdapter.getData().get(i).getSub().get(c).getAttr_value()+"”";
        }
      }
    }
    return text;
  }
  private boolean setCanById(List<String> currentDate, String id , int position){
    // Returns true once any sku path holds, at index position, the same symbol as currentDate
    // does. The index must be valid in both lists or the lookup throws.
    for (int i = 0; i < skuBeanList.size(); i++) {
      List<String> idlist = Arrays.asList(skuBeanList.get(i).getAttr_symbol_path().split(","));
      if (currentDate.get(position).equals(idlist.get(position))){
        return true;
      }
    }
    return false;
  }
  private void test(List<String> currentDate,int currentPosition){
    for (int i = 0; i < skuBeanList.size(); i++) {
      List<String> idlist = Arrays.asList(skuBeanList.get(i).getAttr_symbol_path().split(","));
      for (int c = 0; c < currentDate.size(); c++) {

      }

    }
  }

  private void test2(List<String> currendate, int curposition){
    // For each row with an empty entry in currendate, fills that slot in a copy with each
    // candidate symbol. test3 then decides whether the value's isCanBy becomes "0" or "1".
    // currendate needs an entry for each row index.
    for (int i = 0; i < shopTagAdapter.getData().size(); i++) {
      for (int j = 0; j < shopTagAdapter.getData().get(i).getSub().size(); j++) {
        if (TextUtils.isEmpty(currendate.get(i))){
          List<String> newdate = new ArrayList<>();
          newdate.addAll(currendate);
          newdate.set(i,shopTagAdapter.getData().get(i).getSub().get(j).getSymbol());
          if (test3(currendate,newdate)){
            shopTagAdapter.getData().get(i).getSub().get(j).setIsCanBy("0");
          }else {
            shopTagAdapter.getData().get(i).getSub().get(j).setIsCanBy("1");
          }
        }

      }
    }
  }
  private boolean test3(List<String> currendate,List<String> newdate){
    // Returns false at the first non-empty entry in currendate that differs from newdate's first
    // element. Otherwise it returns true, including when newdate is empty.
    for (int i = 0; i < currendate.size(); i++) {
      if(newdate.size()>0&&!TextUtils.isEmpty(currendate.get(i))) {
        if (!currendate.get(i).equals(newdate.get(0))) {
          return false;
        }
      }
    }
    return true;
  }
  private boolean isHaveGG(String ids){
    // An exact string match, so "3,7" does not match a path stored as "7,3" or "3, 7".
    for (int i = 0; i < skuBeanList.size(); i++) {
      if (skuBeanList.get(i).getAttr_symbol_path().equals(ids)){
        return true;
      }
    }
    return false;
  }
  private void setCantBy(List<String> currentDate,int currentPosition){
    // For every row except currentPosition, sets isCanBy to "0" when setCanById finds a match at
    // currentPosition, and to "1" otherwise.
    for (int i = 0; i < shopTagAdapter.getData().size(); i++) {
      if (i!=currentPosition){
        for (int j = 0; j < shopTagAdapter.getData().get(i).getSub().size(); j++) {
          if (setCanById(currentDate,shopTagAdapter.getData().get(i).getSub().get(j).getSymbol(),currentPosition)){
            shopTagAdapter.getData().get(i).getSub().get(j).setIsCanBy("0");
          }else {
            shopTagAdapter.getData().get(i).getSub().get(j).setIsCanBy("1");
          }
        }
      }
    }
  }
  private void reSetCanBy(){
    // Sets isCanBy to "0" on every value; each tag click starts with this.
    for (int i = 0; i < shopTagAdapter.getData().size(); i++) {
        for (int j = 0; j < shopTagAdapter.getData().get(i).getSub().size(); j++) {
          shopTagAdapter.getData().get(i).getSub().get(j).setIsCanBy("0");
        }
    }
  }
  /**
   * addCar receives the comma-joined symbol path and the quantity. byNow receives the quantity and
   * the parallel lists of symbols and values.
   */
  public interface OnAddCarClickListenerInterface {
    void addCar(String ids, int num);
    void byNow(int num,List<String> ggco,List<String> ggconame);
  }
  /**
   * Only one listener is kept; a later call replaces the earlier one.
   */
  public void setOnAddCarClickListener(OnAddCarClickListenerInterface onAddCarClickListerInterface){
    this.onAddCarClickListenerInterface = onAddCarClickListerInterface ;
  }
}
