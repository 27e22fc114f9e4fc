/*
 * Binds one review row for each ordered item: the goods picture and text, an editable review text,
 * and a five-column grid of review pictures filled by a nested OrderCommentImgAdapter. Typed text
 * is written back into the bean at the row's current adapter position, so the list from getData()
 * holds the review text when the host reads it. Taps on a picture cell or its delete mark go to
 * the registered OnImageClickListenerInterface with the row index and the picture index, and the
 * host changes the picture list and rebinds.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.OrderCommentBean;
import com.milarix.linziculture.utils.GlideUtil;

/**
 * 功能描述：订单评价
 */
public class OrderCommentAdapter extends BaseQuickAdapter<OrderCommentBean, BaseViewHolder> {
    /**
     * Used for Glide loads and for building each row's grid layout manager.
     */
    private Context context;
    /**
     * This field and rv_pl_img hold only the views of the row bound last, because every convert
     * call overwrites them.
     */
    private EditText et_content;
    private RecyclerView rv_pl_img;
    /**
     * Set through setOnImageClickListener. ImageClickListener calls it directly, so it must be set
     * before any picture can be tapped.
     */
    private OnImageClickListenerInterface onImageClickListenerInterface;

    public OrderCommentAdapter(Context context, int resId) {
        super(resId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderCommentBean item) {
        et_content = helper.getView(R.id.et_content);
        rv_pl_img = helper.getView(R.id.rv_pl_img);
        rv_pl_img.setHasFixedSize(true);
        // With five spans, a sixth picture wraps onto a second line of the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        rv_pl_img.setLayoutManager(gridLayoutManager);
        //加载商品图片
        GlideUtil.loadBorderRadiusImg(context, item.getImg(), helper.getView(R.id.iv_goods));
        helper
                .setText(R.id.tv_goods_name, item.getGood_name())
                .setText(R.id.tv_goods_gg, "")
                .setText(R.id.tv_goods_price, "￥" + item.getPrice())
                .setText(R.id.tv_goods_num, "x" + item.getCount())
                .setText(R.id.et_content, item.getContent())
        ;

        // A new picture adapter is built on every bind and loaded from this item's picture list.
        OrderCommentImgAdapter commentAdapter = new OrderCommentImgAdapter(context, R.layout.item_order_comment_img);
        rv_pl_img.setAdapter(commentAdapter);
        commentAdapter.replaceData(item.getImgList());
        // The row index is read once, when the row is bound, and ImageClickListener later reports
        // it as parentPosition.
        commentAdapter.setOnItemChildClickListener(new ImageClickListener(helper.getAdapterPosition()));

        // The watcher of an earlier bind of this row is taken off, so one watcher runs per row.
        if (et_content.getTag() instanceof TextWatcher) {
            et_content.removeTextChangedListener((TextWatcher) et_content.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The position is read when the text changes, not when the row was bound, so the
                // text goes to the bean now shown in this holder.
                getData().get(helper.getAdapterPosition()).setContent(s.toString() + "");
            }
        };
        et_content.addTextChangedListener(watcher);
        // The tag keeps the watcher so that the next bind of this same EditText can find it and
        // remove it.
        et_content.setTag(watcher);
    }


    /**
     * Forwards clicks from the nested picture grid, adding the parent row index it stored at bind
     * time.
     */
    private class ImageClickListener implements OnItemChildClickListener {
        int mPos = 0;

        public ImageClickListener(int pos) {
            this.mPos = pos;

        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.iv_comment:
                    onImageClickListenerInterface.imgAdd(mPos, position);
                    break;
                case R.id.iv_del:
                    onImageClickListenerInterface.imgDel(mPos, position);
                    break;
            }
        }
    }

    /***
     * 图片点击回调
     */
    public interface OnImageClickListenerInterface {
        //添加图片
        void imgAdd(int parentPosition, int childPosition);

        //删除图片
        void imgDel(int parentPosition, int childPosition);
    }

    /**
     * Registers the single receiver for add and delete taps. A later call replaces the earlier
     * receiver.
     */
    public void setOnImageClickListener(OnImageClickListenerInterface onImageClickListenerInterface) {
        this.onImageClickListenerInterface = onImageClickListenerInterface;
    }
}
