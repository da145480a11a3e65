/*
 * Declares the Koin dependency-injection modules for the app. moduleHelper registers one shared
 * ResourcesProvider built from the Android context. appModule pulls that module in, binds two
 * named String values, and defines a factory for each view model. Each factory fills its
 * constructor by calling get() once per parameter, resolved by type from the loaded modules. The
 * Android context must be given to the Koin application before any ResourcesProvider is resolved.
 */
package fr.zalsarel.app.di

import fr.zalsarel.app.auto.screen.settings.SettingsPowersScreenViewModel
import fr.zalsarel.app.auto.screen.settings.SettingsScreenViewModel
import fr.zalsarel.app.helpers.ResourcesProvider
import fr.zalsarel.app.helpers.ResourcesProviderImpl
import fr.zalsarel.app.ui.login.resendemail.FragmentResendMailViewModel
import fr.zalsarel.app.ui.login.resetpassword.FragmentResetPasswordViewModel
import fr.zalsarel.app.ui.login.signin.FragmentSignInViewModel
import fr.zalsarel.app.ui.login.signup.FragmentSignUpViewModel
import fr.zalsarel.app.ui.main.viewmodel.MainViewModel
import fr.zalsarel.app.ui.map.FragmentMapViewModel
import fr.zalsarel.app.ui.map.layer.FragmentLayerBottomSheetViewModel
import fr.zalsarel.app.ui.mybestchargingcard.results.FragmentMyBestChargingCardResultsViewModel
import fr.zalsarel.app.ui.mybestchargingcard.webview.FragmentMyBestChargingCardWebViewModel
import fr.zalsarel.app.ui.profile.FragmentProfileViewModel
import fr.zalsarel.app.ui.profile.addtariffs.FragmentAddTariffsViewModel
import fr.zalsarel.app.ui.profile.addvehicle.FragmentAddBrandViewModel
import fr.zalsarel.app.ui.profile.addvehicle.FragmentAddVehicleViewModel
import fr.zalsarel.app.ui.purchase.home.FragmentPurchaseHomeViewModel
import fr.zalsarel.app.ui.report.missingprice.MissingPriceViewModel
import fr.zalsarel.app.ui.report.missingstation.FragmentMissingStationViewModel
import fr.zalsarel.app.ui.report.missingvehicle.FragmentMissingVehicleViewModel
import fr.zalsarel.app.ui.report.wrongprice.WrongPriceViewModel
import fr.zalsarel.app.ui.splash.SplashScreenViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Module providing helpers.
 */
val moduleHelper = module {

    // Registered as single, so one ResourcesProviderImpl is created on first request and reused;
    // it holds the application context supplied through androidContext().
    single<ResourcesProvider> { ResourcesProviderImpl(androidContext()) }
}

/**
 * Main module providing all elements.
 */
val appModule = module {
    // Loading appModule also loads moduleHelper, so the view model factories below can resolve
    // ResourcesProvider without listing moduleHelper separately at startup.
    includes(
        moduleHelper,
    )

    // Native ad unit ids
    single(named("AD_NATIVE_MAP")) { "<AD_NATIVE_MAP_UNIT_ID>" }
    // Both ad ids are plain Strings, so the named qualifiers are the only thing telling them
    // apart; callers must request them with the same name, such as get(named("AD_NATIVE_MAP")).
    single(named("AD_NATIVE_PRICE")) { "<AD_NATIVE_PRICE_UNIT_ID>" }

    // factory builds a new instance on every resolution, so screens never share view model state
    // through Koin. Each get() infers its type from the matching constructor parameter; a type
    // with no definition fails only at runtime.
    factory {
        MainViewModel(
            get(),
            get(),
        )
    }
    factory {
        SplashScreenViewModel(
            get(),
            get()
        )
    }
    // The ten get() calls follow the constructor's parameter order, so adding a constructor
    // parameter requires adding one more get() here.
    factory {
        FragmentMapViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        FragmentLayerBottomSheetViewModel(
            get()
        )
    }
    factory {
        FragmentResendMailViewModel(
            get()
        )
    }
    factory {
        FragmentResetPasswordViewModel(
            get()
        )
    }
    factory {
        FragmentSignInViewModel(
            get(),
            get(),
            get()
        )
    }
    factory {
        FragmentSignUpViewModel(
            get(),
            get()
        )
    }
    factory {
        FragmentProfileViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        FragmentAddVehicleViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        FragmentAddTariffsViewModel(
            get(),
            get(),
        )
    }
    // Same factory pattern written on one line: one dependency, resolved by type.
    factory { FragmentAddBrandViewModel(get()) }
    factory {
        MissingPriceViewModel(
            get(),
            get(),
        )
    }
    factory {
        FragmentMissingStationViewModel(
            get(),
            get(),
        )
    }
    factory {
        FragmentMissingVehicleViewModel(
            get(),
            get(),
        )
    }
    factory {
        WrongPriceViewModel(
            get(),
            get(),
        )
    }
    factory {
        FragmentPurchaseHomeViewModel(
            get(),
            get(),
            get(),
        )
    }
    factory {
        FragmentMyBestChargingCardWebViewModel(
            get(),
        )
    }
    factory {
        FragmentMyBestChargingCardResultsViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Both settings view models are factories as well, so each request gets a fresh instance with
    // its single dependency resolved by type.
    factory {
        SettingsScreenViewModel(
            get(),
        )
    }
    factory {
        SettingsPowersScreenViewModel(
            get(),
        )
    }
}
