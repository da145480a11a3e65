/*
 * Builds GoingElectricService via provideGoingElectricService from the Retrofit named
 * "retrofitClientGoingElectric", not from either ChargePrice Retrofit qualifier.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.remote.goingelectric.GoingElectricService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val GoingElectricServiceDefinition: Definition<GoingElectricService> = {
    provideGoingElectricService(get<Retrofit>(named("retrofitClientGoingElectric")))
}
