/*
 * Koin definition lambda that builds the GoingElectric Retrofit from the OkHttpClient named
 * "httpClientGoingElectric" and a Gson looked up without a qualifier, so it receives whichever
 * Gson definition is registered without one.
 */
package fr.zalsarel.core.di

import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

val GoingElectricRetrofitProvider: Function2<Scope, ParametersHolder, Retrofit> = { scope, _ ->
    provideGoingElectricRetrofit(
        httpClient = scope.get<OkHttpClient>(named("httpClientGoingElectric")),
        faultReportDeserilizer = scope.get<Gson>()
    )
}
