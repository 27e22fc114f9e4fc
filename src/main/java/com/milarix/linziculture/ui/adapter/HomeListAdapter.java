/*
 * Renders the home screen's sections. Each section row shows a type name as its title and a nested
 * vertical list of that section's articles. A section with an empty article list has both title
 * and list hidden. Article taps inside a nested list are caught by a per-row listener that
 * remembers its section's position. That listener forwards both positions to the callback
 * installed with setItemClicklistener, which must be set before any article can be tapped.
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
import com.milarix.linziculture.utils.ListUtil;

public class HomeListAdapter extends BaseQuickAdapter<HomeResponse.Three_ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Points to the nested list of the row being bound. It is replaced on every bind and has no
     * meaning between binds.
     */
    private RecyclerView rv_news;
    /**
     * This callback is invoked on every article tap and is not null-checked, so it must be
     * installed before the list becomes interactive.
     */
    private ItemClickListenerInterface itemClickListenerInterface;

    public void setItemClicklistener(ItemClickListenerInterface itemClickListenerInterface) {
        this.itemClickListenerInterface = itemClickListenerInterface;
    }

    public HomeListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeResponse.Three_ListBean item) {
        rv_news = helper.getView(R.id.rv_news);
        helper.setText(R.id.tv_title, item.getType_name());
        // The emptiness check comes from the shared list helper. Only non-empty sections get a
        // layout manager and an adapter; the others are simply hidden.
        if (!ListUtil.isEmptyList(item.getArticle_list())) {
            // Visibility is reset to visible explicitly because a recycled row may have been
            // hidden for an earlier empty section.
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            rv_news.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_news.setLayoutManager(manager);
            HomeListNewsAdapter adapter = new HomeListNewsAdapter(context, R.layout.item_home_news);
            rv_news.setAdapter(adapter);
            // replaceData loads this section's articles into a fresh adapter, so nothing carries
            // over from a recycled row.
            adapter.replaceData(item.getArticle_list());
            // The section's position is captured at bind time. A tap in the second section's third
            // article is then reported as (1, 2).
            adapter.setOnItemClickListener(new itemClickListener(helper.getAdapterPosition()));
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            rv_news.setVisibility(View.GONE);
        }
    }

    /**
     * Bridges the nested adapter's click callback to the parent-level interface. It adds the
     * stored section position to the tapped article position.
     */
    private class itemClickListener implements OnItemClickListener {
        private int p_pos;

        public itemClickListener(int p_pos) {
            this.p_pos = p_pos;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            itemClickListenerInterface.onItemClick(p_pos, position);
        }
    }

    /**
     * Receives a section position and an article position within that section. The article
     * position is counted in the nested list, starting at zero.
     */
    public interface ItemClickListenerInterface{
        void onItemClick(int parentPosition,int childPosition);
    }
}
