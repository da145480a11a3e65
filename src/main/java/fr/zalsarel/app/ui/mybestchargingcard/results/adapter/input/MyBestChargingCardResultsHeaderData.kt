/*
 * Adapter header item with its titles, the results id and a callback that receives an optional
 * Uri.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input

import android.net.Uri

internal class MyBestChargingCardResultsHeaderData(
  val title: String,
  val buttonTitle: String,
  val resultsId: String,
  val callback: (Uri?) -> Unit
) : MyBestChargingCardInputData
