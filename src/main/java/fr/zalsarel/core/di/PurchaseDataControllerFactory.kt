/*
 * Creates the PurchaseDataControllerImpl with the Android context held by the Koin scope and a
 * secure-preferences instance resolved by type from it.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.publics.controller.purchase.PurchaseDataController
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataControllerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal fun PurchaseDataControllerFactory(s: Scope): PurchaseDataController = PurchaseDataControllerImpl(context = s.androidContext(), securePreferences = s.get())
