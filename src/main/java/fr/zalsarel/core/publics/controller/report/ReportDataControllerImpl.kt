/*
 * Sends four kinds of user feedback reports (missing price, wrong price, missing station, missing
 * vehicle) and reports whether each one succeeded. Every public method builds the matching
 * request's Attributes from the feedback context's string form, the caller's fields and the
 * device's default language code. It wraps those attributes in their typed request, then in a
 * ChargePriceRequest envelope, and passes that to the matching ReportService call inside handleApi
 * on the IO dispatcher. The Boolean returned is the isSuccessful flag of handleApi's result. A
 * private helper reads the stored access token and pulls its "email" value through JwtHelper.
 */
package fr.zalsarel.core.publics.controller.report

import fr.zalsarel.core.internal.module.helpers.jwt.JwtHelper
import fr.zalsarel.core.internal.persistence.shared.secure.SecurePreferences
import fr.zalsarel.core.internal.remote.ChargePriceRequest
import fr.zalsarel.core.internal.remote.handleApi
import fr.zalsarel.core.internal.remote.report.ReportService
import fr.zalsarel.core.internal.remote.report.request.MissingPriceRequest
import fr.zalsarel.core.internal.remote.report.request.MissingStationRequest
import fr.zalsarel.core.internal.remote.report.request.MissingVehicleRequest
import fr.zalsarel.core.internal.remote.report.request.WrongPriceRequest
import fr.zalsarel.core.publics.model.report.FeedBackContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Implementation of [ReportDataController].
 *
 * Sends user feedback reports through the [ReportService].
 */
class ReportDataControllerImpl(
    private val reportService: ReportService,
    private val securePreferences: SecurePreferences,
    private val jwtHelper: JwtHelper,
): ReportDataController {

    /**
     * The arguments are passed to MissingPriceRequest.Attributes by position, so a new field or a
     * change of order must match that constructor's parameter order exactly.
     */
    override suspend fun sendMissingPriceFeedBack(
        context: FeedBackContext,
        email: String,
        notes: String,
        tariff: String,
        cpo: String,
        price: String,
        poiLink: String,
    ): Boolean {
        // Building the request and the network call both run on Dispatchers.IO; the last
        // expression of the block, the success flag, becomes the function's return value.
        return withContext(Dispatchers.IO) {
            val attributes = MissingPriceRequest.Attributes(
                context.toString(),
                email,
                Locale.getDefault().language,
                notes,
                tariff,
                cpo,
                price,
                poiLink
            )

            val request = MissingPriceRequest(
                attributes = attributes
            )

            val chargePriceRequest = ChargePriceRequest(request)

            // Only the isSuccessful flag of the handleApi result leaves this method, so the caller
            // gets true or false and never the response body.
            handleApi { reportService.reportMissingPrice(chargePriceRequest) }.isSuccessful
        }
    }

    override suspend fun sendWrongPriceFeedBack(
        context: FeedBackContext,
        email: String,
        notes: String,
        tariff: String,
        cpo: String,
        displayedPrice: String,
        actualPrice: String,
        poiLink: String,
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // Both the displayed and the actual price are sent, in that order, so the report holds
            // the value shown and the value the user gives as correct.
            val attributes = WrongPriceRequest.Attributes(
                context.toString(),
                email,
                Locale.getDefault().language,
                notes,
                tariff,
                cpo,
                displayedPrice,
                actualPrice,
                poiLink
            )

            val request = WrongPriceRequest(
                attributes = attributes
            )

            val chargePriceRequest = ChargePriceRequest(request)

            handleApi { reportService.reportWrongPrice(chargePriceRequest) }.isSuccessful
        }
    }

    override suspend fun sendMissingStationFeedBack(
        context: FeedBackContext,
        email: String,
        notes: String,
        cpo: String,
        location: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // Here location comes before cpo, the reverse of the method's parameter order, because
            // the values follow the Attributes constructor by position.
            val attributes = MissingStationRequest.Attributes(
                context.toString(),
                email,
                Locale.getDefault().language,
                notes,
                location,
                cpo,
            )

            val request = MissingStationRequest(
                attributes = attributes
            )

            val chargePriceRequest = ChargePriceRequest(request)

            handleApi { reportService.reportMissingStation(chargePriceRequest) }.isSuccessful
        }
    }

    override suspend fun sendMissingVehicleFeedBack(
        context: FeedBackContext,
        email: String,
        notes: String,
        brand: String,
        model: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            // The brand and model strings are sent as given.
            val attributes = MissingVehicleRequest.Attributes(
                context.toString(),
                email,
                Locale.getDefault().language,
                notes,
                brand,
                model,
            )

            val request = MissingVehicleRequest(
                attributes = attributes
            )

            val chargePriceRequest = ChargePriceRequest(request)

            handleApi { reportService.reportMissingVehicle(chargePriceRequest) }.isSuccessful
        }
    }

    /**
     * Returns an empty string rather than null when there is no stored access token or it has no
     * email value, so callers always get a String.
     */
    private fun getUserMail(reportDataController: ReportDataController): String {

        val accessToken = securePreferences.accessToken

        var profileData = ""

        if (accessToken != null) {
            // The "email" key is looked up in the token through JwtHelper; a null result leaves
            // profileData as the empty string.
            val profile = jwtHelper.getValue(accessToken, "email")

            if (profile != null) {
                profileData = profile
            }
        }

        return profileData
    }
}
