/*
 * Koin definition lambda that passes the OkHttpClient named "httpClientLocationIq" to
 * provideLocationIqRetrofit; if no definition exists under that name, the lookup throws.
 */
package fr.zalsarel.core.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val LocationIqRetrofitProvider: Function2<Scope, ParametersHolder, Retrofit> = { scope, _ ->
    provideLocationIqRetrofit(httpClient = scope.get<OkHttpClient>(named("httpClientLocationIq")))
}
