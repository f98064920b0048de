// Stand-in for WheelView (com.contrarywind): told the index the user scrolled the wheel to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
