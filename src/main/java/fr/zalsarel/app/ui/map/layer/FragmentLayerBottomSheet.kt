/*
 * A bottom sheet dialog lets the user pick one of three map types and set station filters: a
 * minimum power level on a slider and four on/off switches. onCreateView inflates the binding once
 * and keeps it. onViewCreated fills the type tiles and slider from resources and the view model,
 * starts the collectors, then asks the view model for the current type. Every user action goes to
 * the view model, and the fragment answers its flows by restyling the tiles or by calling the
 * registered listener.
 */
package fr.zalsarel.app.ui.map.layer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fr.zalsarel.app.R
import fr.zalsarel.app.common.extension.model.imageResourceId
import fr.zalsarel.app.common.extension.model.titleResourceId
import fr.zalsarel.app.databinding.FragmentMapLayerBinding
import fr.zalsarel.core.publics.model.map.MapType
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentLayerBottomSheet : BottomSheetDialogFragment() {
    private val viewModel: FragmentLayerBottomSheetViewModel by viewModel()

    private lateinit var binding: FragmentMapLayerBinding

    /**
     * Stays null until setOnBottomSheetLayerListener is called; before that, refresh events are
     * still collected but reach no one.
     */
    private var layerBottomSheetListener: LayerBottomSheetListener? = null

    fun setOnBottomSheetLayerListener(listener: LayerBottomSheetListener) {
        layerBottomSheetListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding outlives view recreation, so a later onCreateView returns the same root and
        // viewModel link instead of inflating a fresh layout.
        if (!::binding.isInitialized) {
            binding = FragmentMapLayerBinding.inflate(inflater, container, false)
            binding.viewModel = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        bind()
        // Runs after setupUI and bind, so the click handlers and collectors already exist when the
        // current type is requested.
        viewModel.fetchCurrentMapType()
    }

    private fun setupUI() {
        binding.type1 = MapType.Normal
        binding.type2 = MapType.Hybrid
        binding.type3 = MapType.Satellite

        binding.layerTypeNormal.imageCheckableImage.setImageResource(MapType.Normal.imageResourceId)
        binding.layerTypeHybrid.imageCheckableImage.setImageResource(MapType.Hybrid.imageResourceId)
        binding.layerTypeSatellite.imageCheckableImage.setImageResource(MapType.Satellite.imageResourceId)

        binding.layerTypeNormal.imageCheckableTitle.text =
            getString(MapType.Normal.titleResourceId)
        binding.layerTypeHybrid.imageCheckableTitle.text =
            getString(MapType.Hybrid.titleResourceId)
        binding.layerTypeSatellite.imageCheckableTitle.text =
            getString(MapType.Satellite.titleResourceId)

        binding.layerTypeNormal.imageCheckableButton.setOnClickListener {
            viewModel.onSelectType(MapType.Normal)
        }
        binding.layerTypeHybrid.imageCheckableButton.setOnClickListener {
            viewModel.onSelectType(MapType.Hybrid)
        }
        binding.layerTypeSatellite.imageCheckableButton.setOnClickListener {
            viewModel.onSelectType(MapType.Satellite)
        }

        // The two arrays are read as parallel: a slider position is an index into both, with
        // labels for display and values for the view model. Index 0, the first value, means no
        // minimum.
        val powerLabels = resources.getStringArray(R.array.minimal_power_label)
        val powers = resources.getStringArray(R.array.minimal_power_value)

        val currentMinimalPower = viewModel.getPower()

        // For a stored power equal to powers[2], the slider is set to 2 and the text shows
        // powerLabels[2]. For one equal to powers[0], the slider goes to 0 with the not-specified
        // text.
        if (currentMinimalPower != powers.first()) {
            val index = powers.indexOf(currentMinimalPower)
            binding.layerPowerValue.text =
                getString(R.string.stations_with_minimum_power_of) + " " + powerLabels[index]
            binding.layerPowerSlider.value = index.toFloat()
        } else {
            binding.layerPowerValue.text = getString(R.string.minimum_power_not_speficied)
            binding.layerPowerSlider.value = 0F
        }
        // The slider value is used as an array index, so 3.0 displays powerLabels[3].
        binding.layerPowerSlider.setLabelFormatter { value ->
            val powers = resources.getStringArray(R.array.minimal_power_label)
            powers[value.toInt()]
        }

        // The listener is added after the slider was positioned above, so that initial placement
        // does not call setPower. At position 0 it sends powers[0], the value setupUI reads back
        // as not specified.
        binding.layerPowerSlider.addOnChangeListener { _, value, _ ->
            val powerLabels = resources.getStringArray(R.array.minimal_power_label)
            val powers = resources.getStringArray(R.array.minimal_power_value)

            if (value == 0F) {
                binding.layerPowerValue.text =
                    getString(R.string.minimum_power_not_speficied)
            } else {
                binding.layerPowerValue.text =
                    getString(R.string.stations_with_minimum_power_of) + " " + powerLabels[value.toInt()]
            }

            val powerValue = powers[value.toInt()]
            viewModel.setPower(powerValue)
        }

        // Each switch only forwards its new checked state. Any refresh comes back through the view
        // model's refreshFilters flow.
        binding.filterFastOnlySwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateFilterFast(isChecked)
        }

        binding.filterFreeOnlySwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateFilterFree(isChecked)
        }

        binding.filterOpenOnlySwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateFilterOpen(isChecked)
        }

        binding.filterOnlyCustomerSubscribeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateFilterOnlyCustomerSubscribeChange(isChecked)
        }
    }

    private fun bind() {
        // On each emission all three tiles are restyled, so only the tile matching the type gets
        // the checked drawable. If the fragment is detached, context is null and the backgrounds
        // become null.
        lifecycleScope.launchWhenCreated {
            viewModel.currentType.collect { type ->
                binding.layerTypeNormal.imageCheckableContainer.background =
                    context?.getDrawable(
                        if (type == MapType.Normal) {
                            R.drawable.image_checked
                        } else {
                            R.drawable.image_unchecked
                        }
                    )

                binding.layerTypeHybrid.imageCheckableContainer.background =
                    context?.getDrawable(
                        if (type == MapType.Hybrid) {
                            R.drawable.image_checked
                        } else {
                            R.drawable.image_unchecked
                        }
                    )

                binding.layerTypeSatellite.imageCheckableContainer.background =
                    context?.getDrawable(
                        if (type == MapType.Satellite) {
                            R.drawable.image_checked
                        } else {
                            R.drawable.image_unchecked
                        }
                    )
            }
        }
        lifecycleScope.launchWhenCreated {
            // A map refresh notifies the listener and then closes the sheet.
            viewModel.refreshMap.collect {
                layerBottomSheetListener?.onRefreshMap()
                dismiss()
            }
        }
        // Power and filter refreshes both call onRefreshFilters and leave the sheet open, so
        // several filters can be changed in one visit.
        lifecycleScope.launchWhenCreated {
            viewModel.refreshPowers.collect {
                layerBottomSheetListener?.onRefreshFilters()
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.refreshFilters.collect {
                layerBottomSheetListener?.onRefreshFilters()
            }
        }
    }
}
