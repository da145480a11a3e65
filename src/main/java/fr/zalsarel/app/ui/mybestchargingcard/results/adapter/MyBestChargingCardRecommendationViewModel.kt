/*
 * Row model for one recommended sales company; its RECOMMENDATION view type selects the add-tariff
 * layout in the adapter.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results.adapter

import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

class MyBestChargingCardRecommendationViewModel(val salesCompany: ElectricitySalesCompany) :
  ItemViewModel {

  override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.RECOMMENDATION
}
