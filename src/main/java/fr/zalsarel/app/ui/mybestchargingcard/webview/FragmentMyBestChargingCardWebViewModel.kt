package fr.zalsarel.app.ui.mybestchargingcard.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.core.publics.controller.user.UserDataController
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FragmentMyBestChargingCardWebViewModel(
    private val userDataController: UserDataController,
) : ViewModel() {

    /**
     * Keeps the latest id, so the view made again on the way back from the results loads the page
     * again.
     */
    private val _vehicleId = MutableStateFlow<String?>(null)
    val vehicleId: Flow<String?> = _vehicleId.asStateFlow()

    private val _viewState = MutableStateFlow<UIState>(UIState.Idle)
    val viewState: StateFlow<UIState> = _viewState.asStateFlow()

    init {
        bind()
    }

    /**
     * Also called from init. Each call starts another lookup and send.
     */
    fun bind() {
        viewModelScope.launch {
            val vehicle = userDataController.getUserSelectedVehicle()
            _vehicleId.value = vehicle?.vehicleId
            // Set only after the id is set, so Loading follows the vehicle lookup.
            _viewState.value = UIState.Loading
        }
    }
}
