/*
 * Registers the formatter singletons into whichever Koin module it is invoked with; as a (Module)
 * -> Unit object it can be applied like a module-building block.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.module.formatter.percent.PercentFormatter
import fr.zalsarel.core.internal.module.formatter.power.PowerFormatter
import org.koin.core.module.Module

internal object FormatterModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // formatter
            single<PercentFormatter>(definition = PercentFormatterDefinition)
            single<PowerFormatter>(definition = PowerFormatterDefinition)
        }
    }
}
