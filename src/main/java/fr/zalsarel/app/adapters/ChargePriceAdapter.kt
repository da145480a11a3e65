/*
 * Adapter for a RecyclerView list of ChargePriceData rows, each inflated from
 * FragmentBottomSheetPlugsBinding. DiffUtil treats two rows as the same item only when they are
 * equal, and compares their contents with contentIsIdentical. getPriceDistribution turns the
 * session, kWh and minute shares of a PriceDistribution into one text line. It passes each share
 * in turn through formatPriceDistribution, which returns the text built so far with that share
 * added.
 */
package fr.zalsarel.app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentBottomSheetPlugsBinding
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePointMetaContainer
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.PriceDistribution
import fr.zalsarel.core.internal.module.formatter.percent.PercentFormatter
import kotlin.math.roundToInt

class ChargePriceAdapter(
    private val context: Context,
    private val percentFormatter: PercentFormatter,
) :
    DataBoundListAdapter<ChargePriceData>(
        diffCallback = object : DiffUtil.ItemCallback<ChargePriceData>() {
            override fun areItemsTheSame(
                oldItem: ChargePriceData,
                newItem: ChargePriceData
            ): Boolean {
                // With equality as identity, any difference that equals detects makes DiffUtil see
                // a removed row and an inserted row rather than a changed one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ChargePriceData,
                newItem: ChargePriceData
            ): Boolean {
                return oldItem.contentIsIdentical(newItem)
            }
        }
    ) {
    var type: ChargePoint? = null
    var mapMetaData: List<ChargePointMetaContainer> = emptyList()
    // The view is not attached to the parent here because the RecyclerView attaches item views
    // itself.
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        val binding = FragmentBottomSheetPlugsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )


        return binding
    }

    // The kWh share is always passed, while the session and minute shares are passed only when
    // non-null. Example: with no session, kwh 0.6 and minute 0.4, the result is "<format(0.6)>
    // <kWh label> + <format(0.4)> <minute label>".
    private fun getPriceDistribution(priceDistribution: PriceDistribution): String {
        var text = ""
        val session = priceDistribution.session
        val kwh = priceDistribution.kwh
        val minute = priceDistribution.minute


        session?.let {
            text = formatPriceDistribution(
                text,
                it,
                false,
                context.getString(R.string.bottom_sheet_station_flat_rate)
            )
        }

        text = formatPriceDistribution(
            text,
            kwh,
            true,
            context.getString(R.string.bottom_sheet_station_kwh_distribution)
        )

        minute?.let {
            text = formatPriceDistribution(
                text,
                it,
                true,
                context.getString(R.string.bottom_sheet_station_min_distribution)
            )
        }

        return text
    }

    private fun formatPriceDistribution(
        text: String,
        price: Double,
        showPercent: Boolean,
        label: String
    ): String {
        // Shares are fractions of one, so rounding to whole percent drops any share below 0.005.
        // For example, 0.004 rounds to 0 and leaves the text unchanged.
        val priceAsPercent = (price * 100).roundToInt()
        var text = text
        if (priceAsPercent == 0) {
            return text
        }
        // a share of 100% is shown as the bare label
        if (priceAsPercent == 100)
            // Returning the label alone replaces any text built so far. For example, a session
            // share of 0.3 followed by a kWh share of 1.0 yields only the kWh label.
            return label

        val formattedPercent = "${percentFormatter.format(price)} $label"
        // Percent shares are joined with " + " once the text is non-empty. The flat-rate session
        // share is passed with showPercent false and is appended with no separator.
        text = if (showPercent) {
            "$text${if (text.isEmpty()) formattedPercent else " + $formattedPercent"}"
        } else {
            "$text$formattedPercent"
        }
        return text
    }

    override fun bind(binding: ViewDataBinding, item: ChargePriceData, position: Int) {
    }
}
