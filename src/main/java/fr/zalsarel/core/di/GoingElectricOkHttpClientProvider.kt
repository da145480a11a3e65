/*
 * Koin definition lambda that looks up the ChuckerInterceptor without a qualifier and hands it to
 * provideGoingElectricOkHttpClient; the definition's parameters are unused.
 */
package fr.zalsarel.core.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GoingElectricOkHttpClientProvider: Function2<Scope, ParametersHolder, OkHttpClient> = { scope, _ ->
    provideGoingElectricOkHttpClient(
        chuckerInterceptor = scope.get<ChuckerInterceptor>()
    )
}
