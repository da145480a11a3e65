/*
 * Runs the splash sequence: migrates stored user data, loads tariffs without forcing a server
 * fetch, and forces one only if that result is empty, then emits a navigation signal. The signal
 * goes through a conflated channel exposed as a flow, so unread signals collapse into the latest
 * one.
 */
package fr.zalsarel.app.ui.splash

import androidx.lifecycle.ViewModel
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.migration.MigrationDataController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

internal class SplashScreenViewModel(
    private val chargePriceDataController: ChargePriceDataController,
    private val migrationDataController: MigrationDataController
) : ViewModel() {
    private val _onNavigate = Channel<Unit>(Channel.CONFLATED)
    val onNavigate: Flow<Unit> = _onNavigate.receiveAsFlow()

    suspend fun splashActions() {
        migrateUserData()
        fetchData()
        // Reached only after both steps return; an exception in either skips the signal.
        _onNavigate.send(Unit)
    }

    private suspend fun migrateUserData() {
        migrationDataController.migrateData()
    }

    private suspend fun fetchData() {
        val tariffs = chargePriceDataController.getTariffs(
            forceServerFetch = false
        )
        // The second call's result is discarded; only its side effects matter here.
        if (tariffs.isNotEmpty()) {
            return
        } else {
            chargePriceDataController.getTariffs(
                forceServerFetch = true
            )
        }
    }
}
