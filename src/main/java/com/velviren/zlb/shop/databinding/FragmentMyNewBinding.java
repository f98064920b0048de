/*
 * Gathers the profile screen's views into public final fields so code can reach them by name, and
 * carries two bindable variables, a MediaControls handler and a MineViewModel. Most views arrive
 * as constructor arguments. scrollView is the same object as scroller, and five further text views
 * are looked up in the root by id during construction. The variable fields are public and
 * non-final and are not assigned here.
 */
package com.velviren.zlb.shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.ralbefen.mall.R;
import com.velviren.zlb.shop.business.home.fragment.MineViewModel;

import app.media.control.MediaControls;

/**
 * Base binding of fragment_my_new: every view the binding or the fragment uses by name, plus the
 * media-controls handler (variable 1) and the view model (variable 2).
 */
public abstract class FragmentMyNewBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView ivMineRightGrey;

  @NonNull
  public final ShapeableImageView rightGreyIcon;

  @NonNull
  public final LinearLayout llMineDetails;

  @NonNull
  public final LinearLayout llMineFunctions;

  @NonNull
  public final RelativeLayout rlDailiBg;

  @NonNull
  public final RelativeLayout gradeBadgeView;

  /**
   * Same object as scrollView; either name reaches the same view.
   */
  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView vipRow;

  @NonNull
  public final TextView agentLevelView;

  @NonNull
  public final TextView creditView;

  @NonNull
  public final TextView riceGrainsView;

  @NonNull
  public final TextView contributionView;

  @NonNull
  public final TextView tvMineDailyTask;

  @NonNull
  public final TextView tvMineDetails;

  @NonNull
  public final TextView activeView;

  @NonNull
  public final TextView tvMineFarmersPackage;

  @NonNull
  public final TextView loveRow;

  @NonNull
  public final TextView badgeRow;

  @NonNull
  public final TextView walletRow;

  @NonNull
  public final TextView couponRow;

  @NonNull
  public final TextView helpRow;

  @NonNull
  public final TextView tvMineMainTabs;

  @NonNull
  public final TextView shopRow;

  @NonNull
  public final TextView favoriteRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvMineOrders;

  @NonNull
  public final TextView tvMineOrdersAll;

  @NonNull
  public final TextView addressRow;

  @NonNull
  public final TextView cartRow;

  @NonNull
  public final TextView orderRow;

  @NonNull
  public final TextView messageRow;

  @NonNull
  public final TextView showIdView;

  @NonNull
  public final TextView feedbackRow;

  @NonNull
  public final TextView spokespersonView;

  @NonNull
  public final TextView moreRow;

  @NonNull
  public final TextView avatarRow;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final TextView settingsRow;

  @NonNull
  public final TextView serviceRow;

  @NonNull
  public final TextView logoutRow;

  /**
   * Not a constructor argument; it is set to the scroller instance, so both fields refer to one
   * view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This field and the next four are filled by findViewById on the root instead of being passed
   * in. They are non-null only if the inflated layout holds views with those ids.
   */
  @NonNull
  public final TextView tvMineMerchant;

  @NonNull
  public final TextView tvWaitPay;

  @NonNull
  public final TextView tvWaitSend;

  @NonNull
  public final TextView tvWaitReceive;

  @NonNull
  public final TextView tvAfterSale;

  /**
   * Non-final and starts null; nothing in this class assigns it.
   */
  @Bindable
  public MediaControls mHandler;

  /**
   * Like mHandler, it starts null and is assigned only from outside this class.
   */
  @Bindable
  public MineViewModel mViewModel;

  /**
   * Arguments are positional and many share the TextView type, so a misordered call still compiles
   * but puts the wrong view in a field. The order must match both the assignments below and every
   * caller.
   */
  public FragmentMyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, ImageView backIcon, ImageView ivMineRightGrey,
      ShapeableImageView rightGreyIcon, LinearLayout llMineDetails, LinearLayout llMineFunctions,
      RelativeLayout rlDailiBg, RelativeLayout gradeBadgeView, NestedScrollView scroller,
      TextView vipRow, TextView agentLevelView, TextView creditView, TextView riceGrainsView,
      TextView contributionView, TextView tvMineDailyTask, TextView tvMineDetails,
      TextView activeView, TextView tvMineFarmersPackage, TextView loveRow, TextView badgeRow,
      TextView walletRow, TextView couponRow, TextView helpRow, TextView tvMineMainTabs,
      TextView shopRow, TextView favoriteRow, TextView nameText, TextView tvMineOrders,
      TextView tvMineOrdersAll, TextView addressRow, TextView cartRow, TextView orderRow,
      TextView messageRow, TextView showIdView, TextView feedbackRow, TextView spokespersonView,
      TextView moreRow, TextView avatarRow, TextView gradeText, TextView settingsRow,
      TextView serviceRow, TextView logoutRow) {
    // _localFieldCount is passed through unchanged; it sizes the observable slots a subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backIcon = backIcon;
    this.ivMineRightGrey = ivMineRightGrey;
    this.rightGreyIcon = rightGreyIcon;
    this.llMineDetails = llMineDetails;
    this.llMineFunctions = llMineFunctions;
    this.rlDailiBg = rlDailiBg;
    this.gradeBadgeView = gradeBadgeView;
    this.scroller = scroller;
    this.vipRow = vipRow;
    this.agentLevelView = agentLevelView;
    this.creditView = creditView;
    this.riceGrainsView = riceGrainsView;
    this.contributionView = contributionView;
    this.tvMineDailyTask = tvMineDailyTask;
    this.tvMineDetails = tvMineDetails;
    this.activeView = activeView;
    this.tvMineFarmersPackage = tvMineFarmersPackage;
    this.loveRow = loveRow;
    this.badgeRow = badgeRow;
    this.walletRow = walletRow;
    this.couponRow = couponRow;
    this.helpRow = helpRow;
    this.tvMineMainTabs = tvMineMainTabs;
    this.shopRow = shopRow;
    this.favoriteRow = favoriteRow;
    this.nameText = nameText;
    this.tvMineOrders = tvMineOrders;
    this.tvMineOrdersAll = tvMineOrdersAll;
    this.addressRow = addressRow;
    this.cartRow = cartRow;
    this.orderRow = orderRow;
    this.messageRow = messageRow;
    this.showIdView = showIdView;
    this.feedbackRow = feedbackRow;
    this.spokespersonView = spokespersonView;
    this.moreRow = moreRow;
    this.avatarRow = avatarRow;
    this.gradeText = gradeText;
    this.settingsRow = settingsRow;
    this.serviceRow = serviceRow;
    this.logoutRow = logoutRow;
    this.scrollView = scroller;
    // Runs inside the constructor on an already built _root, so the lookups see the whole view
    // tree; the ids come from the com.ralbefen.mall resource class.
    this.tvMineMerchant = _root.findViewById(R.id.tv_mine_merchant);
    this.tvWaitPay = _root.findViewById(R.id.tv_wait_pay);
    this.tvWaitSend = _root.findViewById(R.id.tv_wait_send);
    this.tvWaitReceive = _root.findViewById(R.id.tv_wait_receive);
    this.tvAfterSale = _root.findViewById(R.id.tv_after_sale);
  }
}
