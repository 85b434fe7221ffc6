// Stand-in for weigan's LoopView OnItemSelectedListener: told the index of the item selected.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
