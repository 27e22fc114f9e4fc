// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs):
// a title of a CommonNavigator, told when it is selected or left and, during a swipe, how far.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * leavePercent runs from 0 (still selected) to 1 (left) while the pager moves away from this title.
     */
    void onLeave(int index, int totalCount, float leavePercent);

    /**
     * enterPercent runs from 0 to 1 (selected) while the pager moves towards this title.
     */
    void onEnter(int index, int totalCount, float enterPercent);
}
