/*
 * Gives list rows a view type pairing a RecyclerView view type number with the layout to inflate;
 * rows that do not override viewType render as SECTION. BindableRecyclerViewAdapter keys its
 * layout map on layoutType, so each layoutType must stay unique while layouts can be shared.
 */
package fr.zalsarel.app.ui.utils

import fr.zalsarel.app.R

interface ItemViewModel {

    val viewType: ViewType
        get() = ViewType.SECTION

    enum class ViewType(val layoutType: Int, val layoutId: Int) {

        SECTION(0, R.layout.fragment_bottom_sheet_section_header),
        VEHICLE(1, R.layout.fragment_add_vehicle_header),
        VEHICLEDETAILS(2, R.layout.fragment_add_vehicle_item),
        BRAND(3, R.layout.fragment_add_brand_item),
        PLUGS(222, R.layout.fragment_bottom_sheet_plugs),
        POWER(333, R.layout.fragment_bottom_sheet_power),
        PRICE(444, R.layout.fragment_bottom_sheet_price),
        /**
         * Shares its layout with AD_CUSTOM but has its own layoutType, so RecyclerView pools their
         * views separately.
         */
        AD_NATIVE(555111, R.layout.fragment_bottom_sheet_ad_native),
        AD_CUSTOM(555222, R.layout.fragment_bottom_sheet_ad_native),
        PREMIUM(666, R.layout.fragment_bottom_sheet_premium),

        // ----- Tariffs Section
        RECOMMENDATION(777, R.layout.item_add_tariff),
        USECASE(888, R.layout.item_add_tariff),
        RESULTSHEADER(999, R.layout.item_my_best_charging_card_results_header)
    }

}
