/*
 * Builds LoginService from the Retrofit named "retrofitClientAuthChargePrice", rather than the
 * base ChargePrice qualifier the other ChargePrice services here use.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.remote.login.LoginService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val LoginServiceDefinition: Definition<LoginService> = {
    provideLoginService(get<Retrofit>(named("retrofitClientAuthChargePrice")))
}
