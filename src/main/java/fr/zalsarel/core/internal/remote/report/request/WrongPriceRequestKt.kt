/*
 * Builds a WrongPriceRequest from nine caller-supplied strings, passing each one unchanged into
 * its Attributes; the request type keeps its default of "wrong_price".
 */
package fr.zalsarel.core.internal.remote.report.request

/**
 *  Function to generate a WrongPriceRequest based on sdk data and user input
 */
@JvmSynthetic
internal fun generateWrongPriceRequest(
    context: String,
    email: String,
    language: String,
    notes: String,
    tariff: String,
    cpo: String,
    displayedPrice: String,
    actualPrice: String,
    poiLink: String
): WrongPriceRequest {
    // Only attributes is named here, so type falls back to the constructor default, and each
    // parameter maps by name to the field of the same name.
    return WrongPriceRequest(
        attributes = WrongPriceRequest.Attributes(
            context = context,
            email = email,
            language = language,
            notes = notes,
            tariff = tariff,
            cpo = cpo,
            displayedPrice = displayedPrice,
            actualPrice = actualPrice,
            poiLink = poiLink
        )
    )
}
