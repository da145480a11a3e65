/*
 * Provides JwtHelper as a new JwtHelperImpl that takes no dependencies from Koin.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.module.helpers.jwt.JwtHelper
import fr.zalsarel.core.internal.module.helpers.jwt.JwtHelperImpl
import org.koin.core.definition.Definition

internal val JwtHelperDefinition: Definition<JwtHelper> = {
    JwtHelperImpl()
}
