/*
 * Declares the backend's HTTP endpoints as a Retrofit service, where each method stands for one
 * request and Retrofit builds the implementation from the annotations. Most calls are form-encoded
 * POSTs whose body is built from a caller-filled HashMap of string fields. Their reply is parsed
 * by the configured converter into BaseModel, with the method's type argument naming the payload.
 * The upload methods send multipart parts instead, and downloadFile is a streaming GET to a URL
 * the caller passes in. Every method returns an RxJava Observable, so the Retrofit instance that
 * creates this service needs a call adapter for that type.
 */
package com.milarix.linziculture.api;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.AboutBean;
import com.milarix.linziculture.bean.AddressBean;
import com.milarix.linziculture.bean.AddressLinkBean;
import com.milarix.linziculture.bean.ApplyLiveBean;
import com.milarix.linziculture.bean.ApplyShopBean;
import com.milarix.linziculture.bean.DynamicGZBean;
import com.milarix.linziculture.bean.DynamicMainBean;
import com.milarix.linziculture.bean.DynamicPLBean;
import com.milarix.linziculture.bean.DynamicSearchBean;
import com.milarix.linziculture.bean.GetOrderBean;
import com.milarix.linziculture.bean.GoodsCommentBean;
import com.milarix.linziculture.bean.GoodsDetailBean;
import com.milarix.linziculture.bean.GoodsMainBean;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.bean.LiveDetailBean;
import com.milarix.linziculture.bean.LiveListBean;
import com.milarix.linziculture.bean.LiveSetBean;
import com.milarix.linziculture.bean.LiveSetGoodsBean;
import com.milarix.linziculture.bean.LoginResponse;
import com.milarix.linziculture.bean.MediaDetailBean;
import com.milarix.linziculture.bean.MediaHomeBean;
import com.milarix.linziculture.bean.MsgDetailBean;
import com.milarix.linziculture.bean.MyAddressBean;
import com.milarix.linziculture.bean.MyCollectionBean;
import com.milarix.linziculture.bean.MyGZBean;
import com.milarix.linziculture.bean.MyInfoBean;
import com.milarix.linziculture.bean.MyTrainListBean;
import com.milarix.linziculture.bean.NewMsgBean;
import com.milarix.linziculture.bean.NewMsgListBean;
import com.milarix.linziculture.bean.OrderCommentBean;
import com.milarix.linziculture.bean.OrderDetailBean;
import com.milarix.linziculture.bean.OrderListBean;
import com.milarix.linziculture.bean.OrderPaybean;
import com.milarix.linziculture.bean.SearchArticleBean;
import com.milarix.linziculture.bean.SearchAuthorBean;
import com.milarix.linziculture.bean.SearchGoodsBean;
import com.milarix.linziculture.bean.SearchShopsBean;
import com.milarix.linziculture.bean.ShopClassBean;
import com.milarix.linziculture.bean.ShopDetailBean;
import com.milarix.linziculture.bean.ShopGoodsBean;
import com.milarix.linziculture.bean.ShopTypeBean;
import com.milarix.linziculture.bean.ShoppingCartBean;
import com.milarix.linziculture.bean.ShopsListBean;
import com.milarix.linziculture.bean.TrainDetailBean;
import com.milarix.linziculture.bean.TrainListBean;
import com.milarix.linziculture.bean.TypeGoodsBean;
import com.milarix.linziculture.bean.UpImageBean;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.bean.WXPayBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit.create turns this interface into a dynamic proxy. Unless eager validation is on, each
 * method's annotations are parsed and checked on its first invocation and the result is cached. A
 * bad combination, such as a multipart method with no part parameter, therefore throws on that
 * method's first call and not when the service is created. Paths that start with a slash resolve
 * from the host root and ignore any path in the base URL. All other paths, including every
 * index.php?s= route, are appended to the base URL's path.
 */
public interface ApiServer {

    /**
     * Builds one multipart request with the parts in parameter order. First, each entry of args
     * becomes a part named by its map key, with the RequestBody as content. Then file is appended
     * exactly as built, so its Content-Disposition, including any file name, must already be set
     * by the caller. The leading slash makes this path start at the host root.
     */
    @Multipart
    @POST("/wxapp/public/upload")
    Observable<BaseModel<Object>> getUpload(@PartMap Map<String, RequestBody> args,
                                                     @Part MultipartBody.Part file);

    /**
     * Each map entry becomes one url-encoded form field. Retrofit throws IllegalArgumentException
     * when the map itself, any key or any value is null, so callers must put empty strings, not
     * nulls, into the map. An empty map still sends a form body that simply has no fields. The
     * trailing slash is kept as part of the path.
     */
    @FormUrlEncoded
    @POST("/restrictions/")
    Observable<BaseModel<Object>> getRestrictions(@FieldMap HashMap<String, String> request);

