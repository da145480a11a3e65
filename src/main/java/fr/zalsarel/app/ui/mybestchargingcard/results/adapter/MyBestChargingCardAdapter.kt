/*
 * Flattens the results screen's input blocks into one list of row models and shows them in a
 * RecyclerView. submitList turns each input block into header, section and company rows, then
 * hands the list to an AsyncListDiffer. The differ's currentList then backs getItemCount,
 * getItemViewType and onBindViewHolder. Each row's viewType picks the layout in
 * onCreateViewHolder, and onBindViewHolder checks the row's class before binding it, giving
 * company rows the screen view model passed to the constructor.
 */
package fr.zalsarel.app.ui.mybestchargingcard.results.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import fr.zalsarel.app.R
import fr.zalsarel.app.databinding.FragmentBottomSheetSectionHeaderBinding
import fr.zalsarel.app.databinding.ItemMyBestChargingCardAddTariffBinding
import fr.zalsarel.app.databinding.ItemMyBestChargingCardResultsHeaderBinding
import fr.zalsarel.app.ui.map.bottom.items.BottomSheetSectionViewModel
import fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResultsViewModel
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardInputData
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardRecommendationData
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardResultsHeaderData
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardUseCase
import fr.zalsarel.app.ui.mybestchargingcard.results.adapter.input.MyBestChargingCardUseCasesData
import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany

