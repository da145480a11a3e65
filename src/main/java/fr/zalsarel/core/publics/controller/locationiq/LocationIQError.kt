/*
 * Defines the errors the LocationIQ controller returns, each carrying the text, background color
 * and foreground color resources used to display it.
 */
package fr.zalsarel.core.publics.controller.locationiq

import fr.zalsarel.core.R
import fr.zalsarel.core.common.interfaces.BaseError
import fr.zalsarel.core.common.interfaces.DisplayableError

// LocationIQ Error
sealed class LocationIQError(message: String) : BaseError(message), DisplayableError {
    /**
     * Uses "Unknown error" as the text whenever the inherited message is null.
     */
    override val errorMessage: String get() = message ?: "Unknown error"

    override val backgroundColorId: Int get() = R.color.design_default_color_error

    override val foregroundColorId: Int get() = R.color.white

    class BadRequest(message: String) : LocationIQError(message)
    class Unknown(message: String) : LocationIQError(message)
    class NoData(message: String) : LocationIQError(message)
}
