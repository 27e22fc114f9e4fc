// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs):
// the mark a CommonNavigator draws at the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * The bounds of each title, in the coordinates the indicator is drawn in.
     */
    void onPositionDataProvide(List<Rect> dataList);
}
