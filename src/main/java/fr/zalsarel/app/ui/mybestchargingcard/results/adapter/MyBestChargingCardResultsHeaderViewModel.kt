/*
 * Row model for the results header: it carries the title texts, and onClick builds a results-page
 * Uri ending in resultsId and passes it to onUrlClick.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results.adapter

import android.net.Uri
import fr.zalsarel.app.ui.utils.ItemViewModel

class MyBestChargingCardResultsHeaderViewModel(
  val title: String,
  val buttonTitle: String,
  private val resultsId: String,
  val onUrlClick: (Uri) -> Unit
) : ItemViewModel {

  override val viewType: ItemViewModel.ViewType = ItemViewModel.ViewType.RESULTSHEADER

  fun onClick() {
    onUrlClick(
      Uri.parse("https://mybestchargingcard.com/results/$resultsId")
    )
  }
}
