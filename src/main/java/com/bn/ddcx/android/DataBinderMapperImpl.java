/*
 * Maps this app's layout resource IDs and root-view tags to the binding classes for eleven
 * layouts. A layout ID is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected "layout/<name>_0"
 * string before the matching binding is built. getLayoutId runs the reverse path, from tag to
 * layout ID, through InnerLayoutIdLookup, and convertBrIdToString names binding-variable ids
 * through InnerBrLookup. collectDependencies returns the library's base-adapters mapper as this
 * mapper's only dependency.
 */
package com.bn.ddcx.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.bn.ddcx.android.databinding.ActivityAcCarChargingBindingImpl;
import com.bn.ddcx.android.databinding.ActivityAcChargeOrderDetailBindingImpl;
import com.bn.ddcx.android.databinding.ActivityBikeOrderDetailBindingImpl;
import com.bn.ddcx.android.databinding.ActivityCarCharging2BindingImpl;
import com.bn.ddcx.android.databinding.ActivityCarParkCardBindingImpl;
import com.bn.ddcx.android.databinding.ActivityChargeOrderDetailBindingImpl;
import com.bn.ddcx.android.databinding.ActivityWaitDeviceResponseBindingImpl;
import com.bn.ddcx.android.databinding.FragmentChargingAcrewriteBindingImpl;
import com.bn.ddcx.android.databinding.FragmentChargingDcrewriteBindingImpl;
import com.bn.ddcx.android.databinding.ItemMoneyChooseBindingImpl;
import com.bn.ddcx.android.databinding.LayoutCopyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 11 and never use 0, because SparseIntArray.get returns 0 for a missing
   * key, so 0 means "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYACCARCHARGING = 1;
  private static final int LAYOUT_ACTIVITYACCHARGEORDERDETAIL = 2;
  private static final int LAYOUT_ACTIVITYBIKEORDERDETAIL = 3;
  private static final int LAYOUT_ACTIVITYCARCHARGING2 = 4;
  private static final int LAYOUT_ACTIVITYCARPARKCARD = 5;
  private static final int LAYOUT_ACTIVITYCHARGEORDERDETAIL = 6;
  private static final int LAYOUT_ACTIVITYWAITDEVICERESPONSE = 7;
  private static final int LAYOUT_FRAGMENTCHARGINGACREWRITE = 8;
  private static final int LAYOUT_FRAGMENTCHARGINGDCREWRITE = 9;
  private static final int LAYOUT_ITEMMONEYCHOOSE = 10;
  private static final int LAYOUT_LAYOUTCOPY = 11;
  /**
   * Sized for the eleven entries put in the static block below; keys are resource IDs from
   * R.layout and values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ac_car_charging, LAYOUT_ACTIVITYACCARCHARGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ac_charge_order_detail, LAYOUT_ACTIVITYACCHARGEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bike_order_detail, LAYOUT_ACTIVITYBIKEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_charging2, LAYOUT_ACTIVITYCARCHARGING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_park_card, LAYOUT_ACTIVITYCARPARKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_order_detail, LAYOUT_ACTIVITYCHARGEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait_device_response, LAYOUT_ACTIVITYWAITDEVICERESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_acrewrite, LAYOUT_FRAGMENTCHARGINGACREWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charging_dcrewrite, LAYOUT_FRAGMENTCHARGINGDCREWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money_choose, LAYOUT_ITEMMONEYCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_copy, LAYOUT_LAYOUTCOPY);
  }
  /**
   * Returns null for a layout ID not in the lookup, throws RuntimeException when the root view has
   * no tag, and throws IllegalArgumentException when the tag does not match that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and ends in the null return at the
    // bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these eleven, so views from
      // other layouts never need a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCARCHARGING: {
          // Example: R.layout.activity_ac_car_charging looks up to 1, so the tag must be exactly
          // "layout/activity_ac_car_charging_0"; the literal's equals is used, so a tag that is
          // not a String fails the check and reaches the throw.
          if ("layout/activity_ac_car_charging_0".equals(tag)) {
            return new ActivityAcCarChargingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ac_car_charging is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCHARGEORDERDETAIL: {
          if ("layout/activity_ac_charge_order_detail_0".equals(tag)) {
            return new ActivityAcChargeOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ac_charge_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIKEORDERDETAIL: {
          if ("layout/activity_bike_order_detail_0".equals(tag)) {
            return new ActivityBikeOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bike_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARCHARGING2: {
          if ("layout/activity_car_charging2_0".equals(tag)) {
            return new ActivityCarCharging2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_charging2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARPARKCARD: {
          if ("layout/activity_car_park_card_0".equals(tag)) {
            return new ActivityCarParkCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_park_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGEORDERDETAIL: {
          if ("layout/activity_charge_order_detail_0".equals(tag)) {
            return new ActivityChargeOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITDEVICERESPONSE: {
          if ("layout/activity_wait_device_response_0".equals(tag)) {
            return new ActivityWaitDeviceResponseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_device_response is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGINGACREWRITE: {
          if ("layout/fragment_charging_acrewrite_0".equals(tag)) {
            return new FragmentChargingAcrewriteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_acrewrite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGINGDCREWRITE: {
          if ("layout/fragment_charging_dcrewrite_0".equals(tag)) {
            return new FragmentChargingDcrewriteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_dcrewrite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYCHOOSE: {
          if ("layout/item_money_choose_0".equals(tag)) {
            return new ItemMoneyChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_money_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOPY: {
          if ("layout/layout_copy_0".equals(tag)) {
            return new LayoutCopyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_copy is invalid. Received: " + tag);
        }
  }
    }
    // Reached only when the layout ID is not one of this module's eleven layouts.
    return null;
  }

  /**
   * Multi-view variant that reads the tag of the first view only; the switch has no cases, so a
   * known layout whose first view is tagged still ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is indexed, so an empty array cannot raise
    // an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
    }
    }
    return null;
  }

  /**
   * Returns 0 both for a null tag and for a tag not in the map, matching the 0 that means
   * "unknown" in the lookup above.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry; only id 0, named "_all", is
    // registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key here must be the same string that method
   * compares against, or tag-to-layout lookups and binding creation disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_ac_car_charging_0", com.bn.ddcx.android.R.layout.activity_ac_car_charging);
      sKeys.put("layout/activity_ac_charge_order_detail_0", com.bn.ddcx.android.R.layout.activity_ac_charge_order_detail);
      sKeys.put("layout/activity_bike_order_detail_0", com.bn.ddcx.android.R.layout.activity_bike_order_detail);
      sKeys.put("layout/activity_car_charging2_0", com.bn.ddcx.android.R.layout.activity_car_charging2);
      sKeys.put("layout/activity_car_park_card_0", com.bn.ddcx.android.R.layout.activity_car_park_card);
      sKeys.put("layout/activity_charge_order_detail_0", com.bn.ddcx.android.R.layout.activity_charge_order_detail);
      sKeys.put("layout/activity_wait_device_response_0", com.bn.ddcx.android.R.layout.activity_wait_device_response);
      sKeys.put("layout/fragment_charging_acrewrite_0", com.bn.ddcx.android.R.layout.fragment_charging_acrewrite);
      sKeys.put("layout/fragment_charging_dcrewrite_0", com.bn.ddcx.android.R.layout.fragment_charging_dcrewrite);
      sKeys.put("layout/item_money_choose_0", com.bn.ddcx.android.R.layout.item_money_choose);
      sKeys.put("layout/layout_copy_0", com.bn.ddcx.android.R.layout.layout_copy);
    }
  }
}
