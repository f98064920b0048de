/*
 * Builds the matching binding object from a layout id and an inflated view for the 65 layouts
 * listed here, and answers the reverse and name lookups a DataBinderMapper must provide.
 * getDataBinder turns the incoming layout id into a local index from 1 to 65 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of two dispatch methods by blocks of 50, and that
 * method checks the view's tag string before building the binding. getLayoutId goes the other way,
 * from tag string to layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. Adding a layout means updating the constant, the lookup entry, the case and the
 * tag entry together.
 */
package com.velviren.zlb.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbefen.mall.R;
import com.velviren.zlb.shop.databinding.AcitivityMerchantWithdrawRecordBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityAccountSecurityBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityAddressManageBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityAgentInfoBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityAliAccountBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityBaseBindingTitleBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityChangePhoneBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityEditAddressBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityEditMerchantNicknameBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityEditNicknameBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityEditSignBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityExchangeScoreBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityExchangeStockBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityFarmerPackageBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityFeedbackBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityForgetPasswordBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityLoginBindBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityLoginBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityLoveValueBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityLuckBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantAfterSaleDealReceiveBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantAfterSaleDealRefundBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantAfterSaleDealReturnBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantCenterBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantChooseGoodsBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantEditGoodsBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantGoodsInfoBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantGoodsMgtBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantProfileBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantRiceGoodsMgtBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantWalletBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMerchantWithdrawActivityBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMyPhoneBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMyRiceBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMyScoreBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMyStockBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMyTeamBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityMyWalletBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityPasswordLoginBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityPinAccountRecordBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityPinWithdrawBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityProfileBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityRealFaceVerifyBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityRealNameBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityRealNameVerifyBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityRegisterBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityRegisterShopBindingImpl;
import com.velviren.zlb.shop.databinding.ActivitySecurityVerifyBindingImpl;
import com.velviren.zlb.shop.databinding.ActivitySendGoodsBindingImpl;
import com.velviren.zlb.shop.databinding.ActivitySetPasswordBindingImpl;
import com.velviren.zlb.shop.databinding.ActivitySettingsBindingImpl;
import com.velviren.zlb.shop.databinding.ActivitySlideVerifyBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityTaskBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityThirdBindBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityTradePasswordBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityUnbindPhoneEquipmentBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityUploadQrcodeBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityWithdrawBindingImpl;
import com.velviren.zlb.shop.databinding.ActivityWithdrawRecordBindingImpl;
import com.velviren.zlb.shop.databinding.FragmentFarmerPackageBindingImpl;
import com.velviren.zlb.shop.databinding.FragmentMyNewBindingImpl;
import com.velviren.zlb.shop.databinding.ItemMerchantGoodsDesEditBindingImpl;
import com.velviren.zlb.shop.databinding.ItemMerchantGoodsInListBindingImpl;
import com.velviren.zlb.shop.databinding.ItemMerchantSkuBindingImpl;
import com.velviren.zlb.shop.databinding.ItemRiceHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class declares only static fields, and static initializers fill them when the class loads,
 * so separate instances share the same tables. The instance methods only read those tables and
 * build new binding objects.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as a layout this class does not handle, so a constant of 0 could never
   * be dispatched.
   */
  private static final int LAYOUT_ACITIVITYMERCHANTWITHDRAWRECORD = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGE = 3;

  private static final int LAYOUT_ACTIVITYAGENTINFO = 4;

  private static final int LAYOUT_ACTIVITYALIACCOUNT = 5;

  private static final int LAYOUT_ACTIVITYBASEBINDINGTITLE = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 7;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 8;

  private static final int LAYOUT_ACTIVITYEDITMERCHANTNICKNAME = 9;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 10;

  private static final int LAYOUT_ACTIVITYEDITSIGN = 11;

  private static final int LAYOUT_ACTIVITYEXCHANGESCORE = 12;

  private static final int LAYOUT_ACTIVITYEXCHANGESTOCK = 13;

  private static final int LAYOUT_ACTIVITYFARMERPACKAGE = 14;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 15;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYLOGINBIND = 18;

  private static final int LAYOUT_ACTIVITYLOVEVALUE = 19;

  private static final int LAYOUT_ACTIVITYLUCK = 20;

  private static final int LAYOUT_ACTIVITYMERCHANTAFTERSALEDEALRECEIVE = 21;

  private static final int LAYOUT_ACTIVITYMERCHANTAFTERSALEDEALREFUND = 22;

  private static final int LAYOUT_ACTIVITYMERCHANTAFTERSALEDEALRETURN = 23;

  private static final int LAYOUT_ACTIVITYMERCHANTCENTER = 24;

  private static final int LAYOUT_ACTIVITYMERCHANTCHOOSEGOODS = 25;

  private static final int LAYOUT_ACTIVITYMERCHANTEDITGOODS = 26;

  private static final int LAYOUT_ACTIVITYMERCHANTGOODSINFO = 27;

  private static final int LAYOUT_ACTIVITYMERCHANTGOODSMGT = 28;

  private static final int LAYOUT_ACTIVITYMERCHANTPROFILE = 29;

  private static final int LAYOUT_ACTIVITYMERCHANTRICEGOODSMGT = 30;

  private static final int LAYOUT_ACTIVITYMERCHANTWALLET = 31;

  private static final int LAYOUT_ACTIVITYMERCHANTWITHDRAWACTIVITY = 32;

  private static final int LAYOUT_ACTIVITYMYPHONE = 33;

  private static final int LAYOUT_ACTIVITYMYRICE = 34;

  private static final int LAYOUT_ACTIVITYMYSCORE = 35;

  private static final int LAYOUT_ACTIVITYMYSTOCK = 36;

  private static final int LAYOUT_ACTIVITYMYTEAM = 37;

  private static final int LAYOUT_ACTIVITYMYWALLET = 38;

  private static final int LAYOUT_ACTIVITYPASSWORDLOGIN = 39;

  private static final int LAYOUT_ACTIVITYPINACCOUNTRECORD = 40;

  private static final int LAYOUT_ACTIVITYPINWITHDRAW = 41;

  private static final int LAYOUT_ACTIVITYPROFILE = 42;

  private static final int LAYOUT_ACTIVITYREALFACEVERIFY = 43;

  private static final int LAYOUT_ACTIVITYREALNAME = 44;

  private static final int LAYOUT_ACTIVITYREALNAMEVERIFY = 45;

  private static final int LAYOUT_ACTIVITYREGISTER = 46;

  private static final int LAYOUT_ACTIVITYREGISTERSHOP = 47;

  private static final int LAYOUT_ACTIVITYSECURITYVERIFY = 48;

  private static final int LAYOUT_ACTIVITYSENDGOODS = 49;

  /**
   * Index 50 is the last one that createFirstGroupBinding handles, since (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_ACTIVITYSETPASSWORD = 50;

  /**
   * Index 51 starts the second block, since (51 - 1) / 50 is 1, so ACTIVITYSETTINGS through
   * ITEMRICEHEADER go to createSecondGroupBinding. If a constant is inserted in the middle, later
   * numbers shift, and a case whose index crosses 50 has to move to the other dispatch method.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 51;

  private static final int LAYOUT_ACTIVITYSLIDEVERIFY = 52;

  private static final int LAYOUT_ACTIVITYTASK = 53;

  private static final int LAYOUT_ACTIVITYTHIRDBIND = 54;

  private static final int LAYOUT_ACTIVITYTRADEPASSWORD = 55;

  private static final int LAYOUT_ACTIVITYUNBINDPHONEEQUIPMENT = 56;

  private static final int LAYOUT_ACTIVITYUPLOADQRCODE = 57;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 58;

  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 59;

  private static final int LAYOUT_FRAGMENTFARMERPACKAGE = 60;

  private static final int LAYOUT_FRAGMENTMYNEW = 61;

  private static final int LAYOUT_ITEMMERCHANTGOODSDESEDIT = 62;

  private static final int LAYOUT_ITEMMERCHANTGOODSINLIST = 63;

  private static final int LAYOUT_ITEMMERCHANTSKU = 64;

  /**
   * 65 is the highest index and matches the initial capacities of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. A new layout numbered 66 would still land in group 1, because (66 -
   * 1) / 50 is 1. Group 2 would begin at 101, and getDataBinder has no case for it, so such an
   * index would return null.
   */
  private static final int LAYOUT_ITEMRICEHEADER = 65;

  /**
   * Maps an R.layout value to this class's 1-based local index and is filled once in the static
   * block below. An id that was never put returns 0 from get, and that is how getDataBinder tells
   * these layouts apart from others. The 65 passed to the constructor is an initial size, not a
   * cap.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Each put pairs one R.layout value with its constant. This pairing, the case for that
    // constant in a dispatch method and the tag string in InnerLayoutIdLookup must all name the
    // same layout. Otherwise a view is checked against another layout's tag and throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_merchant_withdraw_record, LAYOUT_ACITIVITYMERCHANTWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_manage, LAYOUT_ACTIVITYADDRESSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_info, LAYOUT_ACTIVITYAGENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ali_account, LAYOUT_ACTIVITYALIACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_binding_title, LAYOUT_ACTIVITYBASEBINDINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_merchant_nickname, LAYOUT_ACTIVITYEDITMERCHANTNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_sign, LAYOUT_ACTIVITYEDITSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_score, LAYOUT_ACTIVITYEXCHANGESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_stock, LAYOUT_ACTIVITYEXCHANGESTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farmer_package, LAYOUT_ACTIVITYFARMERPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_bind, LAYOUT_ACTIVITYLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love_value, LAYOUT_ACTIVITYLOVEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luck, LAYOUT_ACTIVITYLUCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_after_sale_deal_receive, LAYOUT_ACTIVITYMERCHANTAFTERSALEDEALRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_after_sale_deal_refund, LAYOUT_ACTIVITYMERCHANTAFTERSALEDEALREFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_after_sale_deal_return, LAYOUT_ACTIVITYMERCHANTAFTERSALEDEALRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_center, LAYOUT_ACTIVITYMERCHANTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_choose_goods, LAYOUT_ACTIVITYMERCHANTCHOOSEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_edit_goods, LAYOUT_ACTIVITYMERCHANTEDITGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_goods_info, LAYOUT_ACTIVITYMERCHANTGOODSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_goods_mgt, LAYOUT_ACTIVITYMERCHANTGOODSMGT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_profile, LAYOUT_ACTIVITYMERCHANTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_rice_goods_mgt, LAYOUT_ACTIVITYMERCHANTRICEGOODSMGT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_wallet, LAYOUT_ACTIVITYMERCHANTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchant_withdraw_activity, LAYOUT_ACTIVITYMERCHANTWITHDRAWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_phone, LAYOUT_ACTIVITYMYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_rice, LAYOUT_ACTIVITYMYRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_score, LAYOUT_ACTIVITYMYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_stock, LAYOUT_ACTIVITYMYSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_team, LAYOUT_ACTIVITYMYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_login, LAYOUT_ACTIVITYPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_account_record, LAYOUT_ACTIVITYPINACCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin_withdraw, LAYOUT_ACTIVITYPINWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_face_verify, LAYOUT_ACTIVITYREALFACEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name, LAYOUT_ACTIVITYREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_name_verify, LAYOUT_ACTIVITYREALNAMEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_shop, LAYOUT_ACTIVITYREGISTERSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_verify, LAYOUT_ACTIVITYSECURITYVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_goods, LAYOUT_ACTIVITYSENDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slide_verify, LAYOUT_ACTIVITYSLIDEVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_bind, LAYOUT_ACTIVITYTHIRDBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trade_password, LAYOUT_ACTIVITYTRADEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbind_phone_equipment, LAYOUT_ACTIVITYUNBINDPHONEEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_qrcode, LAYOUT_ACTIVITYUPLOADQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farmer_package, LAYOUT_FRAGMENTFARMERPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_new, LAYOUT_FRAGMENTMYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_goods_des_edit, LAYOUT_ITEMMERCHANTGOODSDESEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_goods_in_list, LAYOUT_ITEMMERCHANTGOODSINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_merchant_sku, LAYOUT_ITEMMERCHANTSKU);
    // Last entry. put replaces the value of an existing key, so the table holds 65 keys only if
    // the R.layout values used here are distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rice_header, LAYOUT_ITEMRICEHEADER);
  }

  /**
   * Builds the binding for a single root view. Returns null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a listed layout the view must carry a non-null tag, and the
   * chosen dispatch method either returns a new binding or throws if the tag text does not match
   * that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_settings yields 51 and R.layout.activity_login yields 17,
    // while any id not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indexes belong to this class. An index of 0 goes straight to the null return
    // below without reading the tag, so untagged views of other layouts pass through without
    // error.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed down, because both dispatch methods compare it
      // against a fixed string such as layout/activity_login_0.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a plain RuntimeException. Without this check, a null tag
        // would reach the equals tests, match nothing, and fail with the less specific
        // IllegalArgumentException showing Received: null.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per method
      int group = (localizedLayoutId - 1) / 50;
      // Worked values: index 17 gives 16 / 50 = 0, the first group; index 60 gives 59 / 50 = 1,
      // the second group; index 50 gives 49 / 50 = 0. A group with no case drops out of the switch
      // to the null return.
      switch(group) {
        case 0: {
          // Group 0 holds local indexes 1 through 50, and each of them has a case in the called
          // method, so for these indexes this call either returns a binding or throws.
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Group 1 holds local indexes 51 through 65, which cover the last activity layouts plus
          // the fragment and item layouts.
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, and for a positive index
    // whose group has no case above.
    return null;
  }

  /**
   * Handles local indexes 1 to 50. It is public, so it can be called directly, but it expects the
   * translated local index rather than the R.layout value. For an index outside 1 to 50 it matches
   * no case and returns null.
   */
  public final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Each case here follows one pattern. The tag must equal the string layout/<layout name>_0,
      // and only then is the binding built from the component and view. Any other tag ends the
      // case by throwing, so a case never falls through to the next one.
      case  LAYOUT_ACITIVITYMERCHANTWITHDRAWRECORD: {
        // The string literal is on the left of equals, so a tag that is not a String simply
        // compares false and leads to the IllegalArgumentException below instead of a
        // ClassCastException.
        if ("layout/acitivity_merchant_withdraw_record_0".equals(tag)) {
          return new AcitivityMerchantWithdrawRecordBindingImpl(component, view);
        }
        // The received tag is joined by string concatenation, so the message shows its toString
        // text next to the layout name it was checked for.
        throw new IllegalArgumentException("The tag for acitivity_merchant_withdraw_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSMANAGE: {
        if ("layout/activity_address_manage_0".equals(tag)) {
          return new ActivityAddressManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGENTINFO: {
        if ("layout/activity_agent_info_0".equals(tag)) {
          return new ActivityAgentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agent_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALIACCOUNT: {
        if ("layout/activity_ali_account_0".equals(tag)) {
          return new ActivityAliAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ali_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEBINDINGTITLE: {
        if ("layout/activity_base_binding_title_0".equals(tag)) {
          return new ActivityBaseBindingTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_binding_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONE: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          return new ActivityChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITADDRESS: {
        if ("layout/activity_edit_address_0".equals(tag)) {
          return new ActivityEditAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITMERCHANTNICKNAME: {
        if ("layout/activity_edit_merchant_nickname_0".equals(tag)) {
          return new ActivityEditMerchantNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_merchant_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITNICKNAME: {
        if ("layout/activity_edit_nickname_0".equals(tag)) {
          return new ActivityEditNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITSIGN: {
        if ("layout/activity_edit_sign_0".equals(tag)) {
          return new ActivityEditSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGESCORE: {
        if ("layout/activity_exchange_score_0".equals(tag)) {
          return new ActivityExchangeScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGESTOCK: {
        if ("layout/activity_exchange_stock_0".equals(tag)) {
          return new ActivityExchangeStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFARMERPACKAGE: {
        if ("layout/activity_farmer_package_0".equals(tag)) {
          return new ActivityFarmerPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_farmer_package is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      // Trace: a view tagged layout/activity_login_0 whose layout id maps to 17 falls in group 0
      // and gets a new ActivityLoginBindingImpl. The same index with tag
      // layout/activity_login_bind_0 throws, because equals needs the full string and a shared
      // prefix is not enough.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Index 18. Its tag differs from index 17's only by the _bind part, and the exact equals
      // check keeps the two apart.
      case  LAYOUT_ACTIVITYLOGINBIND: {
        if ("layout/activity_login_bind_0".equals(tag)) {
          return new ActivityLoginBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOVEVALUE: {
        if ("layout/activity_love_value_0".equals(tag)) {
          return new ActivityLoveValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_love_value is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLUCK: {
        if ("layout/activity_luck_0".equals(tag)) {
          return new ActivityLuckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_luck is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTAFTERSALEDEALRECEIVE: {
        if ("layout/activity_merchant_after_sale_deal_receive_0".equals(tag)) {
          return new ActivityMerchantAfterSaleDealReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_after_sale_deal_receive is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTAFTERSALEDEALREFUND: {
        if ("layout/activity_merchant_after_sale_deal_refund_0".equals(tag)) {
          return new ActivityMerchantAfterSaleDealRefundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_after_sale_deal_refund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTAFTERSALEDEALRETURN: {
        if ("layout/activity_merchant_after_sale_deal_return_0".equals(tag)) {
          return new ActivityMerchantAfterSaleDealReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_after_sale_deal_return is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTCENTER: {
        if ("layout/activity_merchant_center_0".equals(tag)) {
          return new ActivityMerchantCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTCHOOSEGOODS: {
        if ("layout/activity_merchant_choose_goods_0".equals(tag)) {
          return new ActivityMerchantChooseGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_choose_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTEDITGOODS: {
        if ("layout/activity_merchant_edit_goods_0".equals(tag)) {
          return new ActivityMerchantEditGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_edit_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTGOODSINFO: {
        if ("layout/activity_merchant_goods_info_0".equals(tag)) {
          return new ActivityMerchantGoodsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_goods_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTGOODSMGT: {
        if ("layout/activity_merchant_goods_mgt_0".equals(tag)) {
          return new ActivityMerchantGoodsMgtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_goods_mgt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTPROFILE: {
        if ("layout/activity_merchant_profile_0".equals(tag)) {
          return new ActivityMerchantProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTRICEGOODSMGT: {
        if ("layout/activity_merchant_rice_goods_mgt_0".equals(tag)) {
          return new ActivityMerchantRiceGoodsMgtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_rice_goods_mgt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTWALLET: {
        if ("layout/activity_merchant_wallet_0".equals(tag)) {
          return new ActivityMerchantWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMERCHANTWITHDRAWACTIVITY: {
        if ("layout/activity_merchant_withdraw_activity_0".equals(tag)) {
          return new ActivityMerchantWithdrawActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_merchant_withdraw_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYPHONE: {
        if ("layout/activity_my_phone_0".equals(tag)) {
          return new ActivityMyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYRICE: {
        if ("layout/activity_my_rice_0".equals(tag)) {
          return new ActivityMyRiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_rice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSCORE: {
        if ("layout/activity_my_score_0".equals(tag)) {
          return new ActivityMyScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSTOCK: {
        if ("layout/activity_my_stock_0".equals(tag)) {
          return new ActivityMyStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTEAM: {
        if ("layout/activity_my_team_0".equals(tag)) {
          return new ActivityMyTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_team is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPASSWORDLOGIN: {
        if ("layout/activity_password_login_0".equals(tag)) {
          return new ActivityPasswordLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_password_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPINACCOUNTRECORD: {
        if ("layout/activity_pin_account_record_0".equals(tag)) {
          return new ActivityPinAccountRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_account_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPINWITHDRAW: {
        if ("layout/activity_pin_withdraw_0".equals(tag)) {
          return new ActivityPinWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pin_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALFACEVERIFY: {
        if ("layout/activity_real_face_verify_0".equals(tag)) {
          return new ActivityRealFaceVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_face_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAME: {
        if ("layout/activity_real_name_0".equals(tag)) {
          return new ActivityRealNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREALNAMEVERIFY: {
        if ("layout/activity_real_name_verify_0".equals(tag)) {
          return new ActivityRealNameVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERSHOP: {
        if ("layout/activity_register_shop_0".equals(tag)) {
          return new ActivityRegisterShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSECURITYVERIFY: {
        if ("layout/activity_security_verify_0".equals(tag)) {
          return new ActivitySecurityVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_security_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDGOODS: {
        if ("layout/activity_send_goods_0".equals(tag)) {
          return new ActivitySendGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_goods is invalid. Received: " + tag);
      }
      // Index 50, the last case reachable through group 0. A layout renumbered past 50 must have
      // its case moved to createSecondGroupBinding, or getDataBinder will return null for it.
      case  LAYOUT_ACTIVITYSETPASSWORD: {
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
    }
    // Reached only for indexes outside 1 to 50. getDataBinder does not pass such indexes here,
    // since every index in that range has a case above.
    return null;
  }

  /**
   * Handles local indexes 51 to 65 with the same tag-check pattern as createFirstGroupBinding. An
   * index outside that range matches nothing and returns null.
   */
  public final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second group: index 51 arrives here because (51 - 1) / 50 is 1.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLIDEVERIFY: {
        if ("layout/activity_slide_verify_0".equals(tag)) {
          return new ActivitySlideVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_slide_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASK: {
        if ("layout/activity_task_0".equals(tag)) {
          return new ActivityTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDBIND: {
        if ("layout/activity_third_bind_0".equals(tag)) {
          return new ActivityThirdBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADEPASSWORD: {
        if ("layout/activity_trade_password_0".equals(tag)) {
          return new ActivityTradePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trade_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNBINDPHONEEQUIPMENT: {
        if ("layout/activity_unbind_phone_equipment_0".equals(tag)) {
          return new ActivityUnbindPhoneEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_unbind_phone_equipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPLOADQRCODE: {
        if ("layout/activity_upload_qrcode_0".equals(tag)) {
          return new ActivityUploadQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
        if ("layout/activity_withdraw_record_0".equals(tag)) {
          return new ActivityWithdrawRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
      }
      // Fragment layouts share the numbering and the tag check used for activity layouts, and the
      // mapper makes no distinction between them.
      case  LAYOUT_FRAGMENTFARMERPACKAGE: {
        if ("layout/fragment_farmer_package_0".equals(tag)) {
          return new FragmentFarmerPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_farmer_package is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYNEW: {
        if ("layout/fragment_my_new_0".equals(tag)) {
          return new FragmentMyNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_new is invalid. Received: " + tag);
      }
      // Item layouts go through the same single-view path, so a tagged list-item view gets its own
      // binding instance on each call.
      case  LAYOUT_ITEMMERCHANTGOODSDESEDIT: {
        if ("layout/item_merchant_goods_des_edit_0".equals(tag)) {
          return new ItemMerchantGoodsDesEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_goods_des_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTGOODSINLIST: {
        if ("layout/item_merchant_goods_in_list_0".equals(tag)) {
          return new ItemMerchantGoodsInListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_goods_in_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMERCHANTSKU: {
        if ("layout/item_merchant_sku_0".equals(tag)) {
          return new ItemMerchantSkuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_merchant_sku is invalid. Received: " + tag);
      }
      // Index 65, the highest. A layout numbered 66 to 100 would add its case after this one,
      // because group 1 covers that whole range.
      case  LAYOUT_ITEMRICEHEADER: {
        if ("layout/item_rice_header_0".equals(tag)) {
          return new ItemRiceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rice_header is invalid. Received: " + tag);
      }
    }
    // Reached only for indexes outside 51 to 65. getDataBinder does not pass such indexes here,
    // since every index in that range has a case above.
    return null;
  }

  /**
   * Overload for a binding built from several root views. A null or empty array returns null at
   * once; otherwise only views[0] supplies the tag, so the first view must carry it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing, so an empty array returns null here instead of throwing
    // ArrayIndexOutOfBoundsException at views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method. An unknown layout id gives 0 and leads to the
    // null return without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A listed layout whose first view has no tag fails with the same RuntimeException as the
        // single-view path.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout id. A null tag or an unknown tag gives 0. For
   * example, layout/activity_task_0 returns R.layout.activity_task, while activity_task or
   * layout/activity_task_1 returns 0, because only the full _0 strings are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null before touching the map. HashMap.get would accept a null key, but none is
    // stored, so this guard skips the lookup without changing the result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly when the tag is missing
    // would throw NullPointerException when it is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a localId to its name in InnerBrLookup: 0 gives _all, 1 gives view and 2 gives viewModel.
   * Unlike getLayoutId there is no fallback, so any other id returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get with no default returns null for a missing key, so callers must handle a
    // null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding three newly constructed mappers from other packages.
   * The list is sized 3 to fit exactly them. Nothing is cached, so two calls yield different list
   * and mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The order of the adds is the order of the returned list; this method applies no sorting.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.velviren.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from small integer ids to the names returned by convertBrIdToString. It holds
   * three entries, keyed 0, 1 and 2.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Key 0 maps to _all and keys 1 and 2 to the two named entries, so the valid ids run
      // contiguously from 0 to 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "view");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Tag-string to layout-id table behind getLayoutId, the inverse of INTERNAL_LAYOUT_ID_LOOKUP
   * combined with the tag checks. Its keys must be spelled exactly like the strings compared in
   * the two dispatch methods, or getLayoutId and getDataBinder will disagree about a view.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The 65 is only an initial capacity hint for the HashMap. More entries can be added, and the
     * map grows as needed.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Keys are the full tag strings, including the layout/ prefix and the _0 suffix. A lookup
      // with just the layout name, such as acitivity_merchant_withdraw_record, finds nothing, and
      // getLayoutId returns 0.
      sKeys.put("layout/acitivity_merchant_withdraw_record_0", R.layout.acitivity_merchant_withdraw_record);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_address_manage_0", R.layout.activity_address_manage);
      sKeys.put("layout/activity_agent_info_0", R.layout.activity_agent_info);
      sKeys.put("layout/activity_ali_account_0", R.layout.activity_ali_account);
      sKeys.put("layout/activity_base_binding_title_0", R.layout.activity_base_binding_title);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      sKeys.put("layout/activity_edit_merchant_nickname_0", R.layout.activity_edit_merchant_nickname);
      sKeys.put("layout/activity_edit_nickname_0", R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_edit_sign_0", R.layout.activity_edit_sign);
      sKeys.put("layout/activity_exchange_score_0", R.layout.activity_exchange_score);
      sKeys.put("layout/activity_exchange_stock_0", R.layout.activity_exchange_stock);
      sKeys.put("layout/activity_farmer_package_0", R.layout.activity_farmer_package);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_bind_0", R.layout.activity_login_bind);
      sKeys.put("layout/activity_love_value_0", R.layout.activity_love_value);
      sKeys.put("layout/activity_luck_0", R.layout.activity_luck);
      sKeys.put("layout/activity_merchant_after_sale_deal_receive_0", R.layout.activity_merchant_after_sale_deal_receive);
      sKeys.put("layout/activity_merchant_after_sale_deal_refund_0", R.layout.activity_merchant_after_sale_deal_refund);
      sKeys.put("layout/activity_merchant_after_sale_deal_return_0", R.layout.activity_merchant_after_sale_deal_return);
      sKeys.put("layout/activity_merchant_center_0", R.layout.activity_merchant_center);
      sKeys.put("layout/activity_merchant_choose_goods_0", R.layout.activity_merchant_choose_goods);
      sKeys.put("layout/activity_merchant_edit_goods_0", R.layout.activity_merchant_edit_goods);
      sKeys.put("layout/activity_merchant_goods_info_0", R.layout.activity_merchant_goods_info);
      sKeys.put("layout/activity_merchant_goods_mgt_0", R.layout.activity_merchant_goods_mgt);
      sKeys.put("layout/activity_merchant_profile_0", R.layout.activity_merchant_profile);
      sKeys.put("layout/activity_merchant_rice_goods_mgt_0", R.layout.activity_merchant_rice_goods_mgt);
      sKeys.put("layout/activity_merchant_wallet_0", R.layout.activity_merchant_wallet);
      sKeys.put("layout/activity_merchant_withdraw_activity_0", R.layout.activity_merchant_withdraw_activity);
      sKeys.put("layout/activity_my_phone_0", R.layout.activity_my_phone);
      sKeys.put("layout/activity_my_rice_0", R.layout.activity_my_rice);
      sKeys.put("layout/activity_my_score_0", R.layout.activity_my_score);
      sKeys.put("layout/activity_my_stock_0", R.layout.activity_my_stock);
      sKeys.put("layout/activity_my_team_0", R.layout.activity_my_team);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_password_login_0", R.layout.activity_password_login);
      sKeys.put("layout/activity_pin_account_record_0", R.layout.activity_pin_account_record);
      sKeys.put("layout/activity_pin_withdraw_0", R.layout.activity_pin_withdraw);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_real_face_verify_0", R.layout.activity_real_face_verify);
      sKeys.put("layout/activity_real_name_0", R.layout.activity_real_name);
      sKeys.put("layout/activity_real_name_verify_0", R.layout.activity_real_name_verify);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_shop_0", R.layout.activity_register_shop);
      sKeys.put("layout/activity_security_verify_0", R.layout.activity_security_verify);
      sKeys.put("layout/activity_send_goods_0", R.layout.activity_send_goods);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      // First key whose layout falls in the second dispatch group (index 51). The map itself is
      // not split; only getDataBinder groups layouts.
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_slide_verify_0", R.layout.activity_slide_verify);
      sKeys.put("layout/activity_task_0", R.layout.activity_task);
      sKeys.put("layout/activity_third_bind_0", R.layout.activity_third_bind);
      sKeys.put("layout/activity_trade_password_0", R.layout.activity_trade_password);
      sKeys.put("layout/activity_unbind_phone_equipment_0", R.layout.activity_unbind_phone_equipment);
      sKeys.put("layout/activity_upload_qrcode_0", R.layout.activity_upload_qrcode);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
      sKeys.put("layout/fragment_farmer_package_0", R.layout.fragment_farmer_package);
      sKeys.put("layout/fragment_my_new_0", R.layout.fragment_my_new);
      sKeys.put("layout/item_merchant_goods_des_edit_0", R.layout.item_merchant_goods_des_edit);
      sKeys.put("layout/item_merchant_goods_in_list_0", R.layout.item_merchant_goods_in_list);
      sKeys.put("layout/item_merchant_sku_0", R.layout.item_merchant_sku);
      // Last entry. The map holds 65 keys, one for each local index constant, and each key is the
      // same literal that its case compares the view's tag against.
      sKeys.put("layout/item_rice_header_0", R.layout.item_rice_header);
    }
  }
}
