/*
 * Koin definition lambda that looks up the OkHttpClient registered under the
 * "httpClientChargePrice" qualifier and passes it to provideAuthChargePriceRetrofit, ignoring any
 * parameters.
 */
package fr.zalsarel.core.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val AuthChargePriceRetrofitProvider: Function2<Scope, ParametersHolder, Retrofit> = { scope, _ ->
    provideAuthChargePriceRetrofit(httpClient = scope.get<OkHttpClient>(named("httpClientChargePrice")))
}
