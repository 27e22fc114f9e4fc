/*
 * Fills rows of product reviews. Each row shows the reviewer's avatar, nickname, time and text,
 * plus a horizontal strip of review photos. The strip is a nested RecyclerView that gets a fresh
 * layout manager and a fresh image adapter on every bind, fed with the review's image list.
 * Tapping a photo opens the preview screen. The preview screen receives the tapped index as
 * "position" and the review's whole image list as "nextlist".
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.GoodsCommentBean;
import com.milarix.linziculture.ui.activity.My_previewActivity;
import com.milarix.linziculture.utils.GlideUtil;

import java.util.ArrayList;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentBean, BaseViewHolder> {
    /**
     * Holds the nested list of whichever row was bound last. It is overwritten at the start of
     * each bind and read only within that bind.
     */
    private RecyclerView rv_comment_img;
    private Context context;
    public GoodsCommentAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentBean item) {
        // Must be fetched before the nested list is configured below.
        rv_comment_img = helper.getView(R.id.rv_comment_img);
        GlideUtil.loadImg(context,item.getMember_img(),helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_comment_time,item.getCreate_time())
                .setText(R.id.tv_comment_content,item.getContent())
        ;
        // A new layout manager is required for each bind, since a layout manager can serve only
        // one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_comment_img.setLayoutManager(manager);
        GoodsCommentImgAdapter adapter = new GoodsCommentImgAdapter(context, R.layout.item_goods_comment_img);
        rv_comment_img.setAdapter(adapter);
        // replaceData swaps in this review's images, so a recycled row does not show the previous
        // review's photos.
        adapter.replaceData(item.getImg());
        // The click handler reads item from the enclosing bind. Each row's listener therefore
        // opens that row's own image list.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(context, My_previewActivity.class);
                intent.putExtra("position",position);
                // The cast only succeeds if the review's image list is really an ArrayList at
                // runtime.
                intent.putStringArrayListExtra("nextlist", (ArrayList<String>) item.getImg());
                context.startActivity(intent);
            }
        });
    }
}
