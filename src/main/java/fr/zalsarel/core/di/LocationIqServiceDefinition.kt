/*
 * Builds LocationIqService via provideLocationIqService from the Retrofit registered under the
 * "retrofitClientLocationIq" qualifier.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.remote.locationiq.LocationIqService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val LocationIqServiceDefinition: Definition<LocationIqService> = {
    provideLocationIqService(get<Retrofit>(named("retrofitClientLocationIq")))
}
