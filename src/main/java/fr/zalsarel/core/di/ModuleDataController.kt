/*
 * Declares the Koin module that binds each data controller interface to its implementation as a
 * singleton. It first includes the network, repository, persistence, helper and formatter modules
 * that supply the controllers' dependencies. Each controller is created on first request, and its
 * constructor arguments are resolved from the container by type.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.auto.AutoDataController
import fr.zalsarel.core.auto.AutoDataControllerImpl
import fr.zalsarel.core.publics.controller.ads.AdsDataController
import fr.zalsarel.core.publics.controller.ads.AdsDataControllerImpl
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataController
import fr.zalsarel.core.publics.controller.chargeprice.ChargePriceDataControllerImpl
import fr.zalsarel.core.publics.controller.locationiq.LocationIqDataController
import fr.zalsarel.core.publics.controller.locationiq.LocationIqDataControllerImpl
import fr.zalsarel.core.publics.controller.login.LoginDataController
import fr.zalsarel.core.publics.controller.login.LoginDataControllerImpl
import fr.zalsarel.core.publics.controller.migration.MigrationDataController
import fr.zalsarel.core.publics.controller.migration.MigrationDataControllerImpl
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataController
import fr.zalsarel.core.publics.controller.purchase.PurchaseDataControllerImpl
import fr.zalsarel.core.publics.controller.report.ReportDataController
import fr.zalsarel.core.publics.controller.report.ReportDataControllerImpl
import fr.zalsarel.core.publics.controller.settings.SettingsDataController
import fr.zalsarel.core.publics.controller.settings.SettingsDataControllerImpl
import fr.zalsarel.core.publics.controller.user.UserDataController
import fr.zalsarel.core.publics.controller.user.UserDataControllerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val moduleDataController = module {
    // Loading this module also loads these, so their definitions are available to the controllers
    // below without being listed separately at startup.
    includes(
        moduleNetwork,
        moduleRepository,
        modulePersistence,
        moduleHelper,
        moduleFormatter,
    )

    // new(::Impl) resolves every constructor parameter with get() by type, so a new parameter
    // needs only a matching definition in the container, not an edit here.
    single<AutoDataController> { new(::AutoDataControllerImpl) }

    single<MigrationDataController> { new(::MigrationDataControllerImpl) }

    single<ChargePriceDataController> { new(::ChargePriceDataControllerImpl) }

    single<UserDataController> { new(::UserDataControllerImpl) }

    single<LoginDataController> { new(::LoginDataControllerImpl) }

    // Explicit get() calls match constructor parameters by position, and each is resolved by its
    // inferred type; a new constructor parameter therefore needs a new get() here.
    single<SettingsDataController> { SettingsDataControllerImpl(get(), get()) }

    single<LocationIqDataController> { LocationIqDataControllerImpl(get()) }

    single<ReportDataController> { ReportDataControllerImpl(get(), get(), get()) }

    // androidContext() needs the Android context to have been registered when Koin was started,
    // and throws otherwise.
    single<AdsDataController> {
        AdsDataControllerImpl(
            androidContext(),
            get(named("AD_NATIVE_MAP")),
            get(named("AD_NATIVE_PRICE")),
            get(),
            get(),
        )
    }

    single<PurchaseDataController> { new(::PurchaseDataControllerImpl) }
}
