package com.velviren.zlb.shop.generated.callback;

import android.view.View;

/**
 * The click listener the bindings create for a bound view: it hands the click to its handler with
 * the id the binding gave it, so one handler method can serve every clickable view of a layout.
 * The subclasses in the packages beside this one do the same for handlers whose method has
 * another name.
 */
public class ClickListener implements View.OnClickListener {
  final ClickHandler mListener;
  final int mSourceId;

  public ClickListener(ClickHandler listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(View callbackArg_0) {
    mListener.onClick(mSourceId, callbackArg_0);
  }

  public interface ClickHandler {
    void onClick(int sourceId, View callbackArg_0);
  }
}
