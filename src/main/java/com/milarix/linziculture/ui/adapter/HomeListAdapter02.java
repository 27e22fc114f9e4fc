/*
 * Renders a home-page list in which each row is a titled section of articles. The first three
 * articles fill fixed image-and-title slots, and any further articles go into a nested vertical
 * RecyclerView driven by HomeListNewsAdapter. convert hides every slot the article count cannot
 * fill, and hides the title and all slots when the section has no articles. Taps on the fixed
 * slots and on the more button reach the host as child clicks of this adapter. Taps inside a
 * nested list pass through itemClickListener to the ItemClickListenerInterface given to
 * setItemClicklistener, so that interface has to be set before those rows can be tapped.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.HomeResponse;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter02 extends BaseQuickAdapter<HomeResponse.Three_ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Refers to the nested list of whichever row was bound most recently, because convert
     * reassigns it at the start of every bind.
     */
    private RecyclerView rv_news;

    public HomeListAdapter02(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponse.Three_ListBean item) {
        rv_news = helper.getView(R.id.rv_news);
        helper.setText(R.id.tv_title, item.getType_name());
        // Only the row at adapter position 0 hides the more button; every other row shows it.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_more).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        }
        // Each slot's visibility is set on both branches because a recycled row still carries the
        // state left by the section it showed before.
        if (!ListUtil.isEmptyList(item.getArticle_list())) {
            helper.getView(R.id.ll_news01).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            GlideUtil.loadImg(context,  item.getArticle_list().get(0).getImg(), helper.getView(R.id.iv_news01));
            helper.setText(R.id.tv_news01, item.getArticle_list().get(0).getTitle());
            // A section with two articles, for example, shows slots one and two and hides slot
            // three and the nested list.
            if (item.getArticle_list().size() > 1) {
                helper.getView(R.id.ll_news02).setVisibility(View.VISIBLE);
                GlideUtil.loadImg(context, item.getArticle_list().get(1).getImg(), helper.getView(R.id.iv_news02));
                helper.setText(R.id.tv_news02, item.getArticle_list().get(1).getTitle());
            } else {
                helper.getView(R.id.ll_news02).setVisibility(View.GONE);
            }
            if (item.getArticle_list().size() > 2) {
                helper.getView(R.id.ll_news03).setVisibility(View.VISIBLE);
                GlideUtil.loadImg(context, item.getArticle_list().get(2).getImg(), helper.getView(R.id.iv_news03));
                helper.setText(R.id.tv_news03, item.getArticle_list().get(2).getTitle());
            } else {
                helper.getView(R.id.ll_news03).setVisibility(View.GONE);
            }
            // With five articles, slots one to three take indices 0 to 2 and the nested list
            // receives indices 3 and 4.
            if (item.getArticle_list().size() > 3) {
                rv_news.setVisibility(View.VISIBLE);
                // mContext is the context held by BaseQuickAdapter, whereas the fixed slots load
                // images with the context passed to the constructor.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_news.setLayoutManager(manager);
                // A new layout manager and nested adapter are created on every bind of a section
                // with more than three articles, replacing those of the previous bind.
                HomeListNewsAdapter newsAdapter = new HomeListNewsAdapter(context, R.layout.item_home_news);
                rv_news.setAdapter(newsAdapter);
                newsAdapter.replaceData(getNewList(item.getArticle_list()));
                // Captures this section's adapter position at bind time, so a nested tap reports
                // the section together with the tapped row.
                newsAdapter.setOnItemClickListener(new itemClickListener(helper.getAdapterPosition()));
            } else {
                rv_news.setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.ll_news01).setVisibility(View.GONE);
            helper.getView(R.id.ll_news02).setVisibility(View.GONE);
            helper.getView(R.id.ll_news03).setVisibility(View.GONE);
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            rv_news.setVisibility(View.GONE);
        }
        // These ids are reported through the adapter's child-click listener, which the host has to
        // register separately.
        helper.addOnClickListener(R.id.ll_news01, R.id.ll_news02, R.id.ll_news03, R.id.tv_more);
    }

    // Articles after the first three are shown in the nested list
    private List<HomeResponse.Three_ListBean.Article_ListBean> getNewList(List<HomeResponse.Three_ListBean.Article_ListBean> data) {
        // Starts as an empty list, so a section with three or fewer articles gives the nested
        // adapter no rows.
        List<HomeResponse.Three_ListBean.Article_ListBean> list = new ArrayList<>();
        if (data.size() > 3) {
            // subList returns a view backed by the article list, not a copy; with six articles it
            // covers indices 3 to 5.
            list = data.subList(3, data.size());
        }
        return list;
    }

    /**
     * Bridges the nested adapter's item clicks to the outer callback and adds the section position
     * that the nested adapter does not know.
     */
    private class itemClickListener implements OnItemClickListener {
        public itemClickListener(int pos) {
            this.p_pos = pos;
        }

        private int p_pos;

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The first argument is the section's position in this list, and the second is the
            // tapped row's position within the nested list, counting from the fourth article.
            itemClickListenerInterface.onItemClick(p_pos, position);
        }
    }

    /**
     * Set only through setItemClicklistener; nested-row taps depend on it being set.
     */
    private ItemClickListenerInterface itemClickListenerInterface;

    public void setItemClicklistener(ItemClickListenerInterface itemClickListener) {
        itemClickListenerInterface = itemClickListener;
    }

    /**
     * Implemented by the host to learn which section and which nested article were tapped.
     */
    public interface ItemClickListenerInterface {
        public void onItemClick(int p_pos, int pos);
    }
}
