package com.velviren.zlb.shop.generated.callback.handleclick;

import android.view.View;

/** A ClickListener whose handler takes the click in handleClick. */
public final class ClickListener extends com.velviren.zlb.shop.generated.callback.ClickListener {
  public ClickListener(ClickHandler listener, int sourceId) {
    super(listener::handleClick, sourceId);
  }

  public interface ClickHandler {
    void handleClick(int sourceId, View callbackArg_0);
  }
}
