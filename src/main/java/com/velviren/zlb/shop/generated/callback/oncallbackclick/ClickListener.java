package com.velviren.zlb.shop.generated.callback.oncallbackclick;

import android.view.View;

/** A ClickListener whose handler takes the click in onCallbackClick. */
public final class ClickListener extends com.velviren.zlb.shop.generated.callback.ClickListener {
  public ClickListener(ClickHandler listener, int sourceId) {
    super(listener::onCallbackClick, sourceId);
  }

  public interface ClickHandler {
    void onCallbackClick(int sourceId, View callbackArg_0);
  }
}
