/*
 * Holds the views that ActivityMyTeamBindingImpl finds by id alone, plus the bindable view model,
 * which the subclass setter marks dirty before scheduling a rebind.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.velviren.zlb.shop.business.mine.MyTeamViewModel;

/**
 * Base binding of activity_my_team: the back button, the member list and its empty view, and the
 * view model (variable 2).
 */
public abstract class ActivityMyTeamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerMyTeam;

  @NonNull
  public final LinearLayout llMyTeam;

  @Bindable
  public MyTeamViewModel mViewModel;

  /**
   * Parameters arrive as back button, container and list; the subclass fills them from mapped
   * indices 1, 14 and 13.
   */
  public ActivityMyTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack,
      LinearLayout llMyTeam,
      RecyclerView recyclerMyTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llMyTeam = llMyTeam;
    this.recyclerMyTeam = recyclerMyTeam;
  }
}
