/*
 * Declares four suspend calls, one for each kind of feedback report. Each call takes a feedback
 * context, an email and notes, adds fields specific to its kind, and returns a Boolean.
 */
package fr.zalsarel.core.publics.controller.report

import fr.zalsarel.core.publics.model.report.FeedBackContext

interface ReportDataController {

    suspend fun sendMissingVehicleFeedBack(
        context: FeedBackContext,
        email: String,
        notes: String,
        brand: String,
        model: String
    ): Boolean

    suspend fun sendMissingStationFeedBack(
        context: FeedBackContext,
        email: String,
        notes: String,
        cpo: String,
        location: String
    ): Boolean

    suspend fun sendMissingPriceFeedBack(
        context: FeedBackContext,
        email: String,
        notes: String,
        tariff: String,
        cpo: String,
        price: String,
        poiLink: String
    ): Boolean

    /**
     * Unlike the missing-price report, which takes a single price, this one takes both the
     * displayed price and the actual price.
     */
    suspend fun sendWrongPriceFeedBack(
        context: FeedBackContext,
        email: String,
        notes: String,
        tariff: String,
        cpo: String,
        displayedPrice: String,
        actualPrice: String,
        poiLink: String
    ): Boolean

}