    /**
     * Like getRestrictions, this resolves from the host root. The payload is typed as Object, so
     * the caller receives whatever structure the converter builds for an untyped value and must
     * inspect or cast it before use.
     */
    @FormUrlEncoded
    @POST("/api/table_list/")
    Observable<BaseModel<Object>> getTableList(@FieldMap HashMap<String, String> request);


    /**
     * Every element of partList is added as its own part, in list order, with no text fields
     * alongside. An empty list leaves the body with no parts, which OkHttp's multipart builder
     * rejects with IllegalStateException when the request is built. That failure reaches the
     * subscriber as an error, not as a server reply.
     */
    @Multipart
    @POST("api/user_info/update_headimg")
    Observable<BaseModel<Object>> upHeadImg(@Part List<MultipartBody.Part> partList);

    /**
     * Takes a single prebuilt part and no text fields. Retrofit skips a null part, which leaves
     * the multipart body empty, so a null file fails the same way as an empty list does in
     * upHeadImg.
     */
    @Multipart
    @POST("api/Company/register")
    Observable<BaseModel<Object>> upLoadImg(@Part MultipartBody.Part file);


    /**
     * Returns a single HomeResponse inside BaseModel. The route travels in the s query parameter
     * that is written into the path, so the whole string, query included, is resolved against the
     * base URL. The form fields go in the request body, not in the query string.
     */
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/index")
    Observable<BaseModel<HomeResponse>> Index(@FieldMap HashMap<String, String> request);

    //添加物流
    @Multipart
    @POST("api/Express/add")
    Observable<BaseModel<Object>>  expressAdd(@PartMap Map<String, RequestBody> args,
                                              @Part List<MultipartBody.Part> partList);


    /**
     * Posts the form map to the host-root banners path and returns an untyped Object payload, the
     * same reply shape as getTableList.
     */
    @FormUrlEncoded
    @POST("/api/public/banners")
    Observable<BaseModel<Object>> getCeShi(@FieldMap HashMap<String, String> request);

    /**
     * The reply is parsed into LoginResponse. Retrofit sends the map's keys verbatim and does not
     * check them, so the field names must match what the server route reads.
     */
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/login")
    Observable<BaseModel<LoginResponse>> Login(@FieldMap HashMap<String, String> request);

    /**
     * The payload is typed as String, so the data the server returns must be convertible to a
     * string. If the converter cannot produce one, the failure is delivered through the
     * Observable's error path, and no partial result is emitted.
     */
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/send_sms")
    Observable<BaseModel<String>> SendSms(@FieldMap HashMap<String, String> request);


    //培训列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/train_list")
    Observable<BaseModel<List<TrainListBean>>> train_List(@FieldMap HashMap<String, String> request);

    //培训详情
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/train_detail")
    Observable<BaseModel<TrainDetailBean>> train_Detail(@FieldMap HashMap<String, String> request);

    //用户报名接口
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/sign_up")
    Observable<BaseModel<String>> sign_Up(@FieldMap HashMap<String, String> request);

    //商城商品列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/mall_index")
    Observable<BaseModel<List<GoodsMainBean>>>  mall_Index(@FieldMap HashMap<String, String> request);

    //商品详情
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/good_info")
    Observable<BaseModel<GoodsDetailBean>>  goods_Info(@FieldMap HashMap<String, String> request);

    //我的课程
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/my_train")
    Observable<BaseModel<List<MyTrainListBean>>>  my_Train(@FieldMap HashMap<String, String> request);

    //主播申请回显
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/broadcast_echo")
    Observable<BaseModel<ApplyLiveBean>>  broadcast_Echo(@FieldMap HashMap<String, String> request);

    //主播 基本信息编辑
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/broadcast_info")
    Observable<BaseModel<String>>  broadcast_Info(@FieldMap HashMap<String, String> request);

    //主播 直播设置回显
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/kb_echo")
    Observable<BaseModel<LiveSetBean>>  kb_Echo(@FieldMap HashMap<String, String> request);

    //主播 直播商品列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/broadcast_good")
    Observable<BaseModel<List<LiveSetGoodsBean>>>  broadcast_Goods(@FieldMap HashMap<String, String> request);

    //获取推流地址
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/getPushUrl")
    Observable<BaseModel<String>>  getPushUrl(@FieldMap HashMap<String, String> request);

    //开启直播
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/begin_show")
    Observable<BaseModel<String>>  begin_Show(@FieldMap HashMap<String, String> request);

    //结束直播
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/end_show")
    Observable<BaseModel<String>>  end_Show(@FieldMap HashMap<String, String> request);

    //供货商申请回显
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/shop_echo")
    Observable<BaseModel<ApplyShopBean>>  shop_Echo(@FieldMap HashMap<String, String> request);

