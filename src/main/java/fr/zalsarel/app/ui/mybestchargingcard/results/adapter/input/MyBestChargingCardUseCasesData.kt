/*
 * Adapter item wrapping the list of named use cases.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input

internal class MyBestChargingCardUseCasesData(
  val useCases: List<MyBestChargingCardUseCase>
) : MyBestChargingCardInputData
