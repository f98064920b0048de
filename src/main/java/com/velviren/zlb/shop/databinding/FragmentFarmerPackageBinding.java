/*
 * Holds final references to the farmer-package fragment's title frame, radio group, three radio
 * buttons, list and container layout, all set once in the constructor and never changed.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Base binding of fragment_farmer_package: the views the fragment finds by id; it has no
 * variables.
 */
public abstract class FragmentFarmerPackageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final RadioGroup rgFarmerPackage;

  @NonNull
  public final AppCompatRadioButton rbFarmerList;

  @NonNull
  public final AppCompatRadioButton rbFarmerProgress;

  @NonNull
  public final AppCompatRadioButton rbFarmerFinished;

  @NonNull
  public final RecyclerView recyclerFarmerPackage;

  @NonNull
  public final LinearLayout llFarmerPackage;

  /**
   * Views are taken in alphabetical order of their names, not in the field order above. Callers
   * must pass them in exactly this parameter order; the three radio buttons share one type, so a
   * swap still compiles but puts the wrong button in a field.
   */
  public FragmentFarmerPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle,
      LinearLayout llFarmerPackage,
      AppCompatRadioButton rbFarmerFinished,
      AppCompatRadioButton rbFarmerList,
      AppCompatRadioButton rbFarmerProgress,
      RecyclerView recyclerFarmerPackage,
      RadioGroup rgFarmerPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.llFarmerPackage = llFarmerPackage;
    this.rbFarmerFinished = rbFarmerFinished;
    this.rbFarmerList = rbFarmerList;
    this.rbFarmerProgress = rbFarmerProgress;
    this.recyclerFarmerPackage = recyclerFarmerPackage;
    this.rgFarmerPackage = rgFarmerPackage;
  }
}
