/*
 * Picks the binding class for an inflated layout root and translates between layout tags, layout
 * resource ids and binding-variable ids. A static table turns each registered R.layout id into a
 * small local index. The single-view getDataBinder uses that index to choose one switch case,
 * checks the root view's tag against the one string that case accepts, and constructs the matching
 * binding. getLayoutId goes the other way, from a tag string back to an R.layout id, through a
 * separate string-keyed table, and convertBrIdToString names a variable id through a third table.
 * collectDependencies returns new mapper instances from two other modules.
 */
package fr.zalsarel.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.zalsarel.app.databinding.ActivityMainBindingImpl;
import fr.zalsarel.app.databinding.CustomAdBindingImpl;
import fr.zalsarel.app.databinding.DialogMapInformationsBindingImpl;
import fr.zalsarel.app.databinding.DialogPushNotificationBindingImpl;
import fr.zalsarel.app.databinding.DialogSelectFilterBindingImpl;
import fr.zalsarel.app.databinding.FragmentAddBrandBindingImpl;
import fr.zalsarel.app.databinding.FragmentAddBrandItemBindingImpl;
import fr.zalsarel.app.databinding.FragmentAddTarrifsBindingImpl;
import fr.zalsarel.app.databinding.FragmentAddVehicleBindingImpl;
import fr.zalsarel.app.databinding.FragmentAddVehicleHeaderBindingImpl;
import fr.zalsarel.app.databinding.FragmentAddVehicleItemBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetAdCustomBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetAdNativeBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetAvailableVehiclesBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetPlugBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetPlugsBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetPowerBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetPremiumBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetPriceBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetSectionHeaderBindingImpl;
import fr.zalsarel.app.databinding.FragmentBottomSheetStationBindingImpl;
import fr.zalsarel.app.databinding.FragmentMapBindingImpl;
import fr.zalsarel.app.databinding.FragmentMapLayerBindingImpl;
import fr.zalsarel.app.databinding.FragmentMapStationBindingImpl;
import fr.zalsarel.app.databinding.FragmentMissingPriceBindingImpl;
import fr.zalsarel.app.databinding.FragmentMissingStationBindingImpl;
import fr.zalsarel.app.databinding.FragmentMissingVehicleBindingImpl;
import fr.zalsarel.app.databinding.FragmentMyBestChargingCardResultsBindingImpl;
import fr.zalsarel.app.databinding.FragmentMyBestChargingCardWebviewBindingImpl;
import fr.zalsarel.app.databinding.FragmentProfileAddMyVehicleBindingImpl;
import fr.zalsarel.app.databinding.FragmentProfileLoginResendMailBindingImpl;
import fr.zalsarel.app.databinding.FragmentProfileLoginResetPasswordBindingImpl;
import fr.zalsarel.app.databinding.FragmentProfileLoginSheetBindingImpl;
import fr.zalsarel.app.databinding.FragmentProfileLoginSigninBindingImpl;
import fr.zalsarel.app.databinding.FragmentProfileLoginSignupBindingImpl;
import fr.zalsarel.app.databinding.FragmentProfileMyVehicleBindingImpl;
import fr.zalsarel.app.databinding.FragmentProfileSettingBindingImpl;
import fr.zalsarel.app.databinding.FragmentPurchaseHomeBindingImpl;
import fr.zalsarel.app.databinding.FragmentPurchaseHomeItemBindingImpl;
import fr.zalsarel.app.databinding.FragmentWrongPriceBindingImpl;
import fr.zalsarel.app.databinding.ImageCheckableBindingImpl;
import fr.zalsarel.app.databinding.ItemAddTariffBindingImpl;
import fr.zalsarel.app.databinding.ItemAddVehiclePlugBindingImpl;
import fr.zalsarel.app.databinding.ItemChargeStationPlugBindingImpl;
import fr.zalsarel.app.databinding.ItemChooseCarAndChargeBindingImpl;
import fr.zalsarel.app.databinding.ItemMyBestChargingCardAddTariffBindingImpl;
import fr.zalsarel.app.databinding.ItemMyBestChargingCardResultsHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout is kept in step across four places: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Leaving out the put or the case makes getDataBinder return null for that
 * layout. Leaving out the tag entry makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run densely from 1 to 47 in registration order. Zero stays unused because
   * SparseIntArray.get returns 0 for an absent key, so a 0 from the lookup means the layout id is
   * not registered here; getDataBinder relies on this by testing for a positive index. A new
   * layout needs a fresh value such as 48, because reusing one would send two layouts to the same
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_CUSTOMAD = 2;

  private static final int LAYOUT_DIALOGMAPINFORMATIONS = 3;

  private static final int LAYOUT_DIALOGPUSHNOTIFICATION = 4;

  private static final int LAYOUT_DIALOGSELECTFILTER = 5;

  private static final int LAYOUT_FRAGMENTADDBRAND = 6;

  private static final int LAYOUT_FRAGMENTADDBRANDITEM = 7;

  private static final int LAYOUT_FRAGMENTADDTARRIFS = 8;

  private static final int LAYOUT_FRAGMENTADDVEHICLE = 9;

  private static final int LAYOUT_FRAGMENTADDVEHICLEHEADER = 10;

  private static final int LAYOUT_FRAGMENTADDVEHICLEITEM = 11;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETADCUSTOM = 12;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETADNATIVE = 13;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETAVAILABLEVEHICLES = 14;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETPLUG = 15;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETPLUGS = 16;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETPOWER = 17;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETPREMIUM = 18;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETPRICE = 19;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETSECTIONHEADER = 20;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETSTATION = 21;

  private static final int LAYOUT_FRAGMENTMAP = 22;

  private static final int LAYOUT_FRAGMENTMAPLAYER = 23;

  private static final int LAYOUT_FRAGMENTMAPSTATION = 24;

  private static final int LAYOUT_FRAGMENTMISSINGPRICE = 25;

  private static final int LAYOUT_FRAGMENTMISSINGSTATION = 26;

  private static final int LAYOUT_FRAGMENTMISSINGVEHICLE = 27;

  private static final int LAYOUT_FRAGMENTMYBESTCHARGINGCARDRESULTS = 28;

  private static final int LAYOUT_FRAGMENTMYBESTCHARGINGCARDWEBVIEW = 29;

  private static final int LAYOUT_FRAGMENTPROFILEADDMYVEHICLE = 30;

  private static final int LAYOUT_FRAGMENTPROFILELOGINRESENDMAIL = 31;

  private static final int LAYOUT_FRAGMENTPROFILELOGINRESETPASSWORD = 32;

  private static final int LAYOUT_FRAGMENTPROFILELOGINSHEET = 33;

  private static final int LAYOUT_FRAGMENTPROFILELOGINSIGNIN = 34;

  private static final int LAYOUT_FRAGMENTPROFILELOGINSIGNUP = 35;

  private static final int LAYOUT_FRAGMENTPROFILEMYVEHICLE = 36;

  private static final int LAYOUT_FRAGMENTPROFILESETTING = 37;

  private static final int LAYOUT_FRAGMENTPURCHASEHOME = 38;

  private static final int LAYOUT_FRAGMENTPURCHASEHOMEITEM = 39;

  private static final int LAYOUT_FRAGMENTWRONGPRICE = 40;

  private static final int LAYOUT_IMAGECHECKABLE = 41;

  private static final int LAYOUT_ITEMADDTARIFF = 42;

  private static final int LAYOUT_ITEMADDVEHICLEPLUG = 43;

  private static final int LAYOUT_ITEMCHARGESTATIONPLUG = 44;

  private static final int LAYOUT_ITEMCHOOSECARANDCHARGE = 45;

  private static final int LAYOUT_ITEMMYBESTCHARGINGCARDADDTARIFF = 46;

  private static final int LAYOUT_ITEMMYBESTCHARGINGCARDRESULTSHEADER = 47;

  /**
   * Keyed by R.layout resource id and valued by the local LAYOUT_ index. The initial capacity of
   * 47 equals the number of puts in the static block below. SparseIntArray keeps its keys sorted
   * and finds them by binary search, so lookups do not depend on the order of these puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs a resource id, whose numeric value comes from the R class, with a fixed local
    // index, so the switch cases do not depend on how resource ids are numbered. For example,
    // R.layout.fragment_map is stored with the value 22, which is LAYOUT_FRAGMENTMAP.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_ad, LAYOUT_CUSTOMAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_map_informations, LAYOUT_DIALOGMAPINFORMATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push_notification, LAYOUT_DIALOGPUSHNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_filter, LAYOUT_DIALOGSELECTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_brand, LAYOUT_FRAGMENTADDBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_brand_item, LAYOUT_FRAGMENTADDBRANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_tarrifs, LAYOUT_FRAGMENTADDTARRIFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle, LAYOUT_FRAGMENTADDVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle_header, LAYOUT_FRAGMENTADDVEHICLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle_item, LAYOUT_FRAGMENTADDVEHICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_ad_custom, LAYOUT_FRAGMENTBOTTOMSHEETADCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_ad_native, LAYOUT_FRAGMENTBOTTOMSHEETADNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_available_vehicles, LAYOUT_FRAGMENTBOTTOMSHEETAVAILABLEVEHICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_plug, LAYOUT_FRAGMENTBOTTOMSHEETPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_plugs, LAYOUT_FRAGMENTBOTTOMSHEETPLUGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_power, LAYOUT_FRAGMENTBOTTOMSHEETPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_premium, LAYOUT_FRAGMENTBOTTOMSHEETPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_price, LAYOUT_FRAGMENTBOTTOMSHEETPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_section_header, LAYOUT_FRAGMENTBOTTOMSHEETSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_station, LAYOUT_FRAGMENTBOTTOMSHEETSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_layer, LAYOUT_FRAGMENTMAPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_station, LAYOUT_FRAGMENTMAPSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missing_price, LAYOUT_FRAGMENTMISSINGPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missing_station, LAYOUT_FRAGMENTMISSINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missing_vehicle, LAYOUT_FRAGMENTMISSINGVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_best_charging_card_results, LAYOUT_FRAGMENTMYBESTCHARGINGCARDRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_best_charging_card_webview, LAYOUT_FRAGMENTMYBESTCHARGINGCARDWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_add_my_vehicle, LAYOUT_FRAGMENTPROFILEADDMYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_login_resend_mail, LAYOUT_FRAGMENTPROFILELOGINRESENDMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_login_reset_password, LAYOUT_FRAGMENTPROFILELOGINRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_login_sheet, LAYOUT_FRAGMENTPROFILELOGINSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_login_signin, LAYOUT_FRAGMENTPROFILELOGINSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_login_signup, LAYOUT_FRAGMENTPROFILELOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_my_vehicle, LAYOUT_FRAGMENTPROFILEMYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setting, LAYOUT_FRAGMENTPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_home, LAYOUT_FRAGMENTPURCHASEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purchase_home_item, LAYOUT_FRAGMENTPURCHASEHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wrong_price, LAYOUT_FRAGMENTWRONGPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_checkable, LAYOUT_IMAGECHECKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_tariff, LAYOUT_ITEMADDTARIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_vehicle_plug, LAYOUT_ITEMADDVEHICLEPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charge_station_plug, LAYOUT_ITEMCHARGESTATIONPLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_car_and_charge, LAYOUT_ITEMCHOOSECARANDCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_best_charging_card_add_tariff, LAYOUT_ITEMMYBESTCHARGINGCARDADDTARIFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_best_charging_card_results_header, LAYOUT_ITEMMYBESTCHARGINGCARDRESULTSHEADER);
  }

  /**
   * Builds the binding for a layout with a single root view. layoutId chooses the case, and the
   * view's tag must then equal the exact string that case expects. It returns null when layoutId
   * is not registered here. It throws RuntimeException when the id is registered but the view has
   * no tag, and IllegalArgumentException when the tag is any other value. The component is handed
   * unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unregistered id, SparseIntArray.get returns 0, and the next test sends that straight
    // to the final return null without reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered. An unrelated layout whose
      // root carries no tag therefore gets null from this method rather than the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 47 has a case here, and each case either returns a new binding or
      // throws. A positive index therefore never leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The accepted form is layout/, then the layout name, then _0. tag is an Object, so
          // calling equals on the string literal simply gives false for a tag of another type, and
          // that tag also ends in the exception below. For example, a root tagged
          // layout/activity_main_1 is rejected.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the received tag so a mismatch can be traced. This throw ends the
          // case block, so control never falls through to the next case.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMAD: {
          if ("layout/custom_ad_0".equals(tag)) {
            return new CustomAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAPINFORMATIONS: {
          if ("layout/dialog_map_informations_0".equals(tag)) {
            return new DialogMapInformationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_map_informations is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUSHNOTIFICATION: {
          if ("layout/dialog_push_notification_0".equals(tag)) {
            return new DialogPushNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_push_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTFILTER: {
          if ("layout/dialog_select_filter_0".equals(tag)) {
            return new DialogSelectFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBRAND: {
          if ("layout/fragment_add_brand_0".equals(tag)) {
            return new FragmentAddBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBRANDITEM: {
          if ("layout/fragment_add_brand_item_0".equals(tag)) {
            return new FragmentAddBrandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_brand_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTARRIFS: {
          if ("layout/fragment_add_tarrifs_0".equals(tag)) {
            return new FragmentAddTarrifsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_tarrifs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVEHICLE: {
          if ("layout/fragment_add_vehicle_0".equals(tag)) {
            return new FragmentAddVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVEHICLEHEADER: {
          if ("layout/fragment_add_vehicle_header_0".equals(tag)) {
            return new FragmentAddVehicleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicle_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVEHICLEITEM: {
          if ("layout/fragment_add_vehicle_item_0".equals(tag)) {
            return new FragmentAddVehicleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETADCUSTOM: {
          if ("layout/fragment_bottom_sheet_ad_custom_0".equals(tag)) {
            return new FragmentBottomSheetAdCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_ad_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETADNATIVE: {
          if ("layout/fragment_bottom_sheet_ad_native_0".equals(tag)) {
            return new FragmentBottomSheetAdNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_ad_native is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETAVAILABLEVEHICLES: {
          if ("layout/fragment_bottom_sheet_available_vehicles_0".equals(tag)) {
            return new FragmentBottomSheetAvailableVehiclesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_available_vehicles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETPLUG: {
          if ("layout/fragment_bottom_sheet_plug_0".equals(tag)) {
            return new FragmentBottomSheetPlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_plug is invalid. Received: " + tag);
        }
        // equals is an exact match, so a root tagged layout/fragment_bottom_sheet_plug_0 is
        // rejected here and is accepted only by the singular plug case above, even though the two
        // names differ by one letter.
        case  LAYOUT_FRAGMENTBOTTOMSHEETPLUGS: {
          if ("layout/fragment_bottom_sheet_plugs_0".equals(tag)) {
            return new FragmentBottomSheetPlugsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_plugs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETPOWER: {
          if ("layout/fragment_bottom_sheet_power_0".equals(tag)) {
            return new FragmentBottomSheetPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_power is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETPREMIUM: {
          if ("layout/fragment_bottom_sheet_premium_0".equals(tag)) {
            return new FragmentBottomSheetPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETPRICE: {
          if ("layout/fragment_bottom_sheet_price_0".equals(tag)) {
            return new FragmentBottomSheetPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETSECTIONHEADER: {
          if ("layout/fragment_bottom_sheet_section_header_0".equals(tag)) {
            return new FragmentBottomSheetSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_section_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETSTATION: {
          if ("layout/fragment_bottom_sheet_station_0".equals(tag)) {
            return new FragmentBottomSheetStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_station is invalid. Received: " + tag);
        }
        // Worked trace: getDataBinder(component, view, R.layout.fragment_map) reads 22 from the
        // lookup and arrives at this case. It returns a FragmentMapBindingImpl only if the view's
        // tag equals layout/fragment_map_0; any other non-null tag throws.
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPLAYER: {
          if ("layout/fragment_map_layer_0".equals(tag)) {
            return new FragmentMapLayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPSTATION: {
          if ("layout/fragment_map_station_0".equals(tag)) {
            return new FragmentMapStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSINGPRICE: {
          if ("layout/fragment_missing_price_0".equals(tag)) {
            return new FragmentMissingPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_missing_price is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSINGSTATION: {
          if ("layout/fragment_missing_station_0".equals(tag)) {
            return new FragmentMissingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_missing_station is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSINGVEHICLE: {
          if ("layout/fragment_missing_vehicle_0".equals(tag)) {
            return new FragmentMissingVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_missing_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBESTCHARGINGCARDRESULTS: {
          if ("layout/fragment_my_best_charging_card_results_0".equals(tag)) {
            return new FragmentMyBestChargingCardResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_best_charging_card_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYBESTCHARGINGCARDWEBVIEW: {
          if ("layout/fragment_my_best_charging_card_webview_0".equals(tag)) {
            return new FragmentMyBestChargingCardWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_best_charging_card_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEADDMYVEHICLE: {
          if ("layout/fragment_profile_add_my_vehicle_0".equals(tag)) {
            return new FragmentProfileAddMyVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_add_my_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILELOGINRESENDMAIL: {
          if ("layout/fragment_profile_login_resend_mail_0".equals(tag)) {
            return new FragmentProfileLoginResendMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_login_resend_mail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILELOGINRESETPASSWORD: {
          if ("layout/fragment_profile_login_reset_password_0".equals(tag)) {
            return new FragmentProfileLoginResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_login_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILELOGINSHEET: {
          if ("layout/fragment_profile_login_sheet_0".equals(tag)) {
            return new FragmentProfileLoginSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_login_sheet is invalid. Received: " + tag);
        }
        // The signin and signup layouts each have their own case and tag string. A root carrying
        // the tag of one fails the other's check, because the chosen case is fixed by layoutId and
        // not by the tag.
        case  LAYOUT_FRAGMENTPROFILELOGINSIGNIN: {
          if ("layout/fragment_profile_login_signin_0".equals(tag)) {
            return new FragmentProfileLoginSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_login_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILELOGINSIGNUP: {
          if ("layout/fragment_profile_login_signup_0".equals(tag)) {
            return new FragmentProfileLoginSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_login_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEMYVEHICLE: {
          if ("layout/fragment_profile_my_vehicle_0".equals(tag)) {
            return new FragmentProfileMyVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_my_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILESETTING: {
          if ("layout/fragment_profile_setting_0".equals(tag)) {
            return new FragmentProfileSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEHOME: {
          if ("layout/fragment_purchase_home_0".equals(tag)) {
            return new FragmentPurchaseHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEHOMEITEM: {
          if ("layout/fragment_purchase_home_item_0".equals(tag)) {
            return new FragmentPurchaseHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRONGPRICE: {
          if ("layout/fragment_wrong_price_0".equals(tag)) {
            return new FragmentWrongPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wrong_price is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGECHECKABLE: {
          if ("layout/image_checkable_0".equals(tag)) {
            return new ImageCheckableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_checkable is invalid. Received: " + tag);
        }
        // This item_add_tariff case and the item_my_best_charging_card_add_tariff case further
        // down are separate entries with separate tags. Only the layoutId passed in decides which
        // one is checked.
        case  LAYOUT_ITEMADDTARIFF: {
          if ("layout/item_add_tariff_0".equals(tag)) {
            return new ItemAddTariffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_tariff is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDVEHICLEPLUG: {
          if ("layout/item_add_vehicle_plug_0".equals(tag)) {
            return new ItemAddVehiclePlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_vehicle_plug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGESTATIONPLUG: {
          if ("layout/item_charge_station_plug_0".equals(tag)) {
            return new ItemChargeStationPlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charge_station_plug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSECARANDCHARGE: {
          if ("layout/item_choose_car_and_charge_0".equals(tag)) {
            return new ItemChooseCarAndChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_car_and_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYBESTCHARGINGCARDADDTARIFF: {
          if ("layout/item_my_best_charging_card_add_tariff_0".equals(tag)) {
            return new ItemMyBestChargingCardAddTariffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_best_charging_card_add_tariff is invalid. Received: " + tag);
        }
        // Last registered index, 47. It matches the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP
        // and to InnerLayoutIdLookup.
        case  LAYOUT_ITEMMYBESTCHARGINGCARDRESULTSHEADER: {
          if ("layout/item_my_best_charging_card_results_header_0".equals(tag)) {
            return new ItemMyBestChargingCardResultsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_best_charging_card_results_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is not one of the 47 layouts
    // registered here. A null result tells the caller this mapper has no binding for the id.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. A null or empty array gives null at once.
   * For a registered layoutId, it throws if the first view has no tag. Every path that does not
   * throw returns null, because this overload has no switch and constructs no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so the views[0] access below cannot index into an empty array or dereference a
    // null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in the single-view getDataBinder: it takes a root-view tag and
   * returns that layout's R.layout id. A null tag and an unknown tag both give 0, so the result
   * cannot tell those two apart. For example, layout/custom_ad_0 gives R.layout.custom_ad, while
   * layout/custom_ad without the _0 suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The ternary turns that into 0 before unboxing,
    // because unboxing a null Integer would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id from InnerBrLookup. An id outside 0 to 40 gives
   * null, because SparseArray.get returns null for an absent key and no default is applied here.
   * For example, 17 gives model and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two other modules, the data binding base adapters first and then a
   * validation support package. Each call builds a new list holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new br.com.quabenix.support.validation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names indexed by id. As a nested static class, its static block runs on
   * first use of sKeys, which in this file is the first convertBrIdToString call, and not when the
   * outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 41 covers the puts below, which use ids 0 through 40 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(41);

    static {
      // Id 0 is _all. From 1 on, names are in ASCII order, with uppercase before lowercase, which
      // is why chargePoint precedes chargepriceVersion. Lookups go by id, so this order matters
      // only to keep the table readable.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "callback");
      sKeys.put(3, "chargePoint");
      sKeys.put(4, "chargeStation");
      sKeys.put(5, "chargepriceVersion");
      sKeys.put(6, "context");
      sKeys.put(7, "counter");
      sKeys.put(8, "currentSubscription");
      sKeys.put(9, "customAd");
      sKeys.put(10, "customAdCallback");
      sKeys.put(11, "fragment");
      sKeys.put(12, "isEnable");
      sKeys.put(13, "isPremium");
      sKeys.put(14, "isRemotePremium");
      sKeys.put(15, "itemViewModel");
      sKeys.put(16, "location");
      sKeys.put(17, "model");
      sKeys.put(18, "monthlyprice");
      sKeys.put(19, "name");
      sKeys.put(20, "navDirection");
      sKeys.put(21, "otherPriceEmpty");
      sKeys.put(22, "percentPowerTime1");
      sKeys.put(23, "percentPowerTime2");
      sKeys.put(24, "percentPowerTime3");
      sKeys.put(25, "plug");
      sKeys.put(26, "product");
      sKeys.put(27, "salesCompany");
      sKeys.put(28, "stationName");
      sKeys.put(29, "stationViewModel");
      sKeys.put(30, "type");
      sKeys.put(31, "type1");
      sKeys.put(32, "type2");
      sKeys.put(33, "type3");
      sKeys.put(34, "upgradePremium");
      sKeys.put(35, "usedVehicle");
      sKeys.put(36, "userPriceEmpty");
      sKeys.put(37, "vehicle");
      // viewModel and viewmodel are distinct keys with ids 38 and 39. Each comes back exactly as
      // spelled for its own id.
      sKeys.put(38, "viewModel");
      sKeys.put(39, "viewmodel");
      sKeys.put(40, "yearlyprice");
    }
  }

  /**
   * Maps each accepted root tag to its R.layout id, the inverse of the tag checks in
   * getDataBinder. Like InnerBrLookup, it is filled on first use: the first getLayoutId call with
   * a non-null tag, since a null tag returns before sKeys is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 47, one slot per entry. HashMap rounds this up to a 64-bucket table whose 0.75
     * load-factor threshold is 48, so all 47 puts fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key must match the literal tested in the corresponding getDataBinder case character
      // for character; for example, layout/activity_main_0 appears here and in the
      // LAYOUT_ACTIVITYMAIN case. If the two differed, a tag accepted by one method would be
      // unknown to the other.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/custom_ad_0", R.layout.custom_ad);
      sKeys.put("layout/dialog_map_informations_0", R.layout.dialog_map_informations);
      sKeys.put("layout/dialog_push_notification_0", R.layout.dialog_push_notification);
      sKeys.put("layout/dialog_select_filter_0", R.layout.dialog_select_filter);
      sKeys.put("layout/fragment_add_brand_0", R.layout.fragment_add_brand);
      sKeys.put("layout/fragment_add_brand_item_0", R.layout.fragment_add_brand_item);
      sKeys.put("layout/fragment_add_tarrifs_0", R.layout.fragment_add_tarrifs);
      sKeys.put("layout/fragment_add_vehicle_0", R.layout.fragment_add_vehicle);
      sKeys.put("layout/fragment_add_vehicle_header_0", R.layout.fragment_add_vehicle_header);
      sKeys.put("layout/fragment_add_vehicle_item_0", R.layout.fragment_add_vehicle_item);
      sKeys.put("layout/fragment_bottom_sheet_ad_custom_0", R.layout.fragment_bottom_sheet_ad_custom);
      sKeys.put("layout/fragment_bottom_sheet_ad_native_0", R.layout.fragment_bottom_sheet_ad_native);
      sKeys.put("layout/fragment_bottom_sheet_available_vehicles_0", R.layout.fragment_bottom_sheet_available_vehicles);
      sKeys.put("layout/fragment_bottom_sheet_plug_0", R.layout.fragment_bottom_sheet_plug);
      sKeys.put("layout/fragment_bottom_sheet_plugs_0", R.layout.fragment_bottom_sheet_plugs);
      sKeys.put("layout/fragment_bottom_sheet_power_0", R.layout.fragment_bottom_sheet_power);
      sKeys.put("layout/fragment_bottom_sheet_premium_0", R.layout.fragment_bottom_sheet_premium);
      sKeys.put("layout/fragment_bottom_sheet_price_0", R.layout.fragment_bottom_sheet_price);
      sKeys.put("layout/fragment_bottom_sheet_section_header_0", R.layout.fragment_bottom_sheet_section_header);
      sKeys.put("layout/fragment_bottom_sheet_station_0", R.layout.fragment_bottom_sheet_station);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_map_layer_0", R.layout.fragment_map_layer);
      sKeys.put("layout/fragment_map_station_0", R.layout.fragment_map_station);
      sKeys.put("layout/fragment_missing_price_0", R.layout.fragment_missing_price);
      sKeys.put("layout/fragment_missing_station_0", R.layout.fragment_missing_station);
      sKeys.put("layout/fragment_missing_vehicle_0", R.layout.fragment_missing_vehicle);
      sKeys.put("layout/fragment_my_best_charging_card_results_0", R.layout.fragment_my_best_charging_card_results);
      sKeys.put("layout/fragment_my_best_charging_card_webview_0", R.layout.fragment_my_best_charging_card_webview);
      sKeys.put("layout/fragment_profile_add_my_vehicle_0", R.layout.fragment_profile_add_my_vehicle);
      sKeys.put("layout/fragment_profile_login_resend_mail_0", R.layout.fragment_profile_login_resend_mail);
      sKeys.put("layout/fragment_profile_login_reset_password_0", R.layout.fragment_profile_login_reset_password);
      sKeys.put("layout/fragment_profile_login_sheet_0", R.layout.fragment_profile_login_sheet);
      sKeys.put("layout/fragment_profile_login_signin_0", R.layout.fragment_profile_login_signin);
      sKeys.put("layout/fragment_profile_login_signup_0", R.layout.fragment_profile_login_signup);
      sKeys.put("layout/fragment_profile_my_vehicle_0", R.layout.fragment_profile_my_vehicle);
      sKeys.put("layout/fragment_profile_setting_0", R.layout.fragment_profile_setting);
      sKeys.put("layout/fragment_purchase_home_0", R.layout.fragment_purchase_home);
      sKeys.put("layout/fragment_purchase_home_item_0", R.layout.fragment_purchase_home_item);
      sKeys.put("layout/fragment_wrong_price_0", R.layout.fragment_wrong_price);
      sKeys.put("layout/image_checkable_0", R.layout.image_checkable);
      sKeys.put("layout/item_add_tariff_0", R.layout.item_add_tariff);
      sKeys.put("layout/item_add_vehicle_plug_0", R.layout.item_add_vehicle_plug);
      sKeys.put("layout/item_charge_station_plug_0", R.layout.item_charge_station_plug);
      sKeys.put("layout/item_choose_car_and_charge_0", R.layout.item_choose_car_and_charge);
      sKeys.put("layout/item_my_best_charging_card_add_tariff_0", R.layout.item_my_best_charging_card_add_tariff);
      sKeys.put("layout/item_my_best_charging_card_results_header_0", R.layout.item_my_best_charging_card_results_header);
    }
  }
}
