/*
 * Turns Android layout resource ids into data-binding objects for 79 layouts, and resolves binding
 * tags and variable ids to names. A static SparseIntArray maps each R.layout id to a small
 * internal number from 1 to 79. getDataBinder switches on that number, checks the root view's tag
 * against the one string expected for that layout, and constructs the matching *BindingImpl from
 * the component and view. getLayoutId works in the opposite direction, from a tag string back to
 * the resource id, through a HashMap in a nested holder class, and convertBrIdToString reads
 * variable names from a second holder. The tables must stay in step: each layout needs a constant,
 * a put in the resource-id lookup, a switch case and a tag key.
 */
package com.valrarel.xiaotuan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup data is static and filled once when the class or its holders initialize. Instances
 * therefore carry no state of their own, and calls on any instance return the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 79 in alphabetical order of the layout names.
   * They start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout outside this table. A new layout needs a fresh positive value, a put in
   * the static block and a switch case, or no binding is ever built for it.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 1;

  private static final int LAYOUT_ACTIVITYADDTRADEADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADVERT = 3;

  private static final int LAYOUT_ACTIVITYAFTERSALESDETAIL = 4;

  private static final int LAYOUT_ACTIVITYALWAYSBUY = 5;

  private static final int LAYOUT_ACTIVITYAPLLYWITHDRAW = 6;

  private static final int LAYOUT_ACTIVITYBIGIMAGE = 7;

  private static final int LAYOUT_ACTIVITYBINDGROUP = 8;

  private static final int LAYOUT_ACTIVITYBINDPHONENUM = 9;

  private static final int LAYOUT_ACTIVITYBINDPHONESUCCESS = 10;

  private static final int LAYOUT_ACTIVITYBRANDDETAILLIST = 11;

  private static final int LAYOUT_ACTIVITYCERTIFICATION = 12;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORDNEXT = 14;

  private static final int LAYOUT_ACTIVITYCHOOSESALESTYPE = 15;

  private static final int LAYOUT_ACTIVITYCOUPON = 16;

  private static final int LAYOUT_ACTIVITYCOUPONAPPLYGOODS = 17;

  private static final int LAYOUT_ACTIVITYCROSSBORDERCONFIRMORDER = 18;

  private static final int LAYOUT_ACTIVITYCUSTOMCAPTURE = 19;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 20;

  private static final int LAYOUT_ACTIVITYFUNCTIONUNDERDEVELOPMENT = 21;

  private static final int LAYOUT_ACTIVITYGENERALGOODSDETAIL = 22;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 23;

  private static final int LAYOUT_ACTIVITYGOODSMANAGE = 24;

  private static final int LAYOUT_ACTIVITYGOODSWAREHOUSE = 25;

  private static final int LAYOUT_ACTIVITYGROUPMANAGER = 26;

  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 27;

  /**
   * Example value: 28 is the number that R.layout.activity_home maps to below, and it selects case
   * LAYOUT_ACTIVITYHOME in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYHOME = 28;

  private static final int LAYOUT_ACTIVITYHOMESECONDLEVEL = 29;

  private static final int LAYOUT_ACTIVITYHOTSELLLIST = 30;

  private static final int LAYOUT_ACTIVITYINPUTINVITECODE = 31;

  private static final int LAYOUT_ACTIVITYINVITEVIP = 32;

  private static final int LAYOUT_ACTIVITYLOGIN = 33;

  private static final int LAYOUT_ACTIVITYLOGISTICSDETAIL = 34;

  private static final int LAYOUT_ACTIVITYMYBROWSINGHISTORY = 35;

  private static final int LAYOUT_ACTIVITYMYCOLLECT = 36;

  private static final int LAYOUT_ACTIVITYMYEARNINGS = 37;

  private static final int LAYOUT_ACTIVITYMYORDER = 38;

  private static final int LAYOUT_ACTIVITYMYVIP = 39;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 40;

  private static final int LAYOUT_ACTIVITYPAYCENTER = 41;

  private static final int LAYOUT_ACTIVITYPAYOFFLINE = 42;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 43;

  private static final int LAYOUT_ACTIVITYRIGISTER = 44;

  private static final int LAYOUT_ACTIVITYSAFECENTER = 45;

  private static final int LAYOUT_ACTIVITYSALESCHOOSEGOODS = 46;

  private static final int LAYOUT_ACTIVITYSEARCH = 47;

  private static final int LAYOUT_ACTIVITYSEARCHGOODSRESULT = 48;

  private static final int LAYOUT_ACTIVITYSECKILLGOODSDETAIL = 49;

  private static final int LAYOUT_ACTIVITYSTAFFLEVEL = 50;

  private static final int LAYOUT_ACTIVITYSTAFFMANAGER = 51;

  private static final int LAYOUT_ACTIVITYTRADEADDRESS = 52;

  private static final int LAYOUT_ACTIVITYUSERINFO = 53;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 54;

  private static final int LAYOUT_ACTIVITYWITHDRAWDETAIL = 55;

  private static final int LAYOUT_ACTIVITYWRITELOGISTICS = 56;

  /**
   * From here the numbers continue without a gap into the layouts not prefixed activity_. These go
   * through the same switch and follow the same exact-tag rule as the activity entries.
   */
  private static final int LAYOUT_COUPONUSEDITEM = 57;

  private static final int LAYOUT_FRAGMENTCART = 58;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 59;

  private static final int LAYOUT_FRAGMENTHOME = 60;

  private static final int LAYOUT_FRAGMENTHOMETEMPLATE = 61;

  private static final int LAYOUT_FRAGMENTHOMEWEBVIEW = 62;

  private static final int LAYOUT_FRAGMENTORDERLIST = 63;

  private static final int LAYOUT_FRAGMENTPERSON = 64;

  private static final int LAYOUT_GOODSNORMALLAYOUTTITLE = 65;

  private static final int LAYOUT_ITEMACCOUNTSETLIST = 66;

  private static final int LAYOUT_ITEMBUYORDERLIST = 67;

  private static final int LAYOUT_ITEMCOMMONCENTERLIST = 68;

  private static final int LAYOUT_ITEMCOMMONLIST = 69;

  private static final int LAYOUT_ITEMCOUPONLIST = 70;

  private static final int LAYOUT_ITEMFEEDBACKREASONLIST = 71;

  private static final int LAYOUT_ITEMORDERLIST = 72;

  private static final int LAYOUT_ITEMREFUNDMSGLIST = 73;

  private static final int LAYOUT_ITEMSALESLIST = 74;

  private static final int LAYOUT_ITEMSTOREMSGLIST = 75;

  private static final int LAYOUT_ITEMTAKEPHOTO = 76;

  private static final int LAYOUT_ITEMTRADEADDRESSLIST = 77;

  private static final int LAYOUT_NORMALLAYOUTTITLE = 78;

  /**
   * The highest number, 79, equals the capacity given to the SparseIntArray below. Adding an 80th
   * layout only makes the array grow; lookups still work.
   */
  private static final int LAYOUT_VIEWSEARCH = 79;

  /**
   * Keys are R.layout ids and values are the internal numbers above. Resource ids are large,
   * scattered ints, so a sparse array keeps the table compact, and the capacity of 79 equals the
   * number of puts. Java runs static initializers in text order, so this field exists before the
   * static block fills it. The field is private and is written only in that block; getDataBinder
   * in both overloads only reads it afterward.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Each put pairs one R.layout id with the internal number that its switch case expects. If the
    // same resource id were put twice, the later pair would replace the earlier one. If two
    // layouts shared one number, both would reach the same case, and one of them would always fail
    // the tag check there with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_account_setting, LAYOUT_ACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_add_trade_address, LAYOUT_ACTIVITYADDTRADEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_advert, LAYOUT_ACTIVITYADVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_after_sales_detail, LAYOUT_ACTIVITYAFTERSALESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_always_buy, LAYOUT_ACTIVITYALWAYSBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_aplly_withdraw, LAYOUT_ACTIVITYAPLLYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_big_image, LAYOUT_ACTIVITYBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_bind_group, LAYOUT_ACTIVITYBINDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_bind_phone_num, LAYOUT_ACTIVITYBINDPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_bind_phone_success, LAYOUT_ACTIVITYBINDPHONESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_brand_detail_list, LAYOUT_ACTIVITYBRANDDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_certification, LAYOUT_ACTIVITYCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_change_password_next, LAYOUT_ACTIVITYCHANGEPASSWORDNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_choose_sales_type, LAYOUT_ACTIVITYCHOOSESALESTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_coupon_apply_goods, LAYOUT_ACTIVITYCOUPONAPPLYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_cross_border_confirm_order, LAYOUT_ACTIVITYCROSSBORDERCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_custom_capture, LAYOUT_ACTIVITYCUSTOMCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_function_under_development, LAYOUT_ACTIVITYFUNCTIONUNDERDEVELOPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_general_goods_detail, LAYOUT_ACTIVITYGENERALGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_goods_manage, LAYOUT_ACTIVITYGOODSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_goods_warehouse, LAYOUT_ACTIVITYGOODSWAREHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_group_manager, LAYOUT_ACTIVITYGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    // Example: after this put, INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_home) returns 28.
    // An id that was never put, such as a layout from another module, returns 0 instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_home_second_level, LAYOUT_ACTIVITYHOMESECONDLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_hot_sell_list, LAYOUT_ACTIVITYHOTSELLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_input_invite_code, LAYOUT_ACTIVITYINPUTINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_invite_vip, LAYOUT_ACTIVITYINVITEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_logistics_detail, LAYOUT_ACTIVITYLOGISTICSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_my_browsing_history, LAYOUT_ACTIVITYMYBROWSINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_my_collect, LAYOUT_ACTIVITYMYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_my_earnings, LAYOUT_ACTIVITYMYEARNINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_my_vip, LAYOUT_ACTIVITYMYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_pay_center, LAYOUT_ACTIVITYPAYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_pay_offline, LAYOUT_ACTIVITYPAYOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_rigister, LAYOUT_ACTIVITYRIGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_safe_center, LAYOUT_ACTIVITYSAFECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_sales_choose_goods, LAYOUT_ACTIVITYSALESCHOOSEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_search_goods_result, LAYOUT_ACTIVITYSEARCHGOODSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_seckill_goods_detail, LAYOUT_ACTIVITYSECKILLGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_staff_level, LAYOUT_ACTIVITYSTAFFLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_staff_manager, LAYOUT_ACTIVITYSTAFFMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_trade_address, LAYOUT_ACTIVITYTRADEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_withdraw_detail, LAYOUT_ACTIVITYWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.activity_write_logistics, LAYOUT_ACTIVITYWRITELOGISTICS);
    // The non-activity layouts start here and take 57 onward, in the same alphabetical order as
    // their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.coupon_used_item, LAYOUT_COUPONUSEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.fragment_home_template, LAYOUT_FRAGMENTHOMETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.fragment_home_webview, LAYOUT_FRAGMENTHOMEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.fragment_person, LAYOUT_FRAGMENTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.goods_normal_layout_title, LAYOUT_GOODSNORMALLAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_account_set_list, LAYOUT_ITEMACCOUNTSETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_buy_order_list, LAYOUT_ITEMBUYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_common_center_list, LAYOUT_ITEMCOMMONCENTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_common_list, LAYOUT_ITEMCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_feedback_reason_list, LAYOUT_ITEMFEEDBACKREASONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_refund_msg_list, LAYOUT_ITEMREFUNDMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_sales_list, LAYOUT_ITEMSALESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_store_msg_list, LAYOUT_ITEMSTOREMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_takephoto, LAYOUT_ITEMTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.item_trade_address_list, LAYOUT_ITEMTRADEADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.normal_layout_title, LAYOUT_NORMALLAYOUTTITLE);
    // This is the last of the 79 puts, one for each constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valrarel.xiaotuan.R.layout.view_search, LAYOUT_VIEWSEARCH);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first turned into an
   * internal number. If that number is 0, the layout is not in this table and the method returns
   * null. For a known layout the tag must be present and must equal the one string expected for
   * that layout; otherwise an exception is thrown and no binding class is constructed for the
   * wrong view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids that were never put, so every unknown layout falls
    // through to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.activity_login gives 33, passes this test and selects case
    // LAYOUT_ACTIVITYLOGIN. An id missing from the table gives 0 and skips the whole block.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in this table, so a view of an unknown layout may carry
      // no tag and still cause no error here.
      final Object tag = view.getTag();
      // For a known layout, a missing tag is fatal. The RuntimeException goes to the caller, and
      // this method does not fall back to another layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one literal, then either construct the
      // matching binding class or throw IllegalArgumentException naming the layout and the tag
      // received. No case falls through, because each branch returns or throws.
      switch(localizedLayoutId) {
        // Tag "layout/activity_account_setting_0" yields a new ActivityAccountSettingBindingImpl.
        // Any other tag, for example one from a different layout inflated under this id, reaches
        // the throw below.
        case  LAYOUT_ACTIVITYACCOUNTSETTING: {
          // The literal stands on the left of equals, so a tag that is not a String simply
          // compares unequal instead of causing a cast error, and it is reported by the throw.
          if ("layout/activity_account_setting_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityAccountSettingBindingImpl(component, view);
          }
          // The message includes the tag that was received, so the exception shows when the layout
          // id passed in does not match the view actually inflated.
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDTRADEADDRESS: {
          if ("layout/activity_add_trade_address_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityAddTradeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_trade_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERT: {
          if ("layout/activity_advert_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityAdvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAFTERSALESDETAIL: {
          if ("layout/activity_after_sales_detail_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityAfterSalesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_after_sales_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALWAYSBUY: {
          if ("layout/activity_always_buy_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityAlwaysBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_always_buy is invalid. Received: " + tag);
        }
        // The tag literal, the R.layout field and the binding class all use the same spelling.
        // Renaming the layout means changing all three together with the tag key in
        // InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYAPLLYWITHDRAW: {
          if ("layout/activity_aplly_withdraw_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityApllyWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aplly_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGIMAGE: {
          if ("layout/activity_big_image_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDGROUP: {
          if ("layout/activity_bind_group_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityBindGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONENUM: {
          if ("layout/activity_bind_phone_num_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityBindPhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_num is invalid. Received: " + tag);
        }
        // The two bind-phone layouts have tags that share their beginning but differ before the
        // "_0" suffix. Because equals compares whole strings, neither case accepts the other's
        // tag.
        case  LAYOUT_ACTIVITYBINDPHONESUCCESS: {
          if ("layout/activity_bind_phone_success_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityBindPhoneSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRANDDETAILLIST: {
          if ("layout/activity_brand_detail_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityBrandDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATION: {
          if ("layout/activity_certification_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityCertificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // This tag and the one in the case above share the start
        // "layout/activity_change_password", but equals compares the whole string, so each
        // password layout accepts only its own tag.
        case  LAYOUT_ACTIVITYCHANGEPASSWORDNEXT: {
          if ("layout/activity_change_password_next_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityChangePasswordNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSESALESTYPE: {
          if ("layout/activity_choose_sales_type_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityChooseSalesTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_sales_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONAPPLYGOODS: {
          if ("layout/activity_coupon_apply_goods_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityCouponApplyGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_apply_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROSSBORDERCONFIRMORDER: {
          if ("layout/activity_cross_border_confirm_order_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityCrossBorderConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cross_border_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMCAPTURE: {
          if ("layout/activity_custom_capture_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityCustomCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUNCTIONUNDERDEVELOPMENT: {
          if ("layout/activity_function_under_development_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityFunctionUnderDevelopmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_function_under_development is invalid. Received: " + tag);
        }
        // The general goods detail layout and the plain goods detail layout in the next case have
        // separate tags and separate binding classes. A view inflated from one layout but passed
        // with the other's id throws here.
        case  LAYOUT_ACTIVITYGENERALGOODSDETAIL: {
          if ("layout/activity_general_goods_detail_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityGeneralGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSMANAGE: {
          if ("layout/activity_goods_manage_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityGoodsManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSWAREHOUSE: {
          if ("layout/activity_goods_warehouse_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityGoodsWarehouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_warehouse is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGER: {
          if ("layout/activity_group_manager_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityGroupManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEPAGE: {
          if ("layout/activity_guide_page_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // The tags of the second-level home layout and the activity_home case above differ in
        // their middle, so each case accepts only its own view.
        case  LAYOUT_ACTIVITYHOMESECONDLEVEL: {
          if ("layout/activity_home_second_level_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityHomeSecondLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_second_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTSELLLIST: {
          if ("layout/activity_hot_sell_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityHotSellListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_sell_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTINVITECODE: {
          if ("layout/activity_input_invite_code_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityInputInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEVIP: {
          if ("layout/activity_invite_vip_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityInviteVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_vip is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.activity_login) finds 33 in the lookup, v's tag must
        // be "layout/activity_login_0", and the result is a new ActivityLoginBindingImpl. With tag
        // "layout/activity_home_0" the same call throws IllegalArgumentException with that tag in
        // its message.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGISTICSDETAIL: {
          if ("layout/activity_logistics_detail_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityLogisticsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logistics_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBROWSINGHISTORY: {
          if ("layout/activity_my_browsing_history_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityMyBrowsingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_browsing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECT: {
          if ("layout/activity_my_collect_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityMyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEARNINGS: {
          if ("layout/activity_my_earnings_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityMyEarningsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_earnings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIP: {
          if ("layout/activity_my_vip_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityMyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYCENTER: {
          if ("layout/activity_pay_center_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityPayCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYOFFLINE: {
          if ("layout/activity_pay_offline_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityPayOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        // The name is used exactly as it is spelled in the tag, the constant and the binding
        // class; the lookup only works while all of them match.
        case  LAYOUT_ACTIVITYRIGISTER: {
          if ("layout/activity_rigister_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityRigisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rigister is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFECENTER: {
          if ("layout/activity_safe_center_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivitySafeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESCHOOSEGOODS: {
          if ("layout/activity_sales_choose_goods_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivitySalesChooseGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_choose_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // The search result layout has its own tag, separate from activity_search in the case
        // above, and no prefix matching takes place between them.
        case  LAYOUT_ACTIVITYSEARCHGOODSRESULT: {
          if ("layout/activity_search_goods_result_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivitySearchGoodsResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_goods_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECKILLGOODSDETAIL: {
          if ("layout/activity_seckill_goods_detail_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivitySeckillGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seckill_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFFLEVEL: {
          if ("layout/activity_staff_level_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityStaffLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAFFMANAGER: {
          if ("layout/activity_staff_manager_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityStaffManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staff_manager is invalid. Received: " + tag);
        }
        // This trade address layout differs from the add-trade-address case near the top and from
        // the item list case further down. All three have different tags and build different
        // binding classes.
        case  LAYOUT_ACTIVITYTRADEADDRESS: {
          if ("layout/activity_trade_address_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityTradeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trade_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWDETAIL: {
          if ("layout/activity_withdraw_detail_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityWithdrawDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITELOGISTICS: {
          if ("layout/activity_write_logistics_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ActivityWriteLogisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_logistics is invalid. Received: " + tag);
        }
        // The non-activity layouts use the same rule. The tag string is "layout/" plus the layout
        // name plus "_0", and it is compared exactly.
        case  LAYOUT_COUPONUSEDITEM: {
          if ("layout/coupon_used_item_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.CouponUsedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_used_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFY: {
          if ("layout/fragment_classify_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.FragmentClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
        }
        // The three home fragment layouts, in this case and the next two, each have their own tag.
        // A view inflated from one of them but passed with another's id fails the check of that
        // case.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETEMPLATE: {
          if ("layout/fragment_home_template_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.FragmentHomeTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_template is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEWEBVIEW: {
          if ("layout/fragment_home_webview_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.FragmentHomeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSON: {
          if ("layout/fragment_person_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.FragmentPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
        }
        // The goods title layout and normal_layout_title further down are separate entries with
        // separate binding classes, even though one name contains the other.
        case  LAYOUT_GOODSNORMALLAYOUTTITLE: {
          if ("layout/goods_normal_layout_title_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.GoodsNormalLayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_normal_layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTSETLIST: {
          if ("layout/item_account_set_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemAccountSetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_set_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYORDERLIST: {
          if ("layout/item_buy_order_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemBuyOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONCENTERLIST: {
          if ("layout/item_common_center_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemCommonCenterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_center_list is invalid. Received: " + tag);
        }
        // item_common_list and item_common_center_list in the case above differ only in their
        // middle word, and their exact tags keep them apart.
        case  LAYOUT_ITEMCOMMONLIST: {
          if ("layout/item_common_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONLIST: {
          if ("layout/item_coupon_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKREASONLIST: {
          if ("layout/item_feedback_reason_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemFeedbackReasonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_reason_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREFUNDMSGLIST: {
          if ("layout/item_refund_msg_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemRefundMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_refund_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSALESLIST: {
          if ("layout/item_sales_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemSalesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sales_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREMSGLIST: {
          if ("layout/item_store_msg_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemStoreMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_msg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAKEPHOTO: {
          if ("layout/item_takephoto_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemTakephotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_takephoto is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRADEADDRESSLIST: {
          if ("layout/item_trade_address_list_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ItemTradeAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trade_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALLAYOUTTITLE: {
          if ("layout/normal_layout_title_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.NormalLayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_layout_title is invalid. Received: " + tag);
        }
        // Last case. An internal number without a case would pass the tag-null check above, then
        // leave the switch and reach the final return null instead of failing.
        case  LAYOUT_VIEWSEARCH: {
          if ("layout/view_search_0".equals(tag)) {
            return new com.valrarel.xiaotuan.databinding.ViewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
        }
      }
    }
    // Every case above returns or throws, so this line is reached only for layout ids whose lookup
    // gave 0.
    return null;
  }

  /**
   * Overload for roots made of several views. The tag is taken from the first view, and the same
   * lookup and tag-presence rule apply as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made. A non-empty array must have a
    // non-null first element, because getTag is called on it without a check.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-id to internal-number step as in the single-view overload. Unknown
    // ids give 0 and skip to the return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout, an untagged first view throws here as well.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown layout ids and for any tagged first view that no case above returns for.
    return null;
  }

  /**
   * The reverse of the tag check: it turns a root tag string back into its R.layout id. Both a
   * null tag and a tag missing from the map return 0, so 0 is the one result for an unknown tag.
   * Example: "layout/fragment_cart_0" gives R.layout.fragment_cart, while "layout/fragment_cart"
   * without the suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means InnerLayoutIdLookup is not touched, so its map is not built
    // just to answer a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so the 79-entry map is built
    // only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so a missing key is turned
    // into 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the variable name registered for a numeric id. SparseArray.get returns null for keys
   * never put, so any id outside 0 to 14 gives null. Example: 5 gives "coupon", 14 gives
   * "shopCart", and 15 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup on the first call triggers its one-time static fill. Later calls only
    // read the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding new instances of three other DataBinderMapperImpl
   * classes: from the androidx base adapters package, from com.chad.library and from
   * com.valrarel.baselib. The data-binding library consults these alongside this mapper, so their
   * layouts and variables are resolved by their own tables and not by the tables here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The order of the adds fixes the order of the list. Each call constructs new mapper objects
    // and keeps none of them in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valrarel.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table of binding variable names. As a nested static class it is initialized on
   * first use, not when the outer class loads, so the table is not filled until
   * convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 15 matches the keys 0 to 14 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Key 0 maps to "_all". Keys 1 to 14 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountSet");
      sKeys.put(2, "applyGoods");
      sKeys.put(3, "brand");
      sKeys.put(4, "confirmOrder");
      sKeys.put(5, "coupon");
      sKeys.put(6, "goodsDetail");
      sKeys.put(7, "goodsManager");
      sKeys.put(8, "goodsWarehouse");
      sKeys.put(9, "myEarnings");
      sKeys.put(10, "orderDetail");
      // The keys have no gaps, so every int from 0 to 14 resolves to a name and every other int
      // resolves to null.
      sKeys.put(11, "person");
      sKeys.put(12, "searchResult");
      sKeys.put(13, "secondLevel");
      sKeys.put(14, "shopCart");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId. Like InnerBrLookup, it is built
   * lazily on first access. Each key is the same literal that the matching switch case in
   * getDataBinder compares against, so a tag that resolves here is also accepted there for the
   * same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 79 up to a 128-slot table, whose threshold at the default
     * 0.75 load factor is 96. All 79 entries therefore fit without a resize while the map is
     * filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Example: "layout/activity_account_setting_0" resolves to
      // R.layout.activity_account_setting, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 1.
      sKeys.put("layout/activity_account_setting_0", com.valrarel.xiaotuan.R.layout.activity_account_setting);
      sKeys.put("layout/activity_add_trade_address_0", com.valrarel.xiaotuan.R.layout.activity_add_trade_address);
      sKeys.put("layout/activity_advert_0", com.valrarel.xiaotuan.R.layout.activity_advert);
      sKeys.put("layout/activity_after_sales_detail_0", com.valrarel.xiaotuan.R.layout.activity_after_sales_detail);
      sKeys.put("layout/activity_always_buy_0", com.valrarel.xiaotuan.R.layout.activity_always_buy);
      sKeys.put("layout/activity_aplly_withdraw_0", com.valrarel.xiaotuan.R.layout.activity_aplly_withdraw);
      sKeys.put("layout/activity_big_image_0", com.valrarel.xiaotuan.R.layout.activity_big_image);
      sKeys.put("layout/activity_bind_group_0", com.valrarel.xiaotuan.R.layout.activity_bind_group);
      sKeys.put("layout/activity_bind_phone_num_0", com.valrarel.xiaotuan.R.layout.activity_bind_phone_num);
      sKeys.put("layout/activity_bind_phone_success_0", com.valrarel.xiaotuan.R.layout.activity_bind_phone_success);
      sKeys.put("layout/activity_brand_detail_list_0", com.valrarel.xiaotuan.R.layout.activity_brand_detail_list);
      sKeys.put("layout/activity_certification_0", com.valrarel.xiaotuan.R.layout.activity_certification);
      sKeys.put("layout/activity_change_password_0", com.valrarel.xiaotuan.R.layout.activity_change_password);
      sKeys.put("layout/activity_change_password_next_0", com.valrarel.xiaotuan.R.layout.activity_change_password_next);
      sKeys.put("layout/activity_choose_sales_type_0", com.valrarel.xiaotuan.R.layout.activity_choose_sales_type);
      sKeys.put("layout/activity_coupon_0", com.valrarel.xiaotuan.R.layout.activity_coupon);
      sKeys.put("layout/activity_coupon_apply_goods_0", com.valrarel.xiaotuan.R.layout.activity_coupon_apply_goods);
      sKeys.put("layout/activity_cross_border_confirm_order_0", com.valrarel.xiaotuan.R.layout.activity_cross_border_confirm_order);
      sKeys.put("layout/activity_custom_capture_0", com.valrarel.xiaotuan.R.layout.activity_custom_capture);
      sKeys.put("layout/activity_feedback_0", com.valrarel.xiaotuan.R.layout.activity_feedback);
      sKeys.put("layout/activity_function_under_development_0", com.valrarel.xiaotuan.R.layout.activity_function_under_development);
      sKeys.put("layout/activity_general_goods_detail_0", com.valrarel.xiaotuan.R.layout.activity_general_goods_detail);
      sKeys.put("layout/activity_goods_detail_0", com.valrarel.xiaotuan.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_goods_manage_0", com.valrarel.xiaotuan.R.layout.activity_goods_manage);
      sKeys.put("layout/activity_goods_warehouse_0", com.valrarel.xiaotuan.R.layout.activity_goods_warehouse);
      sKeys.put("layout/activity_group_manager_0", com.valrarel.xiaotuan.R.layout.activity_group_manager);
      sKeys.put("layout/activity_guide_page_0", com.valrarel.xiaotuan.R.layout.activity_guide_page);
      sKeys.put("layout/activity_home_0", com.valrarel.xiaotuan.R.layout.activity_home);
      sKeys.put("layout/activity_home_second_level_0", com.valrarel.xiaotuan.R.layout.activity_home_second_level);
      sKeys.put("layout/activity_hot_sell_list_0", com.valrarel.xiaotuan.R.layout.activity_hot_sell_list);
      sKeys.put("layout/activity_input_invite_code_0", com.valrarel.xiaotuan.R.layout.activity_input_invite_code);
      sKeys.put("layout/activity_invite_vip_0", com.valrarel.xiaotuan.R.layout.activity_invite_vip);
      sKeys.put("layout/activity_login_0", com.valrarel.xiaotuan.R.layout.activity_login);
      sKeys.put("layout/activity_logistics_detail_0", com.valrarel.xiaotuan.R.layout.activity_logistics_detail);
      sKeys.put("layout/activity_my_browsing_history_0", com.valrarel.xiaotuan.R.layout.activity_my_browsing_history);
      sKeys.put("layout/activity_my_collect_0", com.valrarel.xiaotuan.R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_earnings_0", com.valrarel.xiaotuan.R.layout.activity_my_earnings);
      sKeys.put("layout/activity_my_order_0", com.valrarel.xiaotuan.R.layout.activity_my_order);
      sKeys.put("layout/activity_my_vip_0", com.valrarel.xiaotuan.R.layout.activity_my_vip);
      sKeys.put("layout/activity_order_detail_0", com.valrarel.xiaotuan.R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_center_0", com.valrarel.xiaotuan.R.layout.activity_pay_center);
      sKeys.put("layout/activity_pay_offline_0", com.valrarel.xiaotuan.R.layout.activity_pay_offline);
      sKeys.put("layout/activity_pay_success_0", com.valrarel.xiaotuan.R.layout.activity_pay_success);
      sKeys.put("layout/activity_rigister_0", com.valrarel.xiaotuan.R.layout.activity_rigister);
      sKeys.put("layout/activity_safe_center_0", com.valrarel.xiaotuan.R.layout.activity_safe_center);
      sKeys.put("layout/activity_sales_choose_goods_0", com.valrarel.xiaotuan.R.layout.activity_sales_choose_goods);
      sKeys.put("layout/activity_search_0", com.valrarel.xiaotuan.R.layout.activity_search);
      sKeys.put("layout/activity_search_goods_result_0", com.valrarel.xiaotuan.R.layout.activity_search_goods_result);
      sKeys.put("layout/activity_seckill_goods_detail_0", com.valrarel.xiaotuan.R.layout.activity_seckill_goods_detail);
      sKeys.put("layout/activity_staff_level_0", com.valrarel.xiaotuan.R.layout.activity_staff_level);
      sKeys.put("layout/activity_staff_manager_0", com.valrarel.xiaotuan.R.layout.activity_staff_manager);
      sKeys.put("layout/activity_trade_address_0", com.valrarel.xiaotuan.R.layout.activity_trade_address);
      sKeys.put("layout/activity_userinfo_0", com.valrarel.xiaotuan.R.layout.activity_userinfo);
      sKeys.put("layout/activity_webview_0", com.valrarel.xiaotuan.R.layout.activity_webview);
      sKeys.put("layout/activity_withdraw_detail_0", com.valrarel.xiaotuan.R.layout.activity_withdraw_detail);
      sKeys.put("layout/activity_write_logistics_0", com.valrarel.xiaotuan.R.layout.activity_write_logistics);
      // Every key has the "layout/" prefix and the "_0" suffix. getLayoutId does no trimming or
      // parsing, so only the exact string finds an entry.
      sKeys.put("layout/coupon_used_item_0", com.valrarel.xiaotuan.R.layout.coupon_used_item);
      sKeys.put("layout/fragment_cart_0", com.valrarel.xiaotuan.R.layout.fragment_cart);
      sKeys.put("layout/fragment_classify_0", com.valrarel.xiaotuan.R.layout.fragment_classify);
      sKeys.put("layout/fragment_home_0", com.valrarel.xiaotuan.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_template_0", com.valrarel.xiaotuan.R.layout.fragment_home_template);
      sKeys.put("layout/fragment_home_webview_0", com.valrarel.xiaotuan.R.layout.fragment_home_webview);
      sKeys.put("layout/fragment_order_list_0", com.valrarel.xiaotuan.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_person_0", com.valrarel.xiaotuan.R.layout.fragment_person);
      sKeys.put("layout/goods_normal_layout_title_0", com.valrarel.xiaotuan.R.layout.goods_normal_layout_title);
      sKeys.put("layout/item_account_set_list_0", com.valrarel.xiaotuan.R.layout.item_account_set_list);
      sKeys.put("layout/item_buy_order_list_0", com.valrarel.xiaotuan.R.layout.item_buy_order_list);
      sKeys.put("layout/item_common_center_list_0", com.valrarel.xiaotuan.R.layout.item_common_center_list);
      sKeys.put("layout/item_common_list_0", com.valrarel.xiaotuan.R.layout.item_common_list);
      sKeys.put("layout/item_coupon_list_0", com.valrarel.xiaotuan.R.layout.item_coupon_list);
      sKeys.put("layout/item_feedback_reason_list_0", com.valrarel.xiaotuan.R.layout.item_feedback_reason_list);
      sKeys.put("layout/item_order_list_0", com.valrarel.xiaotuan.R.layout.item_order_list);
      sKeys.put("layout/item_refund_msg_list_0", com.valrarel.xiaotuan.R.layout.item_refund_msg_list);
      sKeys.put("layout/item_sales_list_0", com.valrarel.xiaotuan.R.layout.item_sales_list);
      sKeys.put("layout/item_store_msg_list_0", com.valrarel.xiaotuan.R.layout.item_store_msg_list);
      sKeys.put("layout/item_takephoto_0", com.valrarel.xiaotuan.R.layout.item_takephoto);
      sKeys.put("layout/item_trade_address_list_0", com.valrarel.xiaotuan.R.layout.item_trade_address_list);
      sKeys.put("layout/normal_layout_title_0", com.valrarel.xiaotuan.R.layout.normal_layout_title);
      // This is the last of the 79 keys. A layout added to the binder table without a key here
      // would still be bound by getDataBinder but would give 0 from getLayoutId.
      sKeys.put("layout/view_search_0", com.valrarel.xiaotuan.R.layout.view_search);
    }
  }
}
