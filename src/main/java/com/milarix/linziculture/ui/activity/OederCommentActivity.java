/*
 * Lets the user review each item of an order: one row per item, holding text and up to three
 * picked images. Picking images opens a gallery whose request code is the row position; on return,
 * the chosen files are uploaded, and the server ids come back into that row's image list. Each
 * row's image list ends with one placeholder entry (empty path, flag "0"); loading, uploading and
 * submitting all keep it last. On submit, the rows with text or images are sent as JSON, an
 * OrderEvent is posted, and the screen closes.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.google.gson.Gson;
import com.milarix.linziculture.Event.OrderEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.OrderCommentBean;
import com.milarix.linziculture.bean.OrderCommentImgBean;
import com.milarix.linziculture.bean.OrderCommentUpBean;
import com.milarix.linziculture.bean.UpImageBean;
import com.milarix.linziculture.contract.OrderCommentView;
import com.milarix.linziculture.presenter.OrderCommentPresenter;
import com.milarix.linziculture.ui.adapter.OrderCommentAdapter;
import com.milarix.linziculture.utils.ListUtil;
import com.milarix.linziculture.utils.PreferenceHelper;
import com.milarix.linziculture.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OederCommentActivity extends BaseActivity<OrderCommentPresenter> implements OrderCommentView {
    @BindView(R.id.rv_comment_goods)
    RecyclerView rv_comment_goods;
    private OrderCommentAdapter orderCommentAdapter;

    @BindView(R.id.but_up)
    Button but_up;
    /**
     * The order id from the Intent. It is used to fetch the order's items and is copied into every
     * submitted comment.
     */
    private String id = "";

    @Override
    protected OrderCommentPresenter createPresenter() {
        return new OrderCommentPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void initViews() {
        id = getIntent().getStringExtra("id");
        mToolbar.setTitle("评价");
        rv_comment_goods.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_comment_goods.setLayoutManager(manager);
        orderCommentAdapter = new OrderCommentAdapter(this, R.layout.item_order_comment);
        rv_comment_goods.setAdapter(orderCommentAdapter);
        orderCommentAdapter.setOnImageClickListener(new OrderCommentAdapter.OnImageClickListenerInterface() {
            @Override
            public void imgAdd(int position, int item) {
                // The row position is used as the request code. It comes back in onActivityResult,
                // goes to upImage, and is returned to onUpImageSuccess to choose the row. At most
                // 3 images can be picked, with the camera allowed, GIFs excluded and compression
                // on.
                PictureSelector.create(OederCommentActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)// 最大图片选择数量
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .isCamera(true)// 是否显示拍照按钮
                        .isGif(false)
                        .compress(true)// 是否压缩
                        .forResult(position);
            }

            @Override
            public void imgDel(int position, int subPosition) {
                // subPosition indexes the row's image list directly, and rebinding only that row
                // keeps the other rows untouched.
                orderCommentAdapter.getData().get(position).getImgList().remove(subPosition);
                orderCommentAdapter.notifyItemChanged(position);
            }
        });
        but_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OrderCommentUpBean> list = getUpInfo();
                // When every row is blank, nothing is sent and a toast asks for a comment.
                if (list.size() > 0) {
                    mPresenter.Comment(new Gson().toJson(list));
                } else {
                    showToast("请填写评论");
                }
            }
        });
        mPresenter.getData(id);
    }

    private List<OrderCommentUpBean> getUpInfo() {
        List<OrderCommentUpBean> models = new ArrayList<>();
        for (OrderCommentBean model : orderCommentAdapter.getData()) {
            // A row is skipped only when its text is empty and its image list holds just the
            // placeholder (size 1). A row with text but no images is sent; a row with no text and
            // one uploaded image has size 2 and is also sent.
            if (!(TextUtils.isEmpty(model.getContent()) && model.getImgList().size() <= 1)) {
                // The user id is read from preferences, with an empty string as the default.
                models.add(new OrderCommentUpBean(model.getOrder_number(), id, model.getGood_id(), PreferenceHelper.getString("uid", ""), model.getContent(), getIds(model.getImgList())));
            }
        }
        return models;
    }

    /**
     * Joins the non-empty ids with commas into a single string and returns it as the only element
     * of the list. For ids "5", "" and "7" the result is ["5,7"]; with no ids it is a list holding
     * one empty entry.
     */
    private List<String> getIds(List<OrderCommentImgBean> models) {
        List<String> strings = new ArrayList<>();
        String ids = "";
        for (OrderCommentImgBean model : models) {
            // Entries with an empty id, such as the trailing placeholder, are left out of the
            // joined string.
            if (!TextUtils.isEmpty(model.getId())) {
                ids = ids + model.getId() + ",";
            }
        }
        // drop the trailing comma, if any id was added
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        strings.add(ids);
        return strings;
    }

    @Override
    public void onGetDataSuccess(BaseModel<List<OrderCommentBean>> model) {
        activityIsHave();
        if (!ListUtil.isEmptyList(model.getData())) {
            for (OrderCommentBean orderCommentBean : model.getData()) {
                // Every row starts with only the placeholder entry. onUpImageSuccess and getUpInfo
                // both rely on that entry being present and last.
                List<OrderCommentImgBean> orderCommentImgBeans = new ArrayList<>();
                orderCommentImgBeans.add(new OrderCommentImgBean("", "0", ""));
                orderCommentBean.setImgList(orderCommentImgBeans);
            }
            // An empty result leaves the adapter's current rows in place.
            orderCommentAdapter.replaceData(model.getData());
        }
    }

    @Override
    public void onUpImageSuccess(BaseModel<List<UpImageBean>> model, int postion, List<OrderCommentImgBean> localMedia) {
        cancelHub();
        // The row keeps the images it already has: its trailing entry is taken off, and the new
        // ones follow the earlier ones.
        List<OrderCommentImgBean> imgBeans = orderCommentAdapter.getData().get(postion).getImgList();
        // The placeholder comes off before the uploads are appended and goes back on afterwards. A
        // row holding [A, placeholder] that receives X and Y becomes [A, X, Y, placeholder].
        imgBeans.remove(imgBeans.size() - 1);
        for (int i = 0; i < model.getData().size(); i++) {
            // Each uploaded image is marked "1" with the server's id.
            imgBeans.add(new OrderCommentImgBean(model.getData().get(i).getImg(), "1", model.getData().get(i).getId()));
        }
        imgBeans.add(new OrderCommentImgBean("", "0", ""));
        // The same list object is set back on the row; only notifyItemChanged is needed to redraw
        // it.
        orderCommentAdapter.getData().get(postion).setImgList(imgBeans);
        orderCommentAdapter.notifyItemChanged(postion);
    }

    @Override
    public void onCommentSuccess(BaseModel<String> model) {
        // The event is posted before finish, so listeners hear of the new comment while the screen
        // closes.
        EventBus.getDefault().post(new OrderEvent(""));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick sends nothing and leaves the row unchanged.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                List<OrderCommentImgBean> orderCommentImgBeans = new ArrayList<>();
                for (LocalMedia model : selectList) {
                    // The compressed file is used when one was made, otherwise the original path.
                    if (model.isCompressed()) {
                        orderCommentImgBeans.add(new OrderCommentImgBean(model.getCompressPath(), "1", ""));
                    } else {
                        orderCommentImgBeans.add(new OrderCommentImgBean(model.getPath(), "1", ""));
                    }
                }
                // A placeholder is added to the local list too, and that list is handed to the
                // presenter along with the row's request code.
                orderCommentImgBeans.add(new OrderCommentImgBean("", "0", ""));
                // The loading indicator stays up until onUpImageSuccess calls cancelHub.
                showLodingHub("正在上传");
                mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(RetrofitUtil.initImages02(orderCommentImgBeans), "file[]"), requestCode, orderCommentImgBeans);
            }

        }
    }
}
