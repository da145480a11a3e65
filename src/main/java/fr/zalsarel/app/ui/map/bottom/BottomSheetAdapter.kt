/*
 * Turns a list of station input entries into a flat list of row view models for a bottom sheet
 * RecyclerView, and forwards every user interaction as a typed action to one external callback.
 * submitList expands each input entry into a section header plus content rows, and wires each
 * row's lambdas to the private helper methods. AsyncListDiffer then diffs the result against the
 * current list on a background thread and dispatches the updates to this adapter. getItemViewType
 * reads each row's view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder attaches the model and applies styling. The callback field is the only outlet
 * for actions, so interactions have no effect until it is set.
 */
package fr.zalsarel.app.ui.map.bottom

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentBottomSheetAdCustomBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetAdNativeBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetPlugsBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetPowerBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetPremiumBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetPriceBinding
import fr.zalsarel.app.databinding.FragmentBottomSheetSectionHeaderBinding
import fr.zalsarel.app.ui.map.bottom.input.AdData
import fr.zalsarel.app.ui.map.bottom.input.InputAdData
import fr.zalsarel.app.ui.map.bottom.input.InputData
import fr.zalsarel.app.ui.map.bottom.input.InputPlugsData
import fr.zalsarel.app.ui.map.bottom.input.InputPowerData
import fr.zalsarel.app.ui.map.bottom.input.InputPremiumData
import fr.zalsarel.app.ui.map.bottom.input.InputPriceData
import fr.zalsarel.app.ui.map.bottom.input.PriceData
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetAdViewModel
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugViewModel
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPlugsViewModel
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPowerViewModel
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPremiumViewModel
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetPricesViewModel
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetSectionViewModel
import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ads.CustomAd

class BottomSheetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives every action raised from any row; the adapter invokes it only through the private
     * helper methods below, each of which builds exactly one Action.
     */
    interface Callback {
        fun onExecute(action: Action)

        /**
         * Closed set of actions a host must handle: the data classes carry the values picked in
         * the row, and the objects carry none.
         */
        sealed class Action {
            // chargePoint is nullable and is passed through unchanged from whatever the plugs row
            // reports.
            data class SelectPlug(val chargePoint: ChargePoint?) : Action()
            // start and end are the two slider thumb values, as reported by the power row.
            data class SetPowerValue(val start: Float, val end: Float) : Action()
            object ChangeDate : Action()
            object SelectVehicle : Action()
            object ReportPrice : Action()
            object OpenPremium : Action()
            // Raised for custom ads, carrying the ad's link url.
            data class OpenLink(val url: String) : Action()
            data class ReportWrongPrice(val priceData: PriceData, val price: String) : Action()
            data class SelectProvider(val url: String, val empName: String, val tariffName: String) : Action()
            data class OpenProvider(val url: String?) : Action()
            // The four Tag variants carry identical fields, so a host can tell them apart only by
            // their type, for example with a when over InfoTag, AlertTag, LockTag and StarTag.
            data class SelectTag(val tag: Tag) : Action() {
                sealed interface Tag {
                    val description: String
                    val url: String?
                    val tariffName: String
                    val provider: String

                    data class InfoTag(override val description: String, override val url: String?, override val tariffName: String, override val provider: String) :
                        Tag

                    data class AlertTag(override val description: String, override val url: String?, override val tariffName: String, override val provider: String) :
                        Tag

                    data class LockTag(override val description: String, override val url: String?, override val tariffName: String, override val provider: String) :
                        Tag

                    data class StarTag(override val description: String, override val url: String?, override val tariffName: String, override val provider: String) :
                        Tag
                }
            }
        }
    }

    /**
     * Nullable: while it is null, every helper's safe call drops the action silently.
     */
    var callback: Callback? = null

    companion object {
        /**
         * Item identity here is by class only, so any section header matches any other section
         * header whatever its title. Rows of any other type, such as ads and premium, never match,
         * so DiffUtil always treats them as removed and reinserted.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemViewModel>() {
            override fun areItemsTheSame(oldItem: ItemViewModel, newItem: ItemViewModel): Boolean {
                return (oldItem is BottomSheetSectionViewModel && newItem is BottomSheetSectionViewModel) ||
                        (oldItem is BottomSheetPlugsViewModel && newItem is BottomSheetPlugsViewModel) ||
                        (oldItem is BottomSheetPowerViewModel && newItem is BottomSheetPowerViewModel) ||
                        (oldItem is BottomSheetPricesViewModel && newItem is BottomSheetPricesViewModel)
            }

            // Called only for pairs that areItemsTheSame accepted. Headers count as unchanged when
            // their titles are equal, and plugs rows when their station ids are equal. Price rows
            // and power rows always count as changed, so they are rebound on every submission.
            override fun areContentsTheSame(oldItem: ItemViewModel, newItem: ItemViewModel): Boolean {
                return when {
                    oldItem is BottomSheetSectionViewModel && newItem is BottomSheetSectionViewModel -> {
                        oldItem.title == newItem.title
                    }
                    oldItem is BottomSheetPlugsViewModel && newItem is BottomSheetPlugsViewModel -> {
                        oldItem.stationId == newItem.stationId
                    }
                    oldItem is BottomSheetPricesViewModel && newItem is BottomSheetPricesViewModel -> {
                        false
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Holds the current list and runs the diffs. The adapter reads from currentList and keeps no
     * copy of its own, so positions always refer to the last list the differ committed.
     */
    private val mDiffer = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun getItemCount() = mDiffer.currentList.size

    /**
     * Builds the row list from scratch on each call, and null entries add nothing. Example: [plugs
     * input with 3 plugs, null, price input holding one PriceData then one AdData] gives 5 rows:
     * header, plugs row, header with warning accessory, price row, ad row.
     */
    fun submitList(newList: List<InputData?>) {
        val resultList = ArrayList<ItemViewModel>()
        newList.forEach {
            when (it) {
                is InputPlugsData -> {
                    // An empty plug list yields neither a header nor a row, so the whole section
                    // disappears.
                    if (it.plugs.isNotEmpty()) {
                        resultList.add(
                            BottomSheetSectionViewModel(it.title)
                        )
                        // Every plug becomes a row model tagged with the station id. The current
                        // plug, if any, gets its own separate model rather than a reference into
                        // this list.
                        val plugs = it.plugs.map { plug -> BottomSheetPlugViewModel(chargePoint = plug, it.stationId) }
                        val plug = it.plug
                            ?.let { plug -> BottomSheetPlugViewModel(chargePoint = plug, it.stationId) }
                        resultList.add(
                            BottomSheetPlugsViewModel(it.stationId, plugs, current = plug) {
                                selectPlug(it.chargePoint)
                            }
                        )
                    }
                }
                is InputPowerData -> {
                    // Power input always produces its header and row, with no emptiness check,
                    // unlike plugs and prices.
                    resultList.add(
                        BottomSheetSectionViewModel(it.title)
                    )
                    resultList.add(
                        BottomSheetPowerViewModel(
                            it.stationId,
                            it.plug,
                            it.usedVehicle,
                            it.percentPower,
                            it.sliderValues,
                            onUpdateSlider = { start, end ->
                                selectPowerValue(start, end)
                            },
                            onChangeDate = { changeDate() },
                            onSelectVehicle = { selectVehicle() }
                        )
                    )
                }
                is InputPriceData -> {
                    // Empty price data hides the whole price section, header included.
                    if (it.priceData.isNotEmpty()) {
                        resultList.add(
                            BottomSheetSectionViewModel(
                                title = it.title,
                                accessory = BottomSheetSectionViewModel.Accessory(
                                    icon = R.drawable.ic_warning,
                                    action = {
                                        reportPrice()
                                    }
                                )
                            )
                        )
                        // Ads mixed into the price data keep their position among the price rows;
                        // entries that are neither AdData nor PriceData are skipped.
                        it.priceData.forEach { price ->
                            when (price) {
                                is AdData -> {
                                    resultList.add(
                                        BottomSheetAdViewModel(price.stationId, price.nativeAd, price.customAd, onExecute = {
                                            openCustomAd(it)
                                        })
                                    )
                                }
                                is PriceData -> {
                                    resultList.add(
                                        BottomSheetPricesViewModel(price, onExecute = {
                                            executePriceAction(it)
                                        })
                                    )
                                }
                            }
                        }
                    }
                }
                is InputAdData -> {
                    // A standalone ad gets no section header.
                    resultList.add(
                        BottomSheetAdViewModel(it.stationId, it.nativeAd, it.customAd, onExecute = {
                            openCustomAd(it)
                        })
                    )
                }
                is InputPremiumData -> {
                    resultList.add(BottomSheetSectionViewModel(it.title))
                    resultList.add(BottomSheetPremiumViewModel(onExecute = { executePremiumAction() }))
                }
            }
        }

        // The differ compares on a background thread and applies the change later, so currentList
        // may still hold the previous rows right after this call returns.
        mDiffer.submitList(resultList)
    }

    /**
     * Each row's view type decides which holder onCreateViewHolder builds for that position.
     */
    override fun getItemViewType(position: Int): Int {
        return (mDiffer.currentList[position] as ItemViewModel).viewType.layoutType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any layout type not matched by the branches above gets the section header layout.
        return when (viewType) {
            ItemViewModel.ViewType.PLUGS.layoutType -> {
                // Each binding is inflated with attachToParent set to false because RecyclerView
                // attaches the item view itself.
                PlugsViewHolder(
                    FragmentBottomSheetPlugsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ItemViewModel.ViewType.POWER.layoutType -> {
                PowerViewHolder(
                    FragmentBottomSheetPowerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ItemViewModel.ViewType.PRICE.layoutType -> {
                PriceViewHolder(
                    FragmentBottomSheetPriceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ItemViewModel.ViewType.AD_NATIVE.layoutType -> {
                AdNativeViewHolder(
                    FragmentBottomSheetAdNativeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ItemViewModel.ViewType.AD_CUSTOM.layoutType -> {
                AdCustomViewHolder(
                    FragmentBottomSheetAdCustomBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            ItemViewModel.ViewType.PREMIUM.layoutType -> {
                PremiumViewHolder(
                    FragmentBottomSheetPremiumBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                SectionViewHolder(
                    FragmentBottomSheetSectionHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Models are fetched with safe casts, so a row whose model type does not fit its holder binds
     * null instead of throwing. Where the code is guarded, styling and listeners are then skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PriceViewHolder -> {
                val model = mDiffer.currentList[position] as? BottomSheetPricesViewModel
                holder.binding.itemViewModel = model
                model?.let {
                    // Colors are read from the model on every bind, because a recycled holder may
                    // still show a previous row's colors.
                    holder.binding.itemChargePriceContainer.setBackgroundColor(model.backgroundColor)
                    holder.binding.itemChargePriceDataTitle.setTextColor(model.textSubTitleColor)
                    holder.binding.itemChargePriceDataSubtitle.setTextColor(model.textGreyColor)
                    // SRC_IN tints the icon's opaque pixels with the grey text color while keeping
                    // its shape.
                    holder.binding.itemChargePriceDataSubTitleIcon.setColorFilter(
                        model.textGreyColor,
                        PorterDuff.Mode.SRC_IN
                    )
                    holder.binding.itemChargePriceDataTariffDetails.setTextColor(model.textSubTitleColor)
                    holder.binding.itemChargePriceDataPrice.setTextColor(model.textSubTitleColor)
                    holder.binding.itemChargePriceDataPower.setTextColor(model.textSubTitleColor)
                    holder.binding.itemChargePriceDataMinMonthlyFee.setTextColor(model.textSubTitleColor)
                    holder.binding.itemChargePriceDataMonthlyFee.setTextColor(model.textSubTitleColor)
                    // The model itself is the click listener for all five tag views, so its own
                    // handler receives the tap on each of them.
                    holder.binding.itemChargePriceDataTagInfo.setOnClickListener(model)
                    holder.binding.itemChargePriceDataTagAlert.setOnClickListener(model)
                    holder.binding.itemChargePriceDataTagLock.setOnClickListener(model)
                    holder.binding.itemChargePriceDataTagStar.setOnClickListener(model)
                    holder.binding.itemChargePriceDataTagOpenProvider.setOnClickListener(model)
                }
            }
            is AdNativeViewHolder -> {
                val model = mDiffer.currentList[position] as? BottomSheetAdViewModel
                holder.binding.itemViewModel = model
                // The template is filled only when the model has a native ad, and a default style
                // is applied before the ad is set.
                model?.nativeAd?.let { nativeAd ->
                    val styles = NativeTemplateStyle.Builder().build()
                    val template: TemplateView = holder.binding.itemChargeStationTemplate
                    template.setStyles(styles)
                    template.setNativeAd(nativeAd)
                }
            }
            is AdCustomViewHolder -> {
                val model = mDiffer.currentList[position] as? BottomSheetAdViewModel
                holder.binding.itemViewModel = model
                model?.customAd?.let { customAd ->
                    holder.binding.mapViewCustomAd.customAdImage.setVisibility(View.VISIBLE)
                    holder.binding.mapViewCustomAd.setCustomAd(customAd)
                    holder.binding.customAdCallback = model
                }
            }
            is PlugsViewHolder -> {
                holder.binding.itemViewModel =
                    mDiffer.currentList[position] as? BottomSheetPlugsViewModel
            }
            is PowerViewHolder -> {
                val model = mDiffer.currentList[position] as? BottomSheetPowerViewModel
                holder.binding.itemViewModel = model
                // Keeps the two thumbs at least 1 apart, in slider units.
                holder.binding.slider.setMinSeparationValue(1f)
                // Labels show the value rounded to a whole number followed by a percent sign, so
                // 42.6 becomes "43 %".
                holder.binding.slider.setLabelFormatter { value: Float ->
                    String.format("%.0f", value) + " %"
                }
                // A null model gives the slider an empty list of values.
                holder.binding.slider.values = model?.sliderValues ?: listOf()
            }
            is PremiumViewHolder -> {
                holder.binding.itemViewModel =
                    mDiffer.currentList[position] as? BottomSheetPremiumViewModel
            }
            is SectionViewHolder -> {
                holder.binding.itemViewModel =
                    mDiffer.currentList[position] as? BottomSheetSectionViewModel
            }
        }
    }

    /**
     * This helper and each one below wrap their arguments in one Action and hand it to the
     * callback, or drop it when no callback is set.
     */
    private fun selectPlug(chargePoint: ChargePoint?) {
        callback?.onExecute(Callback.Action.SelectPlug(chargePoint))
    }

    private fun selectPowerValue(start: Float, end: Float) {
        callback?.onExecute(Callback.Action.SetPowerValue(start, end))
    }

    private fun changeDate() {
        callback?.onExecute(Callback.Action.ChangeDate)
    }

    private fun selectVehicle() {
        callback?.onExecute(Callback.Action.SelectVehicle)
    }

    /**
     * Maps the price row's own actions onto callback actions. Report and provider selection keep
     * their fields, each tag kind becomes the matching Tag variant with the same four values, and
     * open provider keeps only its url, which may be null.
     */
    private fun executePriceAction(action: BottomSheetPricesViewModel.Action) {
        when (action) {
            is BottomSheetPricesViewModel.Action.ReportWrongPrice -> {
                reportWrongPrice(action.priceData, action.price)
            }
            is BottomSheetPricesViewModel.Action.SelectProvider -> {
                selectProvider(action.providerUrl, action.empName, action.tariffName)
            }
            is BottomSheetPricesViewModel.Action.SelectTagInfo -> {
                selectTag(Callback.Action.SelectTag.Tag.InfoTag(action.description, action.url, action.tariffName, action.provider))
            }
            is BottomSheetPricesViewModel.Action.SelectTagAlert -> {
                selectTag(Callback.Action.SelectTag.Tag.AlertTag(action.description, action.url, action.tariffName, action.provider))
            }
            is BottomSheetPricesViewModel.Action.SelectTagLock -> {
                selectTag(Callback.Action.SelectTag.Tag.LockTag(action.description, action.url, action.tariffName, action.provider))
            }
            is BottomSheetPricesViewModel.Action.SelectTagStar -> {
                selectTag(Callback.Action.SelectTag.Tag.StarTag(action.description, action.url, action.tariffName, action.provider))
            }
            is BottomSheetPricesViewModel.Action.SelectTagOpenProvider -> {
                openProvider(action.url)
            }
        }
    }

    /**
     * Only the custom ad's adsUrl reaches the host, as an OpenLink action.
     */
    private fun openCustomAd(customAd: CustomAd) {
        callback?.onExecute(Callback.Action.OpenLink(customAd.adsUrl))
    }

    /**
     * Every premium row raises the same OpenPremium action with no data.
     */
    private fun executePremiumAction() {
        callback?.onExecute(Callback.Action.OpenPremium)
    }

    /**
     * Raised only by the warning accessory on the price section header.
     */
    private fun reportPrice() {
        callback?.onExecute(Callback.Action.ReportPrice)
    }

    private fun reportWrongPrice(priceData: PriceData, price: String) {
        callback?.onExecute(Callback.Action.ReportWrongPrice(priceData, price))
    }

    private fun selectProvider(url: String, empName: String, tariffName: String) {
        callback?.onExecute(Callback.Action.SelectProvider(url, empName, tariffName))
    }

    private fun selectTag(tag: Callback.Action.SelectTag.Tag) {
        callback?.onExecute(Callback.Action.SelectTag(tag))
    }

    private fun openProvider(url: String?) {
        callback?.onExecute(Callback.Action.OpenProvider(url))
    }

    /**
     * Each holder only keeps its binding. They are inner classes, so each also holds a reference
     * to this adapter.
     */
    inner class PlugsViewHolder(val binding: FragmentBottomSheetPlugsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PowerViewHolder(val binding: FragmentBottomSheetPowerBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PriceViewHolder(val binding: FragmentBottomSheetPriceBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdNativeViewHolder(val binding: FragmentBottomSheetAdNativeBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdCustomViewHolder(val binding: FragmentBottomSheetAdCustomBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PremiumViewHolder(val binding: FragmentBottomSheetPremiumBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SectionViewHolder(val binding: FragmentBottomSheetSectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
