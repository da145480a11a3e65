/*
 * Koin definition that resolves the Retrofit registered as "retrofitClientBaseChargePrice" and
 * passes it to provideAdsService to build AdsService.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.remote.ads.AdsService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val AdsServiceDefinition: Definition<AdsService> = {
    provideAdsService(get<Retrofit>(named("retrofitClientBaseChargePrice")))
}
