/*
 * Registers the networking graph in a Koin module: an HTTP inspection interceptor, three qualified
 * OkHttp clients, one Gson instance, four qualified Retrofit clients and seven API services. Each
 * definition is a separate object or function, and Koin only records it here, building it when it
 * is first resolved. So the order of these calls does not fix construction order.
 */
package fr.zalsarel.core.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import fr.zalsarel.core.internal.remote.ads.AdsService
import fr.zalsarel.core.internal.remote.goingelectric.GoingElectricService
import fr.zalsarel.core.internal.remote.locationiq.LocationIqService
import fr.zalsarel.core.internal.remote.login.LoginService
import fr.zalsarel.core.internal.remote.other.ChargePriceService
import fr.zalsarel.core.internal.remote.report.ReportService
import fr.zalsarel.core.internal.remote.user.UserService
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal object NetworkModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = with(module) {
        // region HTTPClient
        single<ChuckerInterceptor>(definition = ChuckerInterceptorDefinition)

        // factory builds a new OkHttpClient on every resolution, while the single definitions are
        // created once and cached. The three clients differ only by their named qualifier.
        factory<OkHttpClient>(
            qualifier = named("httpClientLocationIq"),
            definition = LocationIqOkHttpClientDefinition
        )
        factory<OkHttpClient>(
            qualifier = named("httpClientChargePrice"),
            definition = ChargepriceOkHttpClientDefinition
        )
        factory<OkHttpClient>(
            qualifier = named("httpClientGoingElectric"),
            definition = GoingElectricOkHttpClientProvider
        )
        // endregion

        // region Parser
        single<Gson>(definition = FaultReportSerializerProvider)
        // endregion

        // region RetrofitClient
        single<Retrofit>(
            qualifier = named("retrofitClientLocationIq"),
            definition = LocationIqRetrofitProvider
        )
        // The ChargePrice API gets two Retrofit clients, a base one and an auth one, kept apart by
        // qualifier. A lookup with a misspelled name fails only when it is resolved, not when this
        // module loads.
        single<Retrofit>(
            qualifier = named("retrofitClientBaseChargePrice"),
            definition = BaseChargePriceRetrofitProvider
        )
        single<Retrofit>(
            qualifier = named("retrofitClientAuthChargePrice"),
            definition = AuthChargePriceRetrofitProvider
        )
        single<Retrofit>(
            qualifier = named("retrofitClientGoingElectric"),
            definition = GoingElectricRetrofitProvider
        )
        // endregion

        // region Service
        single<LocationIqService>(definition = LocationIqServiceDefinition)
        // The services are registered by type alone, so each interface can have only one
        // unqualified definition in the graph.
        single<ChargePriceService>(definition = ChargePriceServiceDefinition)
        single<AdsService>(definition = AdsServiceDefinition)
        single<LoginService>(definition = LoginServiceDefinition)
        single<UserService>(definition = UserServiceDefinition)
        single<ReportService>(definition = ReportServiceDefinition)
        single<GoingElectricService>(definition = GoingElectricServiceDefinition)
        // endregion
    }

}
