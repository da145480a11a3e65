/*
 * Adapter item carrying the electricity sales companies shown as a recommendation.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input

import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

internal class MyBestChargingCardRecommendationData(
  val salesCompanies: List<ElectricitySalesCompany>
) : MyBestChargingCardInputData
