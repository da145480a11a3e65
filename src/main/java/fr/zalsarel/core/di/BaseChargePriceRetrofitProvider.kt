/*
 * Koin definition lambda that builds the base charge-price Retrofit from the same
 * "httpClientChargePrice" client the auth provider uses, so both rely on one named definition.
 */
package fr.zalsarel.core.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val BaseChargePriceRetrofitProvider: Function2<Scope, ParametersHolder, Retrofit> = { scope, _ ->
    provideBaseChargePriceRetrofit(httpClient = scope.get<OkHttpClient>(named("httpClientChargePrice")))
}
