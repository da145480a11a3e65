/*
 * Supplies the OkHttpClient built by provideChargepriceOkHttpClient from the Koin
 * ChuckerInterceptor and the Android application cache directory.
 */
package fr.zalsarel.core.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ChargepriceOkHttpClientDefinition: Definition<OkHttpClient> = {
    provideChargepriceOkHttpClient(get<ChuckerInterceptor>(), androidContext().cacheDir)
}
