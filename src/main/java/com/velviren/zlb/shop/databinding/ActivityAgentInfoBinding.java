/*
 * Declares the agent-info screen's bindable view model and the views the implementation subclass
 * writes: an avatar image and three text views. The constructor also takes two guidelines but
 * keeps no field for them. It stores the address and qualification views under the names
 * addressView and levelView.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velviren.zlb.shop.business.mine.AgentInfoViewModel;

public abstract class ActivityAgentInfoBinding extends ViewDataBinding {
  @Bindable
  public AgentInfoViewModel mViewModel;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final AppCompatTextView wellInfoView;

  @NonNull
  public final AppCompatTextView addressView;

  @NonNull
  public final AppCompatTextView levelView;

  public ActivityAgentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarView, Guideline guideline, AppCompatTextView wellInfoView,
      Guideline guideline2, AppCompatTextView addressInfoView,
      AppCompatTextView qualificationInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.wellInfoView = wellInfoView;
    this.addressView = addressInfoView;
    // levelView receives the view passed as qualificationInfoView, which the subclass fills with
    // the level text.
    this.levelView = qualificationInfoView;
  }
}
