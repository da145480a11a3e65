/*
 * Groups charge price data into four lists plus map metadata; only the other-data list and the
 * metadata have no default.
 */
package fr.zalsarel.core.internal.model.local

class ChargePriceContainer(
    val chargePriceDatas: List<ChargePriceData> = listOf(),
    val chargePriceUsersDatas: List<ChargePriceData> = listOf(),
    val chargePriceAffiliateDatas: List<ChargePriceData> = listOf(),
    val chargePriceOtherDatas: List<ChargePriceData>,
    val mapMetaData: List<ChargePointMetaContainer>
)
