// Stand-in for MTSortButton's IDynamicSore (fj.mtsortbutton.lib.Interface): fills one page of a DynamicSoreView.
package fj.mtsortbutton.lib.Interface;

import android.view.View;

import java.util.List;

public interface IDynamicSore {
    /**
     * view is the page's inflated grid layout, position the page index, data the page's slice of the list.
     */
    void setGridView(View view, int position, List data);
}