class MyBestChargingCardAdapter(private val viewModel: FragmentMyBestChargingCardResultsViewModel) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    /**
     * Decides which rows the differ may keep and refresh in place, rather than remove and insert.
     */
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ItemViewModel>() {
      override fun areItemsTheSame(
        oldItem: ItemViewModel,
        newItem: ItemViewModel
      ): Boolean {
        // Any two section headers, or any two recommendation rows, count as the same item whatever
        // their content, while results headers and use-case rows never match, so the differ always
        // removes and reinserts them. For example, a header titled A replaced by one titled B is
        // kept as one item and then refreshed, because areContentsTheSame returns false.
        return (oldItem is BottomSheetSectionViewModel && newItem is BottomSheetSectionViewModel)
                || (oldItem is MyBestChargingCardRecommendationViewModel && newItem is MyBestChargingCardRecommendationViewModel)
      }

      // Section headers are compared only by title. Recommendation rows are compared by their
      // sales company.
      override fun areContentsTheSame(
        oldItem: ItemViewModel,
        newItem: ItemViewModel
      ): Boolean {
        return if (oldItem is BottomSheetSectionViewModel && newItem is BottomSheetSectionViewModel) {
          oldItem.title == newItem.title
        } else {
          (oldItem is MyBestChargingCardRecommendationViewModel && newItem is MyBestChargingCardRecommendationViewModel
                  && oldItem.salesCompany == newItem.salesCompany)
        }
      }
    }
  }

  /**
   * Computes the diff off the main thread and posts the resulting insert, remove and change events
   * to this adapter; its currentList is the only row list the adapter reads.
   */
  private val mDiffer: AsyncListDiffer<ItemViewModel> = AsyncListDiffer(this, DIFF_CALLBACK)

  override fun getItemCount(): Int = mDiffer.currentList.size

  /**
   * Builds rows in the order of newList. For example, one use case with two companies yields three
   * rows: a section header titled with the use case name, then two use-case rows.
   */
  fun submitList(newList: List<MyBestChargingCardInputData>) {
    val list = arrayListOf<ItemViewModel>()

    newList.forEach {
      when (it) {
        is MyBestChargingCardResultsHeaderData -> list.add(
          MyBestChargingCardResultsHeaderViewModel(
            title = it.title,
            buttonTitle = it.buttonTitle,
            resultsId = it.resultsId,
            onUrlClick = it.callback
          )
        )
        is MyBestChargingCardRecommendationData -> {
          // The recommendation block always starts with a localised section header, even when
          // salesCompanies is empty, in which case the header shows with no rows under it.
          list.add(
            BottomSheetSectionViewModel(
              viewModel.resourcesProvider.getString(R.string.mbcc_recommended)
            )
          )

          it.salesCompanies.forEach { salesCompany ->
            list.add(
              MyBestChargingCardRecommendationViewModel(salesCompany)
            )
          }
        }
        is MyBestChargingCardUseCasesData -> {
          it.useCases.forEach { useCase: MyBestChargingCardUseCase ->
            list.add(BottomSheetSectionViewModel(useCase.name))
            // These companies become MyBestChargingCardUseCaseViewModel rather than recommendation
            // rows, which gives them the USECASE view type and means the differ never matches them
            // across lists.
            list.addAll(useCase.salesCompanies.map { salesCompany -> MyBestChargingCardUseCaseViewModel(salesCompany) })
          }
        }
      }
    }

    // The whole previous list is replaced; the differ compares it with this one and updates the
    // rows once the diff completes.
    mDiffer.submitList(list)
  }

  override fun getItemViewType(position: Int): Int {
    // The returned layoutType is matched back to a layout in onCreateViewHolder.
    return mDiffer.currentList[position].viewType.layoutType
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == ItemViewModel.ViewType.RESULTSHEADER.layoutType) {
      val binding = ItemMyBestChargingCardResultsHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      ResultsHeaderViewHolder(binding)
    } else if (viewType == ItemViewModel.ViewType.RECOMMENDATION.layoutType) {
      // Recommendation and use-case rows share the add-tariff layout and holder, so
      // onBindViewHolder tells them apart by the row's class.
      val binding = ItemMyBestChargingCardAddTariffBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      AddTariffViewHolder(binding)
    } else if (viewType == ItemViewModel.ViewType.USECASE.layoutType) {
      val binding = ItemMyBestChargingCardAddTariffBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      AddTariffViewHolder(binding)
    } else {
      // Any view type not matched above, section headers included, falls back to the section
      // header layout.
      val binding = FragmentBottomSheetSectionHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
      SectionViewHolder(binding)
    }
  }

  /**
   * Each branch checks the row's class before casting and clears the binding on a mismatch, so a
   * reused holder does not keep data from a row it showed earlier.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is ResultsHeaderViewHolder) {
      if (mDiffer.currentList[position] is MyBestChargingCardResultsHeaderViewModel) {
        // This local viewModel shadows the constructor property inside this branch; the other
        // branches use this.viewModel to reach the screen view model.
        val viewModel = mDiffer.currentList[position] as MyBestChargingCardResultsHeaderViewModel
        holder.binding.viewModel = viewModel
      } else {
        holder.binding.viewModel = null
      }
    } else if (holder is AddTariffViewHolder) {
      if (mDiffer.currentList[position] is MyBestChargingCardRecommendationViewModel) {
        holder.binding.salesCompany =
          (mDiffer.currentList[position] as MyBestChargingCardRecommendationViewModel?)?.salesCompany
        // Company rows bind the screen view model alongside the company, unlike header rows, which
        // bind their own row model.
        holder.binding.viewModel = this.viewModel
      } else {
        holder.binding.salesCompany =
          (mDiffer.currentList[position] as? MyBestChargingCardUseCaseViewModel)?.salesCompany
        holder.binding.viewModel = this.viewModel
      }
    } else if (holder is SectionViewHolder) {
      if (mDiffer.currentList[position] is BottomSheetSectionViewModel) {
        holder.binding.itemViewModel = mDiffer.currentList[position] as BottomSheetSectionViewModel
      } else {
        holder.binding.itemViewModel = null
      }
    }
  }

  /**
   * Holders only keep their binding; all data is set in onBindViewHolder.
   */
  inner class ResultsHeaderViewHolder(val binding: ItemMyBestChargingCardResultsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)

  inner class AddTariffViewHolder(val binding: ItemMyBestChargingCardAddTariffBinding) :
    RecyclerView.ViewHolder(binding.root)

  inner class SectionViewHolder(val binding: FragmentBottomSheetSectionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
}
