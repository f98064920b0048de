/*
 * Adapts a handler whose method is _internalCallbackOnClick to the base listener, which passes
 * each click on with its source id.
 */
package com.velviren.zlb.shop.generated.callback.internalcallbackonclick;

import android.view.View;

/** A ClickListener whose handler takes the click in _internalCallbackOnClick. */
public final class ClickListener extends com.velviren.zlb.shop.generated.callback.ClickListener {
  public ClickListener(ClickHandler listener, int sourceId) {
    super(listener::_internalCallbackOnClick, sourceId);
  }

  public interface ClickHandler {
    void _internalCallbackOnClick(int sourceId, View callbackArg_0);
  }
}
