/*
 * Maps the app's layout resource ids to the binding classes that wrap inflated views. It also maps
 * tag strings and variable ids back to resource ids and names. A call to getDataBinder first turns
 * the resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag string against the one expected for that layout before building the matching
 * binding. getLayoutId and convertBrIdToString answer the reverse questions from two nested tables
 * that are filled the first time they are read, while collectDependencies hands back mappers from
 * other packages.
 */
package com.brivofen.tuleyou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivofen.tuleyou.databinding.ActivityActiCodeBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityDetailsBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityDeviceInforBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityForgetPasswordBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityHomeLandBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityLoginLandBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityMainBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityMainTvBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityMineLandBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityMsgCenterBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityPcViewNewBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityRegisterLandBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityToloadBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityTopupCenterBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityUpdateNameBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityUrlWebBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityUsageRecordBindingImpl;
import com.brivofen.tuleyou.databinding.ActivityUserInfoBindingImpl;
import com.brivofen.tuleyou.databinding.FragmentHome4060BindingImpl;
import com.brivofen.tuleyou.databinding.FragmentHomeA5000BindingImpl;
import com.brivofen.tuleyou.databinding.FragmentHomeFreeBindingImpl;
import com.brivofen.tuleyou.databinding.LayoutAllCategBindingImpl;
import com.brivofen.tuleyou.databinding.LayoutCategFragmentBindingImpl;
import com.brivofen.tuleyou.databinding.LayoutCategItemBindingImpl;
import com.brivofen.tuleyou.databinding.ListItemHomeGameBindingImpl;
import com.brivofen.tuleyou.databinding.ViewImpendingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every method reads only static tables, so any number of instances
 * behave the same. Adding a layout takes a new constant, a row in both tables and a case in the
 * switch; without all of these, lookups for it come back as 0 or null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 26 in the order of the lookup rows. 0 is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYACTICODE = 1;

  private static final int LAYOUT_ACTIVITYDETAILS = 2;

  private static final int LAYOUT_ACTIVITYDEVICEINFOR = 3;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYHOMELAND = 5;

  private static final int LAYOUT_ACTIVITYLOGINLAND = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMAINTV = 8;

  private static final int LAYOUT_ACTIVITYMINELAND = 9;

  private static final int LAYOUT_ACTIVITYMSGCENTER = 10;

  private static final int LAYOUT_ACTIVITYPCVIEWNEW = 11;

  private static final int LAYOUT_ACTIVITYREGISTERLAND = 12;

  private static final int LAYOUT_ACTIVITYTOLOAD = 13;

  private static final int LAYOUT_ACTIVITYTOPUPCENTER = 14;

  private static final int LAYOUT_ACTIVITYUPDATENAME = 15;

  private static final int LAYOUT_ACTIVITYURLWEB = 16;

  private static final int LAYOUT_ACTIVITYUSAGERECORD = 17;

  private static final int LAYOUT_ACTIVITYUSERINFO = 18;

  private static final int LAYOUT_FRAGMENTHOME4060 = 19;

  private static final int LAYOUT_FRAGMENTHOMEA5000 = 20;

  private static final int LAYOUT_FRAGMENTHOMEFREE = 21;

  private static final int LAYOUT_LAYOUTALLCATEG = 22;

  private static final int LAYOUT_LAYOUTCATEGFRAGMENT = 23;

  private static final int LAYOUT_LAYOUTCATEGITEM = 24;

  private static final int LAYOUT_LISTITEMHOMEGAME = 25;

  /**
   * Highest local id. It equals the number of layouts, which is also the initial capacity given to
   * both layout tables.
   */
  private static final int LAYOUT_VIEWIMPENDING = 26;

  /**
   * Turns an R.layout id into the local id used by the switch in getDataBinder. Capacity 26
   * matches the 26 rows put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each row pairs one layout with its constant. A layout left out here gets 0 from get, so
    // getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_acti_code, LAYOUT_ACTIVITYACTICODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_infor, LAYOUT_ACTIVITYDEVICEINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_land, LAYOUT_ACTIVITYHOMELAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_land, LAYOUT_ACTIVITYLOGINLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_tv, LAYOUT_ACTIVITYMAINTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_land, LAYOUT_ACTIVITYMINELAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_center, LAYOUT_ACTIVITYMSGCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pc_view_new, LAYOUT_ACTIVITYPCVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_land, LAYOUT_ACTIVITYREGISTERLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toload, LAYOUT_ACTIVITYTOLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topup_center, LAYOUT_ACTIVITYTOPUPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_name, LAYOUT_ACTIVITYUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_url_web, LAYOUT_ACTIVITYURLWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usage_record, LAYOUT_ACTIVITYUSAGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_4060, LAYOUT_FRAGMENTHOME4060);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_a5000, LAYOUT_FRAGMENTHOMEA5000);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_free, LAYOUT_FRAGMENTHOMEFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_categ, LAYOUT_LAYOUTALLCATEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_categ_fragment, LAYOUT_LAYOUTCATEGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_categ_item, LAYOUT_LAYOUTCATEGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home_game, LAYOUT_LISTITEMHOMEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_impending, LAYOUT_VIEWIMPENDING);
  }

  /**
   * Builds the binding for a view with a single root. Example: R.layout.activity_main looks up to
   * 7, and the switch takes LAYOUT_ACTIVITYMAIN. Only a root tag equal to layout/activity_main_0
   * then yields an ActivityMainBindingImpl; any other tag throws. A layoutId not in the table
   * returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id never put in the static block, and the next test turns
    // that into the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is an error. It is thrown as a RuntimeException
      // rather than returned as null, so callers cannot mistake it for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on a string literal, so a tag that is not that exact String
      // never matches. Such a tag ends in an IllegalArgumentException with the received tag in its
      // message. The _0 suffix is part of the text that must match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTICODE: {
          if ("layout/activity_acti_code_0".equals(tag)) {
            return new ActivityActiCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_acti_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILS: {
          if ("layout/activity_details_0".equals(tag)) {
            return new ActivityDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFOR: {
          if ("layout/activity_device_infor_0".equals(tag)) {
            return new ActivityDeviceInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMELAND: {
          if ("layout/activity_home_land_0".equals(tag)) {
            return new ActivityHomeLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINLAND: {
          if ("layout/activity_login_land_0".equals(tag)) {
            return new ActivityLoginLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTV: {
          if ("layout/activity_main_tv_0".equals(tag)) {
            return new ActivityMainTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINELAND: {
          if ("layout/activity_mine_land_0".equals(tag)) {
            return new ActivityMineLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSGCENTER: {
          if ("layout/activity_msg_center_0".equals(tag)) {
            return new ActivityMsgCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPCVIEWNEW: {
          if ("layout/activity_pc_view_new_0".equals(tag)) {
            return new ActivityPcViewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pc_view_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERLAND: {
          if ("layout/activity_register_land_0".equals(tag)) {
            return new ActivityRegisterLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOLOAD: {
          if ("layout/activity_toload_0".equals(tag)) {
            return new ActivityToloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPCENTER: {
          if ("layout/activity_topup_center_0".equals(tag)) {
            return new ActivityTopupCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATENAME: {
          if ("layout/activity_update_name_0".equals(tag)) {
            return new ActivityUpdateNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURLWEB: {
          if ("layout/activity_url_web_0".equals(tag)) {
            return new ActivityUrlWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_url_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSAGERECORD: {
          if ("layout/activity_usage_record_0".equals(tag)) {
            return new ActivityUsageRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usage_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME4060: {
          if ("layout/fragment_home_4060_0".equals(tag)) {
            return new FragmentHome4060BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_4060 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEA5000: {
          if ("layout/fragment_home_a5000_0".equals(tag)) {
            return new FragmentHomeA5000BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_a5000 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFREE: {
          if ("layout/fragment_home_free_0".equals(tag)) {
            return new FragmentHomeFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_free is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALLCATEG: {
          if ("layout/layout_all_categ_0".equals(tag)) {
            return new LayoutAllCategBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_all_categ is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATEGFRAGMENT: {
          if ("layout/layout_categ_fragment_0".equals(tag)) {
            return new LayoutCategFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_categ_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATEGITEM: {
          if ("layout/layout_categ_item_0".equals(tag)) {
            return new LayoutCategItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_categ_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOMEGAME: {
          if ("layout/list_item_home_game_0".equals(tag)) {
            return new ListItemHomeGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home_game is invalid. Received: " + tag);
        }
        // Last case. A local id with no case here would leave the switch and reach return null,
        // the same result as an unknown layout.
        case  LAYOUT_VIEWIMPENDING: {
          if ("layout/view_impending_0".equals(tag)) {
            return new ViewImpendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_impending is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP; every known local id from
    // 1 to 26 has a case that returns or throws above.
    return null;
  }

  /**
   * Overload that takes an array of root views. A null or empty array returns null at once. For a
   * known layout it requires only that the first view carries a tag, and every path then returns
   * null, so no binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; any later entries in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the layout table: turns a tag string such as layout/activity_main_0 into
   * R.layout.activity_main. A null tag returns 0 before the map is touched, and an unknown tag
   * also gives 0, so 0 is the single not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static block. The map is therefore built
    // once, and only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing, since unboxing a missing key's null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id: 0 gives _all, 1 gives viewModel and 2 gives
   * viewmodel. Any other id yields null from SparseArray.get, which is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of six mappers from other packages on every call, in the order they are
   * added. Capacity 6 matches the six adds, so the list does not grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in its own class. The three entries are created only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 1 and 2 hold names that differ only in letter case. They are separate entries, and a
      // lookup returns exactly the one stored for the id asked.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId, kept in a nested class so the map is built on first
   * use. Each key must match, character for character, the literal tested in the matching case of
   * getDataBinder, or the two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_acti_code_0", com.brivofen.tuleyou.R.layout.activity_acti_code);
      sKeys.put("layout/activity_details_0", com.brivofen.tuleyou.R.layout.activity_details);
      sKeys.put("layout/activity_device_infor_0", com.brivofen.tuleyou.R.layout.activity_device_infor);
      sKeys.put("layout/activity_forget_password_0", com.brivofen.tuleyou.R.layout.activity_forget_password);
      sKeys.put("layout/activity_home_land_0", com.brivofen.tuleyou.R.layout.activity_home_land);
      sKeys.put("layout/activity_login_land_0", com.brivofen.tuleyou.R.layout.activity_login_land);
      // The _0 suffix is part of the key, so getLayoutId("layout/activity_main") without it finds
      // nothing and returns 0.
      sKeys.put("layout/activity_main_0", com.brivofen.tuleyou.R.layout.activity_main);
      sKeys.put("layout/activity_main_tv_0", com.brivofen.tuleyou.R.layout.activity_main_tv);
      sKeys.put("layout/activity_mine_land_0", com.brivofen.tuleyou.R.layout.activity_mine_land);
      sKeys.put("layout/activity_msg_center_0", com.brivofen.tuleyou.R.layout.activity_msg_center);
      sKeys.put("layout/activity_pc_view_new_0", com.brivofen.tuleyou.R.layout.activity_pc_view_new);
      sKeys.put("layout/activity_register_land_0", com.brivofen.tuleyou.R.layout.activity_register_land);
      sKeys.put("layout/activity_toload_0", com.brivofen.tuleyou.R.layout.activity_toload);
      sKeys.put("layout/activity_topup_center_0", com.brivofen.tuleyou.R.layout.activity_topup_center);
      sKeys.put("layout/activity_update_name_0", com.brivofen.tuleyou.R.layout.activity_update_name);
      sKeys.put("layout/activity_url_web_0", com.brivofen.tuleyou.R.layout.activity_url_web);
      sKeys.put("layout/activity_usage_record_0", com.brivofen.tuleyou.R.layout.activity_usage_record);
      sKeys.put("layout/activity_user_info_0", com.brivofen.tuleyou.R.layout.activity_user_info);
      sKeys.put("layout/fragment_home_4060_0", com.brivofen.tuleyou.R.layout.fragment_home_4060);
      sKeys.put("layout/fragment_home_a5000_0", com.brivofen.tuleyou.R.layout.fragment_home_a5000);
      sKeys.put("layout/fragment_home_free_0", com.brivofen.tuleyou.R.layout.fragment_home_free);
      sKeys.put("layout/layout_all_categ_0", com.brivofen.tuleyou.R.layout.layout_all_categ);
      sKeys.put("layout/layout_categ_fragment_0", com.brivofen.tuleyou.R.layout.layout_categ_fragment);
      sKeys.put("layout/layout_categ_item_0", com.brivofen.tuleyou.R.layout.layout_categ_item);
      sKeys.put("layout/list_item_home_game_0", com.brivofen.tuleyou.R.layout.list_item_home_game);
      // Last of 26 rows. HashMap rounds the requested 26 up to 32 buckets and, with the default
      // load factor of 0.75, resizes once when the 25th row is added.
      sKeys.put("layout/view_impending_0", com.brivofen.tuleyou.R.layout.view_impending);
    }
  }
}
