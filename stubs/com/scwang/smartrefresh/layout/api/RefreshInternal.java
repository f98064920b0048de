// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by any registry:
// the part a header or footer shares: the view it shows and the colours the layout hands it.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    /** The view the layout shows for this header or footer. */
    View getView();

    /** colors[0] is the background, colors[1] (when given) the text colour. */
    void setPrimaryColors(int... colors);
}
