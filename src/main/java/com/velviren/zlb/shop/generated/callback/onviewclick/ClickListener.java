package com.velviren.zlb.shop.generated.callback.onviewclick;

import android.view.View;

/** A ClickListener whose handler takes the click in onViewClick. */
public final class ClickListener extends com.velviren.zlb.shop.generated.callback.ClickListener {
  public ClickListener(ClickHandler listener, int sourceId) {
    super(listener::onViewClick, sourceId);
  }

  public interface ClickHandler {
    void onViewClick(int sourceId, View callbackArg_0);
  }
}
