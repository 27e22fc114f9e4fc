/*
 * Feeds sub-category cells, each a TextView showing a SubBean's name, with the bean's click flag
 * choosing the highlight colour. Taps are reported by position through itemClickListenerInterface.
 * The adapter never changes the flag itself, so for the highlight to move, the listener must
 * update the beans and have the adapter redraw.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.HomeResponse;

import java.util.List;

/**
 * 首页分类页的子分类格子，选中的一项高亮
 */
public class SortButtonAdapter extends BaseAdapter {
    private Context context;
    private List<HomeResponse.TypeListBean.SubBean> dataList;
    /**
     * Must be set through setItemClicklistener before any cell can be tapped.
     */
    private itemClickListenerInterface itemClickListenerInterface;

    public interface itemClickListenerInterface {
        void doSearch(int clickedPosition);
    }

    public SortButtonAdapter(Context context, List<HomeResponse.TypeListBean.SubBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setItemClicklistener(itemClickListenerInterface itemClickListenerInterface) {
        this.itemClickListenerInterface = itemClickListenerInterface;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, so text, colour and click handler are all set again
        // below for the new position.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sort_button, parent, false));
        HomeResponse.TypeListBean.SubBean bean = dataList.get(position);
        tv.setText(bean.getType_name());
        // isClick() true gives the theme colour, false the normal text colour; both branches set a
        // colour, so a recycled cell never keeps a stale highlight.
        tv.setTextColor(ContextCompat.getColor(context, bean.isClick() ? R.color.statusbar_theme : R.color.colorText));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListenerInterface.doSearch(position);
            }
        });
        return tv;
    }
}
