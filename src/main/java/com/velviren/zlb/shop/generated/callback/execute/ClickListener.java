package com.velviren.zlb.shop.generated.callback.execute;

import android.view.View;

/** A ClickListener whose handler takes the click in execute. */
public final class ClickListener extends com.velviren.zlb.shop.generated.callback.ClickListener {
  public ClickListener(ClickHandler listener, int sourceId) {
    super(listener::execute, sourceId);
  }

  public interface ClickHandler {
    void execute(int sourceId, View callbackArg_0);
  }
}
