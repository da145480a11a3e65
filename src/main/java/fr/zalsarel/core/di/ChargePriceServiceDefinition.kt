/*
 * Builds ChargePriceService through provideChargePriceService, using the Retrofit registered under
 * "retrofitClientBaseChargePrice"; resolution fails if no Retrofit is bound to that name.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.remote.other.ChargePriceService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val ChargePriceServiceDefinition: Definition<ChargePriceService> = {
    provideChargePriceService(get<Retrofit>(named("retrofitClientBaseChargePrice")))
}
