/*
 * Adapts a list of ShopClassBean into text cells that show each name and report taps by position
 * through itemClickListenerInterface. Unlike SortButtonAdapter it sets no colour, so every cell
 * keeps the colour the layout gives it.
 */
package com.milarix.linziculture.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.milarix.linziculture.R;
import com.milarix.linziculture.bean.ShopClassBean;

import java.util.List;

/**
 * 商城的商家分类格子
 */
public class SortButtonAdapter02 extends BaseAdapter {
    private Context context;
    private List<ShopClassBean> dataList;
    /**
     * Null until setItemClicklistener is called, which has to happen before a cell is tapped.
     */
    private itemClickListenerInterface itemClickListenerInterface;

    public interface itemClickListenerInterface {
        void doSearch(int position);
    }

    public SortButtonAdapter02(Context context, List<ShopClassBean> dataList) {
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
        // convertView is reused when offered; otherwise item_sort_button is inflated, and its root
        // must be a TextView for the cast to hold.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sort_button, parent, false));
        tv.setText(dataList.get(position).getName());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter captured at bind time, and each rebind installs
                // a new listener, so a recycled cell reports its current position.
                itemClickListenerInterface.doSearch(position);
            }
        });
        return tv;
    }
}
