/*
 * Shows each electricity sales company as one list row by inflating an ItemAddTariffBinding and
 * handing it the company plus the shared FragmentAddTariffsViewModel. The layout's binding
 * expressions do the display and click wiring. List diffing relies entirely on the company's
 * equals.
 */
package fr.zalsarel.app.ui.profile.addtariffs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

import fr.zalsarel.app.adapters.DataBoundListAdapter
import fr.zalsarel.app.databinding.ItemAddTariffBinding
import fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

class ElectricSaleCompanyAdapter(private val viewModel: FragmentAddTariffsViewModel) : DataBoundListAdapter<ElectricitySalesCompany>(
        diffCallback = object : DiffUtil.ItemCallback<ElectricitySalesCompany>() {
            /**
             * Identity uses the same full equality as areContentsTheSame. A company whose fields
             * change is therefore seen as one item removed and another inserted, not as an
             * in-place update.
             */
            override fun areItemsTheSame(
                    oldItem: ElectricitySalesCompany,
                    newItem: ElectricitySalesCompany
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                    oldItem: ElectricitySalesCompany,
                    newItem: ElectricitySalesCompany
            ): Boolean {
                return oldItem == newItem
            }
        }
) {
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return ItemAddTariffBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun bind(binding: ViewDataBinding, item: ElectricitySalesCompany, position: Int) {
        // createBinding only ever returns ItemAddTariffBinding, so this check always passes for
        // rows made by this adapter.
        if (binding is ItemAddTariffBinding) {
            binding.salesCompany = item
            binding.viewModel = viewModel
        }
    }
}
