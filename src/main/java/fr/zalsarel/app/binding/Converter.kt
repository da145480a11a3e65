package fr.zalsarel.app.binding

import fr.zalsarel.app.ui.report.wrongprice.args.ArgsTariff

/**
 * Turns a spinner item, which bindings receive as Object, into the type the view model takes.
 */
object Converter {

    @JvmStatic
    fun toString(item: Any): String = item.toString()

    @JvmStatic
    fun toArgsTariff(item: Any): ArgsTariff = item as ArgsTariff
}
