// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview): o is the AlertView, position the button's
// index (destructive buttons first, then the others) or -1 for cancel.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
