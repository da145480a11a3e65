/*
 * Creates the ChuckerInterceptor through provideCheckerInterceptor, handing it the Android context
 * that Koin holds for the app.
 */
package fr.zalsarel.core.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ChuckerInterceptorDefinition: Definition<ChuckerInterceptor> = {
    provideCheckerInterceptor(androidContext())
}