    //商家直播结算
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/business_settlement")
    Observable<BaseModel<String>>  business_Settlement(@FieldMap HashMap<String, String> request);

    //直播列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/broadcast_list")
    Observable<BaseModel<List<LiveListBean>>>  broadcast_List(@FieldMap HashMap<String, String> request);

    //直播详情
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/broadcast_detail")
    Observable<BaseModel<LiveDetailBean>>  broadcast_detail(@FieldMap HashMap<String, String> request);

    //分类列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/shop_type")
    Observable<BaseModel<List<ShopTypeBean>>>  shop_Type(@FieldMap HashMap<String, String> request);

    //直播收藏接口
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/collection")
    Observable<BaseModel<String>>  collection(@FieldMap HashMap<String, String> request);

    //我的收藏列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/my_collection")
    Observable<BaseModel<List<MyCollectionBean>>>  my_Collection(@FieldMap HashMap<String, String> request);

    //搜索接口
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/search_index")
    Observable<BaseModel<List<String>>>  search_Index(@FieldMap HashMap<String, String> request);

    //直播间列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/shop_list")
    Observable<BaseModel<List<ShopsListBean>>>  shop_List(@FieldMap HashMap<String, String> request);

    //直播间详情
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/shop_detail")
    Observable<BaseModel<ShopDetailBean>>  shop_Detail(@FieldMap HashMap<String, String> request);

    //直播间商品列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/shop_good")
    Observable<BaseModel<List<ShopGoodsBean>>>  shop_Goods(@FieldMap HashMap<String, String> request);

    //商品搜索列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/search_good")
    Observable<BaseModel<List<SearchGoodsBean>>>  search_Goods(@FieldMap HashMap<String, String> request);

    //文章搜索列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/search_article")
    Observable<BaseModel<List<SearchArticleBean>>>  search_Article(@FieldMap HashMap<String, String> request);

    //作者搜索列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/search_author")
    Observable<BaseModel<List<SearchAuthorBean>>>  search_Author(@FieldMap HashMap<String, String> request);

    //加入购物车
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/add_car")
    Observable<BaseModel<String>>  add_Car(@FieldMap HashMap<String, String> request);

    //购物车内容
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/car")
    Observable<BaseModel<List<ShoppingCartBean>>>  car(@FieldMap HashMap<String, String> request);

    //购物车下单
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/car_opens")
    Observable<BaseModel<GetOrderBean>>  car_Opens(@FieldMap HashMap<String, String> request);

    //分类商品列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/type_good")
    Observable<BaseModel<List<TypeGoodsBean>>>  type_Goods(@FieldMap HashMap<String, String> request);

    //主播管理
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/broadcast_manage")
    Observable<BaseModel<String>>  broadcast_manage(@FieldMap HashMap<String, String> request);

    //商品评论列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/good_comment")
    Observable<BaseModel<List<GoodsCommentBean>>>  good_Comment(@FieldMap HashMap<String, String> request);

    //单图上传
    @Multipart
    @POST("index.php?s=/Home/App/up_img")
    Observable<BaseModel<UpImgBean>>  up_Img(@Part MultipartBody.Part file);

    //多图上传
    @Multipart
    @POST("index.php?s=/Home/App/up")
    Observable<BaseModel<List<UpImageBean>>>  up(@Part List<MultipartBody.Part> partList);

    //用户资料获取
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/essential_information")
    Observable<BaseModel<MyInfoBean>>  essential_Information(@FieldMap HashMap<String, String> request);

    //修改用户昵称
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/up_nickname")
    Observable<BaseModel<String>>  up_nickname(@FieldMap HashMap<String, String> request);

    //获取订单数据
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/order")
    Observable<BaseModel<List<OrderListBean>>>  order(@FieldMap HashMap<String, String> request);

    //订单评论回显
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/comment_echo")
    Observable<BaseModel<List<OrderCommentBean>>>  Comment_echo(@FieldMap HashMap<String, String> request);

    //提交评论信息
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/add_comment")
    Observable<BaseModel<String>>  add_Comment(@FieldMap HashMap<String, String> request);

    //修改地址信息
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/address_edit")
    Observable<BaseModel<String>>  address_Edit(@FieldMap HashMap<String, String> request);

    //删除地址
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/del_address")
    Observable<BaseModel<String>>  delAddress(@FieldMap HashMap<String, String> request);

    //订单详情
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/order_detail")
    Observable<BaseModel<OrderDetailBean>>  order_Detail(@FieldMap HashMap<String, String> request);

    //订单删除
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/del_order")
    Observable<BaseModel<String>>  del_Oreder(@FieldMap HashMap<String, String> request);

    //确认收货
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/sh")
    Observable<BaseModel<String>>  sh(@FieldMap HashMap<String, String> request);

    //取消订单
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/qx")
    Observable<BaseModel<String>>  qx(@FieldMap HashMap<String, String> request);

