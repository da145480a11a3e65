/*
 * Builds UserService via provideUserService from the Retrofit resolved under the
 * "retrofitClientBaseChargePrice" qualifier.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.remote.user.UserService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val UserServiceDefinition: Definition<UserService> = {
    provideUserService(get<Retrofit>(named("retrofitClientBaseChargePrice")))
}
