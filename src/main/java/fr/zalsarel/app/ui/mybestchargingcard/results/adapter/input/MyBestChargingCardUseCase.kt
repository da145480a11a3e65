/*
 * A named use case with its sales companies; it is not an adapter item itself.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input

import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

internal class MyBestChargingCardUseCase(
  val name: String,
  val salesCompanies: List<ElectricitySalesCompany>
)