    //确认支付
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/pay_z")
    Observable<BaseModel<String>>  pay_z(@FieldMap HashMap<String, String> request);

    //微信支付
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/wxpay")
    Observable<BaseModel<WXPayBean>>  wxpay(@FieldMap HashMap<String, String> request);

    //点赞
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/dz")
    Observable<BaseModel<String>>  dz(@FieldMap HashMap<String, String> request);

    //添加关注接口
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/follow")
    Observable<BaseModel<String>>  follow(@FieldMap HashMap<String, String> request);

    //我的关注
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/my_follow")
    Observable<BaseModel<List<MyGZBean>>>  my_Follow(@FieldMap HashMap<String, String> request);

    //动态首页
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/dynamic_index")
    Observable<BaseModel<DynamicMainBean>>  dynamic_Index(@FieldMap HashMap<String, String> request);

    //动态搜索
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/dt_search")
    Observable<BaseModel<DynamicSearchBean>>  dt_Search(@FieldMap HashMap<String, String> request);

    //动态关注部分
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/dynamic_f")
    Observable<BaseModel<List<DynamicGZBean>>>  dynamic_F(@FieldMap HashMap<String, String> request);

    /**
     * Uses the same form-encoded request shape as the neighbouring calls and reads the reply's
     * data as a String. Which fields the map must hold is decided entirely by the server route,
     * since nothing in the signature constrains it.
     */
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/lk")
    Observable<BaseModel<String>>  lk(@FieldMap HashMap<String, String> request);

    //动态评论列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/dt_comment")
    Observable<BaseModel<List<DynamicPLBean>>>  dt_Comment(@FieldMap HashMap<String, String> request);

    //获取地址列表
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/address_list")
    Observable<BaseModel<List<MyAddressBean>>>  address_List(@FieldMap HashMap<String, String> request);

    //新建地址
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/address_add")
    Observable<BaseModel<String>>  address_Add(@FieldMap HashMap<String, String> request);

    //获取地址详情
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/address_echo")
    Observable<BaseModel<AddressBean>>  address_echo(@FieldMap HashMap<String, String> request);

    //获取地区数据
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/address_link")
    Observable<BaseModel<AddressLinkBean>>  address_Link(@FieldMap HashMap<String, String> request);

    //下单调起支付
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/order_begin_car")
    Observable<BaseModel<OrderPaybean>>  order_Begin_Car(@FieldMap HashMap<String, String> request);

    //新消息
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/new_message")
    Observable<BaseModel<NewMsgBean>>  new_Message(@FieldMap HashMap<String, String> request);

    //消息列表接口
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/message_index")
    Observable<BaseModel<List<NewMsgListBean>>>  message_index(@FieldMap HashMap<String, String> request);

    //消息详情
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/message_detail")
    Observable<BaseModel<MsgDetailBean>>  message_detail(@FieldMap HashMap<String, String> request);

    //文章/视频首页
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/media_index")
    Observable<BaseModel<MediaHomeBean>>  media_Index(@FieldMap HashMap<String, String> request);

    //视频/文章详情
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/media_info")
    Observable<BaseModel<MediaDetailBean>>  media_Info(@FieldMap HashMap<String, String> request);

    /**
     * Posts the form map to the auto_car route and expects a String payload, the same reply type
     * as add_Car. The two are still separate routes, so one cannot stand in for the other.
     */
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/auto_car")
    Observable<BaseModel<String>>  auto_Car(@FieldMap HashMap<String, String> request);

    //文章详情页面
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/article_detail")
    Observable<BaseModel<MediaDetailBean>>  article_Detail(@FieldMap HashMap<String, String> request);

    //直播间搜索
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/search_shop")
    Observable<BaseModel<List<SearchShopsBean>>>  search_Shops(@FieldMap HashMap<String, String> request);

    //直播间类型
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/store_type")
    Observable<BaseModel<List<ShopClassBean>>>  store_type(@FieldMap HashMap<String, String> request);


    //文件下载
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * about and agree both parse into AboutBean. A change to that bean's fields therefore affects
     * how both routes' replies are read.
     */
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/about")
    Observable<BaseModel<AboutBean>> about(@FieldMap HashMap<String, String> request);

    /**
     * Uses the same field map and reply type as about; only the route string differs.
     */
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/agree")
    Observable<BaseModel<AboutBean>> agree(@FieldMap HashMap<String, String> request);

    //活动列表
    @FormUrlEncoded
    @POST("api/Activity/get_activities?")
    Observable<BaseModel<HashMap<String,String>>> getMain3(@FieldMap HashMap<String,String> request);

    //评论
    @FormUrlEncoded
    @POST("index.php?s=/Home/App/order_comment")
    Observable<BaseModel<String>> order_comment(@FieldMap HashMap<String,String> request);
}
