/*
 * Loads vehicle brands from the controller and wraps each one in a BrandViewModel whose click
 * callback sends an ArgsBrand into a conflated channel, which is exposed as selectedBrand. The
 * sorted list is kept in cachedBrands and published through brands, while viewState shows Loading
 * during the fetch. Searching only filters cachedBrands, so fetchVehicleBrands must finish first;
 * until then every search publishes an empty list.
 */
package fr.zalsarel.app.ui.profile.addvehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.app.helpers.stripAccents
import fr.zalsarel.app.ui.profile.addvehicle.items.ArgsBrand
import fr.zalsarel.app.ui.profile.addvehicle.items.BrandViewModel
import fr.zalsarel.app.ui.utils.ItemViewModel
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FragmentAddBrandViewModel(
    private val chargePriceDataController: ChargePriceDataController,
) : ViewModel() {

    private val _viewState = MutableStateFlow<UIState>(UIState.Idle)
    val viewState = _viewState.asStateFlow()

    private var cachedBrands: List<BrandViewModel> = emptyList()
    private val _brands = MutableLiveData<List<ItemViewModel>>(emptyList())
    val brands: LiveData<List<ItemViewModel>> = _brands

    /**
     * CONFLATED keeps only the latest unread selection, and receiveAsFlow hands each value to one
     * collector once, so a selection is not delivered again when collection restarts.
     */
    private val _selectedBrand = Channel<ArgsBrand>(Channel.CONFLATED)
    val selectedBrand: Flow<ArgsBrand> = _selectedBrand.receiveAsFlow()

    private fun selectBrand(brand: ArgsBrand) {
        viewModelScope.launch {
            _selectedBrand.send(brand)
        }
    }

    suspend fun fetchVehicleBrands() {
        _viewState.value = UIState.Loading
        // A null response or null data gives an empty list; lowercasing the sort key puts "audi"
        // before "BMW".
        cachedBrands = chargePriceDataController
            .getVehicleBrands()?.data
            ?.map { brand ->
                BrandViewModel(brand) { id, name -> selectBrand(ArgsBrand(id, name)) }
            }?.sortedBy { it.name.lowercase() } ?: emptyList()
        _viewState.value = UIState.Idle
        _brands.postValue(cachedBrands)
    }

    fun searchVehicleBrand(keywords: String) {
        // Example: "land rov" gives ["land", "rov"]; a double or trailing space gives an empty
        // keyword, which every name contains.
        val keywordsSplit = keywords.stripAccents()
            .lowercase()
            .split(" ")
            .map { it.filter(Char::isLetterOrDigit) }
        _brands.postValue(cachedBrands
            .filter { brand ->
                val brandName = brand.name.stripAccents()
                    .filter(Char::isLetterOrDigit)
                // Every keyword must occur, and punctuation is dropped from names: "Rolls-Royce"
                // becomes "rollsroyce", so "rolls royce" matches.
                keywordsSplit.all { keyword ->
                    brandName.lowercase().contains(keyword)
                }
            }.sortedBy { it.name.lowercase() })
    }

}
