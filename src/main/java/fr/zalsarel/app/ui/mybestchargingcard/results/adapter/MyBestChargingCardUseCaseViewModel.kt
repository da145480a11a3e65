/*
 * Row model for one sales company under a use case; USECASE also selects the add-tariff layout.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results.adapter

import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

class MyBestChargingCardUseCaseViewModel(val salesCompany: ElectricitySalesCompany) : ItemViewModel {

  override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.USECASE
}
