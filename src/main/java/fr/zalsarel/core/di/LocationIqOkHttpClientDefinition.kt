/*
 * Supplies the LocationIq OkHttpClient from provideLocationIqOkHttpClient using only the Chucker
 * interceptor, with no cache directory passed.
 */
package fr.zalsarel.core.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient
import org.koin.core.definition.Definition

internal val LocationIqOkHttpClientDefinition: Definition<OkHttpClient> = {
    provideLocationIqOkHttpClient(get<ChuckerInterceptor>())
}
