package com.velviren.zlb.shop.generated.callback.onbindingclick;

import android.view.View;

/** A ClickListener whose handler takes the click in onBindingClick. */
public final class ClickListener extends com.velviren.zlb.shop.generated.callback.ClickListener {
  public ClickListener(ClickHandler listener, int sourceId) {
    super(listener::onBindingClick, sourceId);
  }

  public interface ClickHandler {
    void onBindingClick(int sourceId, View callbackArg_0);
  }
}
