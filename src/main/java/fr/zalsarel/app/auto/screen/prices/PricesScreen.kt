/*
 * Shows a car-screen list of charging tariffs for one station, split into the user's own tariffs
 * and other tariffs. When the screen starts, fetchPrices loads prices in the lifecycle scope and
 * takes the highest-power entry of the first metadata group as the reference. It stores that
 * entry's power, energy, plug and duration in fields, sorts the tariffs by their price at that
 * power and calls invalidate. onGetTemplate then builds the header and sections from pricesMap and
 * those fields. buildRowForTemplate formats each tariff's price by matching the same selectedPower
 * string, so the fields must be set before rows are built.
 */
package fr.zalsarel.app.auto.screen.prices

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.OnContentRefreshListener
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import fr.zalsarel.app.R
import fr.zalsarel.app.utilities.CarUtils
import fr.zalsarel.core.auto.AutoDataController
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.persistence.shared.normal.BasePreferences

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime

/**
 * Registers itself as its own lifecycle observer, so onStart below fires with the screen's
 * lifecycle; the refresh and visibility callbacks have empty bodies.
 */
class PricesScreen(
    carContext: CarContext,
    val station: ChargeStation?
) : Screen(carContext), KoinComponent, OnContentRefreshListener,
    DefaultLifecycleObserver, ItemList.OnItemVisibilityChangedListener {

    /**
     * Power values are compared as formatted text everywhere: 22.0 becomes "22" and 7.4 becomes
     * "7.4", and then " kW" is appended, for example "22 kW".
     */
    val numberFormatter = DecimalFormat("######.##")
    private val currencyFormatter = NumberFormat.getCurrencyInstance()
    /**
     * Keyed by "USER", "AFFI", "OTHER" and "ALL"; onGetTemplate renders only the USER and OTHER
     * lists, and an empty map renders as a loading list.
     */
    private var pricesMap: MutableMap<String, List<ChargePriceData>> = mutableMapOf()
    private var updateCoroutine: Job? = null
    var selectedPower: String = ""
    private var selectedAveragePower: String = ""
    /**
     * Energy of the reference entry in kWh; it is the divisor for the per-kWh price in the
     * detailed row text.
     */
    private var selectedEnergyAmount: Double = 0.0
    private var selectedEnergyString: String = ""
    private var selectedPlug: String = ""
    private var selectedDuration: String = ""

    private val basePreferences: BasePreferences by inject()
    private val autoDataController: AutoDataController by inject()

    /**
     * Read once when the screen is built, so a preference change takes effect only on a new
     * screen.
     */
    private var showTariffsDetails: Boolean = basePreferences.showTariffsDetails
    /**
     * Battery start and end percentages, filled from the controller after each fetch and printed
     * with no decimals, so 20.4 shows as "20".
     */
    private var percents : kotlin.Pair<Double,Double> = kotlin.Pair(0.0,0.0)

    init {
        lifecycle.addObserver(this)
        // Caps the currency output at two decimals, whatever currency is set later for each row.
        currencyFormatter.maximumFractionDigits = 2
    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs on every start, so prices are fetched again each time the screen comes back to the
        // foreground.
        fetchPrices()
    }

    /**
     * Loading while pricesMap is empty. A no-results message when both USER and OTHER are null or
     * empty. Otherwise one section per non-empty group, each titled with the charge range, the
     * energy and the duration.
     */
    override fun onGetTemplate(): Template {
        val builder = ListTemplate.Builder()
        builder.setHeaderAction(Action.BACK)
        builder.setTitle(
            "${station?.name} • ${
                selectedPlug
            } • ${selectedPower}",
        )
        if (pricesMap.isEmpty()) {
            builder.setLoading(true)
        } else {
            val userPrices = pricesMap["USER"]
            val otherPrices = pricesMap["OTHER"]
            if ((userPrices.isNullOrEmpty()) && (otherPrices.isNullOrEmpty())) {
                val itemListBuilder = ItemList.Builder()
                itemListBuilder.withNoResults()
                builder.setSingleList(itemListBuilder.build())
            } else {
                var from_to =  carContext.getString(R.string.auto_battery_from)+
                        " "+ String.format("%.0f", percents.first) +"% "+
                        carContext.getString(R.string.auto_battery_to)+
                        " "+ String.format("%.0f", percents.second) +"%"

                var tempTitle =listOf(
                    from_to,
                    selectedEnergyString,
                    selectedDuration
                ).joinToString(" • ")
                if (!userPrices.isNullOrEmpty()) {
                    println("*** TEST 1111111111")
                    builder.addSectionedList(
                        SectionedItemList.create(
                            createListTemplate(userPrices),
                            carContext.getString(R.string.bottom_sheet_my_tariffs)+
                                    " ("+tempTitle+")",
                        )
                    )
                }
                if (!otherPrices.isNullOrEmpty()) {
                    println("*** TEST 2222222222")
                    // The second section is labelled as "others" only when a user section exists
                    // above it; otherwise it takes the general tariffs label.
                    val title = if (!userPrices.isNullOrEmpty()) {
                        carContext.getString(R.string.bottom_sheet_others_tariffs)
                    } else {
                        carContext.getString(R.string.bottom_sheet_tariffs)
                    }
                    builder.addSectionedList(
                        SectionedItemList.create(
                            createListTemplate(otherPrices),
                            title +" ("+tempTitle+")",
                        ),
                    )
                }
            }

        }
        return builder.build()
    }

    private fun createListTemplate(
        prices: List<ChargePriceData>,
    ): ItemList {
        val listBuilder = ItemList.Builder()
        prices.forEach { price ->
            listBuilder.addItem(buildRowForTemplate(price, false))
        }
        return listBuilder.build()
    }

    /**
     * The row title is the provider and the text is built from the first price distribution only;
     * the clickable flag does not change the row.
     */
    private fun buildRowForTemplate(
        price: ChargePriceData,
        clickable: Boolean,
    ): Row {
        // Keeps only the prices whose formatted power equals selectedPower and uses the first
        // match, so "N/A" appears when no distribution or no power matches.
        val text: String =
            price.priceDistribution.firstOrNull()?.prices
                ?.filter { numberFormatter.format(it.power) + " kW" == selectedPower }
                ?.map { meta ->
                    if (meta.noPriceReason != null) {
                        // A stated reason for a missing price takes the place of any amount.
                        price.tariffName + "\n" + meta.noPriceReason
                    } else {
                        // The shared formatter is switched to each entry's currency code before
                        // formatting; Currency.getInstance throws IllegalArgumentException for an
                        // unknown code.
                        currencyFormatter.currency = Currency.getInstance(meta.currency)
                        if (showTariffsDetails)
                        {
                            // Shows the total and the total divided by the reference energy: 12.0
                            // over 40.0 kWh gives 0.30 / kWh.
                            price.tariffName + "\n" +
                                    currencyFormatter?.format(meta.price ?: 0.00) + "\n" +
                                    currencyFormatter?.format(
                                        (meta.price
                                            ?.let { it.toFloat() / selectedEnergyAmount }) ?: 0.00
                                    ) + " / kWh"
                        } else {
                            price.tariffName + "\n" + currencyFormatter.format(meta.price ?: 0.00)
                        }
                    }
                }
                ?.firstOrNull() ?: "N/A"

        val rowBuilder = Row.Builder()
            .setTitle(price.provider)
            .addText(text)

        return rowBuilder.build()
    }

    /**
     * Sets the message shown when the list has no items.
     */
    private fun ItemList.Builder.withNoResults(): ItemList.Builder {
        return this.setNoItemsMessage(carContext.getString(R.string.no_results))
    }

    override fun onItemVisibilityChanged(startIndex: Int, endIndex: Int) {
    }

    override fun onContentRefreshRequested() {
    }

    private fun fetchPrices() {
        // Without a station, the map is cleared and the screen redrawn at once, with no request
        // made.
        if (station == null) {
            println("*** TEST 111")
            pricesMap = mutableMapOf()
            invalidate()
            return
        }
        // Runs in lifecycleScope, so the request is cancelled when the screen's lifecycle is
        // destroyed; the Job is kept in updateCoroutine.
        updateCoroutine = lifecycleScope.launch {
            println("*** TEST 222")
            val result = autoDataController.getChargePrices(station)
            if (result == null) {
                println("*** TEST 333")
                pricesMap = mutableMapOf()
            } else {
                println("*** TEST 444")
                result.mapMetaData.firstOrNull()
                    ?.also { priceDataAtStation ->
                        println("*** TEST 555")
                        // Picks the entry with the highest power. If the metadata is empty, the
                        // selected fields keep their earlier values, and the sorting below uses
                        // those values.
                        priceDataAtStation.meta.maxByOrNull { it.power }?.let { metaData ->
                            println("*** TEST 666")
                            selectedPower = numberFormatter.format(metaData.power) + " kW"
                            selectedAveragePower = metaData.powerAvg.toString() + " kW"
                            selectedEnergyAmount = metaData.energy
                            selectedEnergyString = metaData.energy.toString() + " kWh"
                            selectedPlug =
                                CarUtils.convertPlugTypeToResource(carContext, metaData.plug).first
                            // Duration in minutes, shown as hours and minutes of a time of day: 95
                            // minutes gives LocalTime 01:35, which is passed as 1 and 35 to the
                            // format string.
                            val processingTimeDuration: Duration = Duration.ofMinutes(
                                metaData.duration.toLong()
                            )
                            val processingTime = (LocalTime.MIN + processingTimeDuration)
                                .let {
                                    carContext.getString(
                                        R.string.bottom_sheet_time_sdf,
                                        it.hour, it.minute,
                                    )
                                }
                            selectedDuration = processingTime

                        }
                    }
                // Cheapest price at the selected power first; tariffs without one go last
                pricesMap["USER"] = result.chargePriceUsersDatas.sortedBy { chargePriceData ->
                    chargePriceData
                        .priceDistribution
                        .firstOrNull()?.prices
                        ?.firstOrNull { numberFormatter.format(it.power) + " kW" == selectedPower }
                        ?.price ?: Float.MAX_VALUE
                }
                // Affiliate and full lists are stored unsorted.
                pricesMap["AFFI"] = result.chargePriceAffiliateDatas
                pricesMap["OTHER"] = result.chargePriceOtherDatas.sortedBy { chargePriceData ->
                    chargePriceData
                        .priceDistribution
                        .firstOrNull()?.prices
                        ?.firstOrNull { numberFormatter.format(it.power) + " kW" == selectedPower }
                        ?.price ?: Float.MAX_VALUE
                }
                pricesMap["ALL"] = result.chargePriceDatas

                println("*** USER : ${pricesMap["USER"]?.size}")
                println("*** OTHER : ${pricesMap["OTHER"]?.size}")
            }
            // Runs after either outcome of the request, so the percentages update even when no
            // prices came back; invalidate then makes onGetTemplate run again.
            percents = autoDataController.getpercents()
            invalidate()
        }
    }

}
