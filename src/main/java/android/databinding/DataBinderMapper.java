/*
 * Maps layout identifiers to binding objects, and numeric binding ids to names. getLayoutId turns
 * a tag string of the form "layout/<name>_0" into a layout resource id, and getDataBinder turns
 * such an id plus an inflated root view into a binding by calling that layout's binding class. A
 * caller starting from a tag must resolve it with getLayoutId first, because getDataBinder accepts
 * only the numeric id. Both switches list the same 46 layouts in the same order. Adding a layout
 * therefore means adding a case to each switch, or the tag lookup yields 0 or the binder lookup
 * yields null. convertBrIdToString reads a static name table and changes nothing.
 */
package android.databinding;

import android.view.View;

/**
 * Holds no instance fields, so every instance behaves the same. Each method reads only its
 * arguments and the static table in InnerBrLookup.
 */
class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;

  public DataBinderMapper() {
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId is not one of the listed
   * layouts. The view is handed straight to the chosen bind method. This method does not check
   * that the view was really inflated from layoutId, so the caller must pass a matching pair.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java only allows compile-time constants as case labels, so each R.layout field used here
    // must be a constant. Two labels with equal values would stop the switch from compiling.
    switch(layoutId) {
                // Each case returns at once, so there is no fall-through between layouts. For
                // example, passing R.layout.acitivty_activity_discounts with its root view runs
                // only AcitivtyActivityDiscountsBinding.bind(view, bindingComponent). The method's
                // return type means every bind call here must yield a ViewDataBinding.
                case com.evneren.meixiu.R.layout.acitivty_activity_discounts: {
          return com.evneren.meixiu.databinding.AcitivtyActivityDiscountsBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.acitivty_activity_news: {
          return com.evneren.meixiu.databinding.AcitivtyActivityNewsBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_about: {
          return com.evneren.meixiu.databinding.ActivityAboutBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_aconfirm_order: {
          return com.evneren.meixiu.databinding.ActivityAconfirmOrderBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_aedit_address: {
          return com.evneren.meixiu.databinding.ActivityAeditAddressBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_amy_collect: {
          return com.evneren.meixiu.databinding.ActivityAmyCollectBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_amypacket: {
          return com.evneren.meixiu.databinding.ActivityAmypacketBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_aorder_particulars_item: {
          return com.evneren.meixiu.databinding.ActivityAorderParticularsItemBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_aselect_address: {
          return com.evneren.meixiu.databinding.ActivityAselectAddressBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_baidu_test: {
          return com.evneren.meixiu.databinding.ActivityBaiduTestBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_cancle_order: {
          return com.evneren.meixiu.databinding.ActivityCancleOrderBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_collect: {
          return com.evneren.meixiu.databinding.ActivityCollectBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_contact_person: {
          return com.evneren.meixiu.databinding.ActivityContactPersonBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_contact_phone: {
          return com.evneren.meixiu.databinding.ActivityContactPhoneBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_coupon: {
          return com.evneren.meixiu.databinding.ActivityCouponBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_customer_comment: {
          return com.evneren.meixiu.databinding.ActivityCustomerCommentBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_discount: {
          return com.evneren.meixiu.databinding.ActivityDiscountBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_guide: {
          return com.evneren.meixiu.databinding.ActivityGuideBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_homemain: {
          return com.evneren.meixiu.databinding.ActivityHomemainBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_image_preview: {
          return com.evneren.meixiu.databinding.ActivityImagePreviewBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_login_main: {
          return com.evneren.meixiu.databinding.ActivityLoginMainBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_main_head: {
          return com.evneren.meixiu.databinding.ActivityMainHeadBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_master_details: {
          return com.evneren.meixiu.databinding.ActivityMasterDetailsBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_master_screen: {
          return com.evneren.meixiu.databinding.ActivityMasterScreenBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_order_comment: {
          return com.evneren.meixiu.databinding.ActivityOrderCommentBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_pay: {
          return com.evneren.meixiu.databinding.ActivityPayBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_resever_detail: {
          return com.evneren.meixiu.databinding.ActivityReseverDetailBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_search: {
          return com.evneren.meixiu.databinding.ActivitySearchBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_select_city: {
          return com.evneren.meixiu.databinding.ActivitySelectCityBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_service_screen: {
          return com.evneren.meixiu.databinding.ActivityServiceScreenBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_service_time: {
          return com.evneren.meixiu.databinding.ActivityServiceTimeBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_servicedetails: {
          return com.evneren.meixiu.databinding.ActivityServicedetailsBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_test: {
          return com.evneren.meixiu.databinding.ActivityTestBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_user_agreement: {
          return com.evneren.meixiu.databinding.ActivityUserAgreementBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.activity_welcome: {
          return com.evneren.meixiu.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
        }
                // From this case onward the same id-to-bind pattern covers the fragment layouts.
                // Each still passes the caller's bindingComponent through unchanged.
                case com.evneren.meixiu.R.layout.fragment_fragment_all: {
          return com.evneren.meixiu.databinding.FragmentFragmentAllBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.fragment_fragment_fgreat_collect: {
          return com.evneren.meixiu.databinding.FragmentFragmentFgreatCollectBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.fragment_fragment_rebund: {
          return com.evneren.meixiu.databinding.FragmentFragmentRebundBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.fragment_fragment_underway: {
          return com.evneren.meixiu.databinding.FragmentFragmentUnderwayBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.fragment_fragment_wait_comment: {
          return com.evneren.meixiu.databinding.FragmentFragmentWaitCommentBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.fragment_main: {
          return com.evneren.meixiu.databinding.FragmentMainBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.fragment_my: {
          return com.evneren.meixiu.databinding.FragmentMyBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.fragment_order: {
          return com.evneren.meixiu.databinding.FragmentOrderBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.fragment_resever: {
          return com.evneren.meixiu.databinding.FragmentReseverBinding.bind(view, bindingComponent);
        }
                case com.evneren.meixiu.R.layout.fragment_service_collect: {
          return com.evneren.meixiu.databinding.FragmentServiceCollectBinding.bind(view, bindingComponent);
        }
                // This last case must stay in step with the last case of getLayoutId. That keeps a
                // tag resolved there bindable here.
                case com.evneren.meixiu.R.layout.listview_detail_head: {
          return com.evneren.meixiu.databinding.ListviewDetailHeadBinding.bind(view, bindingComponent);
        }
      }
    // Reached for any id without a case, including 0, which getLayoutId returns for an unknown
    // tag. Callers therefore get null rather than an exception.
    return null;
  }

  /**
   * This overload takes several root views for one layout. It returns null for every layout id and
   * every array, including an empty or null array, so no layout gets a multi-root binding from
   * this mapper.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Resolves a layout tag to its resource id, returning 0 when the tag is null or not recognised.
   * The work is a switch on the tag's hash, then an exact string comparison. Matching is
   * case-sensitive and exact, so "layout/activity_pay_0" matches but "layout/activity_pay_1" or
   * "Layout/activity_pay_0" does not.
   */
  int getLayoutId(String tag) {
    // A null tag would throw in hashCode below, so it is answered with 0 before hashing.
    if (tag == null) {
      return 0;
    }
    // String.hashCode depends only on the characters, so equal tags always land on the same case.
    // Different tags may share a hash, which is why each case still compares the full text.
    final int code = tag.hashCode();
    // Switching on the int hash lets a lookup reach one candidate case instead of comparing the
    // tag against every known string.
    switch(code) {
      // Each case label must be exactly the hashCode of the string tested inside it. If a tag is
      // renamed, the label and the string have to change together, or the tag will never match.
      case -922999122: {
        // Guards against a different tag whose hash happens to equal this label. Such a tag fails
        // equals, reaches the break, and ends with 0.
        if(tag.equals("layout/acitivty_activity_discounts_0")) {
          return com.evneren.meixiu.R.layout.acitivty_activity_discounts;
        }
        // Leaves the switch without returning, so a hash collision with an unmatched string falls
        // to the final return of 0 rather than into the next case.
        break;
      }
      case 919833273: {
        if(tag.equals("layout/acitivty_activity_news_0")) {
          return com.evneren.meixiu.R.layout.acitivty_activity_news;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return com.evneren.meixiu.R.layout.activity_about;
        }
        break;
      }
      case 518529802: {
        if(tag.equals("layout/activity_aconfirm_order_0")) {
          return com.evneren.meixiu.R.layout.activity_aconfirm_order;
        }
        break;
      }
      case 1966610278: {
        if(tag.equals("layout/activity_aedit_address_0")) {
          return com.evneren.meixiu.R.layout.activity_aedit_address;
        }
        break;
      }
      case 1112349118: {
        if(tag.equals("layout/activity_amy_collect_0")) {
          return com.evneren.meixiu.R.layout.activity_amy_collect;
        }
        break;
      }
      case -1241547877: {
        if(tag.equals("layout/activity_amypacket_0")) {
          return com.evneren.meixiu.R.layout.activity_amypacket;
        }
        break;
      }
      case 1168322284: {
        if(tag.equals("layout/activity_aorder_particulars_item_0")) {
          return com.evneren.meixiu.R.layout.activity_aorder_particulars_item;
        }
        break;
      }
      case 657326680: {
        if(tag.equals("layout/activity_aselect_address_0")) {
          return com.evneren.meixiu.R.layout.activity_aselect_address;
        }
        break;
      }
      case 947325042: {
        if(tag.equals("layout/activity_baidu_test_0")) {
          return com.evneren.meixiu.R.layout.activity_baidu_test;
        }
        break;
      }
      case -700402473: {
        if(tag.equals("layout/activity_cancle_order_0")) {
          return com.evneren.meixiu.R.layout.activity_cancle_order;
        }
        break;
      }
      case -1039289296: {
        if(tag.equals("layout/activity_collect_0")) {
          return com.evneren.meixiu.R.layout.activity_collect;
        }
        break;
      }
      case -866704496: {
        if(tag.equals("layout/activity_contact_person_0")) {
          return com.evneren.meixiu.R.layout.activity_contact_person;
        }
        break;
      }
      case -914831723: {
        if(tag.equals("layout/activity_contact_phone_0")) {
          return com.evneren.meixiu.R.layout.activity_contact_phone;
        }
        break;
      }
      case -1157334558: {
        if(tag.equals("layout/activity_coupon_0")) {
          return com.evneren.meixiu.R.layout.activity_coupon;
        }
        break;
      }
      case -915541766: {
        if(tag.equals("layout/activity_customer_comment_0")) {
          return com.evneren.meixiu.R.layout.activity_customer_comment;
        }
        break;
      }
      case 125011325: {
        if(tag.equals("layout/activity_discount_0")) {
          return com.evneren.meixiu.R.layout.activity_discount;
        }
        break;
      }
      case -206318910: {
        if(tag.equals("layout/activity_guide_0")) {
          return com.evneren.meixiu.R.layout.activity_guide;
        }
        break;
      }
      case 1211328916: {
        if(tag.equals("layout/activity_homemain_0")) {
          return com.evneren.meixiu.R.layout.activity_homemain;
        }
        break;
      }
      case 1491960234: {
        if(tag.equals("layout/activity_image_preview_0")) {
          return com.evneren.meixiu.R.layout.activity_image_preview;
        }
        break;
      }
      case -1017813301: {
        if(tag.equals("layout/activity_login_main_0")) {
          return com.evneren.meixiu.R.layout.activity_login_main;
        }
        break;
      }
      case -945655956: {
        if(tag.equals("layout/activity_main_head_0")) {
          return com.evneren.meixiu.R.layout.activity_main_head;
        }
        break;
      }
      case 1411109985: {
        if(tag.equals("layout/activity_master_details_0")) {
          return com.evneren.meixiu.R.layout.activity_master_details;
        }
        break;
      }
      case -1826460561: {
        if(tag.equals("layout/activity_master_screen_0")) {
          return com.evneren.meixiu.R.layout.activity_master_screen;
        }
        break;
      }
      case 28216500: {
        if(tag.equals("layout/activity_order_comment_0")) {
          return com.evneren.meixiu.R.layout.activity_order_comment;
        }
        break;
      }
      // Worked trace: for tag "layout/activity_pay_0", hashCode selects this case, equals
      // succeeds, and R.layout.activity_pay is returned. Passing that id with its root view to
      // getDataBinder then calls ActivityPayBinding.bind.
      case -1646113106: {
        if(tag.equals("layout/activity_pay_0")) {
          return com.evneren.meixiu.R.layout.activity_pay;
        }
        break;
      }
      case -140718674: {
        if(tag.equals("layout/activity_resever_detail_0")) {
          return com.evneren.meixiu.R.layout.activity_resever_detail;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return com.evneren.meixiu.R.layout.activity_search;
        }
        break;
      }
      case 1017864788: {
        if(tag.equals("layout/activity_select_city_0")) {
          return com.evneren.meixiu.R.layout.activity_select_city;
        }
        break;
      }
      case -2119379982: {
        if(tag.equals("layout/activity_service_screen_0")) {
          return com.evneren.meixiu.R.layout.activity_service_screen;
        }
        break;
      }
      case -115670189: {
        if(tag.equals("layout/activity_service_time_0")) {
          return com.evneren.meixiu.R.layout.activity_service_time;
        }
        break;
      }
      case 523613929: {
        if(tag.equals("layout/activity_servicedetails_0")) {
          return com.evneren.meixiu.R.layout.activity_servicedetails;
        }
        break;
      }
      case 628154894: {
        if(tag.equals("layout/activity_test_0")) {
          return com.evneren.meixiu.R.layout.activity_test;
        }
        break;
      }
      case 577126738: {
        if(tag.equals("layout/activity_user_agreement_0")) {
          return com.evneren.meixiu.R.layout.activity_user_agreement;
        }
        break;
      }
      case 969949288: {
        if(tag.equals("layout/activity_welcome_0")) {
          return com.evneren.meixiu.R.layout.activity_welcome;
        }
        break;
      }
      case 832070733: {
        if(tag.equals("layout/fragment_fragment_all_0")) {
          return com.evneren.meixiu.R.layout.fragment_fragment_all;
        }
        break;
      }
      case -1519687704: {
        if(tag.equals("layout/fragment_fragment_fgreat_collect_0")) {
          return com.evneren.meixiu.R.layout.fragment_fragment_fgreat_collect;
        }
        break;
      }
      case -655640174: {
        if(tag.equals("layout/fragment_fragment_rebund_0")) {
          return com.evneren.meixiu.R.layout.fragment_fragment_rebund;
        }
        break;
      }
      case -379083603: {
        if(tag.equals("layout/fragment_fragment_underway_0")) {
          return com.evneren.meixiu.R.layout.fragment_fragment_underway;
        }
        break;
      }
      case 220891947: {
        if(tag.equals("layout/fragment_fragment_wait_comment_0")) {
          return com.evneren.meixiu.R.layout.fragment_fragment_wait_comment;
        }
        break;
      }
      case -985887980: {
        if(tag.equals("layout/fragment_main_0")) {
          return com.evneren.meixiu.R.layout.fragment_main;
        }
        break;
      }
      case -1676979001: {
        if(tag.equals("layout/fragment_my_0")) {
          return com.evneren.meixiu.R.layout.fragment_my;
        }
        break;
      }
      case 1759080661: {
        if(tag.equals("layout/fragment_order_0")) {
          return com.evneren.meixiu.R.layout.fragment_order;
        }
        break;
      }
      case 676866501: {
        if(tag.equals("layout/fragment_resever_0")) {
          return com.evneren.meixiu.R.layout.fragment_resever;
        }
        break;
      }
      case 1025028903: {
        if(tag.equals("layout/fragment_service_collect_0")) {
          return com.evneren.meixiu.R.layout.fragment_service_collect;
        }
        break;
      }
      // The last tag case, matching the last getDataBinder case. Both switches cover the same
      // layouts.
      case 1922580168: {
        if(tag.equals("layout/listview_detail_head_0")) {
          return com.evneren.meixiu.R.layout.listview_detail_head;
        }
        break;
      }
    }
    // Covers tags whose hash matches no case, and hash matches whose full text differs. The value
    // 0 has no case in getDataBinder, so it leads to null there.
    return 0;
  }

  /**
   * Looks up the name for a numeric binding id by indexing the static key table. Any id outside
   * the table gives null instead of an exception.
   */
  String convertBrIdToString(int id) {
    // Rejects negative ids and ids at or beyond the table length before indexing. With the
    // one-entry table below, id 0 passes, while id 1 and id -1 both return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is used directly as the array index, so id 0 yields "_all".
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested static holder for the id-to-name table; the id of a name is its position in sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Position 0 is the only valid id, so convertBrIdToString accepts ids in the range 0 to 0.
     * Adding entries widens that range, and the order of entries fixes which id maps to which
     * name.
     */
    static String[] sKeys = new String[] {
      "_all"};
  }
}
