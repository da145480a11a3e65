package fr.zalsarel.app.ui.mybestchargingcard.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.zalsarel.app.common.extension.UIState
import fr.zalsarel.core.publics.controller.user.UserDataController
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class FragmentMyBestChargingCardWebViewModel(
    private val userDataController: UserDataController,
) : ViewModel() {

    /**
     * Conflated, so only the latest id is kept until collected. Each value goes to one collector
     * only once.
     */
    private val _vehicleId = Channel<String?>(Channel.CONFLATED)
    val vehicleId: Flow<String?> = _vehicleId.receiveAsFlow()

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
            _vehicleId.send(vehicle?.vehicleId)
            // Set only after the id is sent, so Loading follows the vehicle lookup.
            _viewState.value = UIState.Loading
        }
    }
}
