/*
 * Turns network results from the charge-price service and from GoingElectric into local models: a
 * merged station list, a sorted list of tariff prices, a single station, a tariff list, and plain
 * unwrapped results. Each processResponse overload reads only a NetworkResult.Success and
 * otherwise gives an empty list, an empty PricesResponse or null. The station-list overload reads
 * the charge-price result first and then merges GoingElectric locations into the same list, using
 * ChargeStation equality to find duplicates. It skips locations in countries that the charge-price
 * meta marks as disabled for GoingElectric. buildFaultReport is used by both GoingElectric paths.
 */
package fr.zalsarel.core.publics.controller.chargeprice

import fr.zalsarel.core.internal.model.local.ChargeCompany
import fr.zalsarel.core.internal.model.local.ChargePoint
import fr.zalsarel.core.internal.model.local.ChargePointMetaContainer
import fr.zalsarel.core.internal.model.local.ChargePointPrices
import fr.zalsarel.core.internal.model.local.ChargePointPricesContainer
import fr.zalsarel.core.internal.model.local.ChargePriceData
import fr.zalsarel.core.internal.model.local.ChargeStation
import fr.zalsarel.core.internal.model.local.ChargeStationFault
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.PriceDistribution
import fr.zalsarel.core.internal.remote.ChargePriceResponse
import fr.zalsarel.core.internal.remote.MetaChargeStation
import fr.zalsarel.core.internal.remote.NetworkResult
import fr.zalsarel.core.internal.remote.goingelectric.data.ChargePointsResult
import fr.zalsarel.core.internal.remote.goingelectric.data.FaultReport
import fr.zalsarel.core.internal.remote.other.data.Tariff
import fr.zalsarel.core.internal.remote.other.response.PriceResponse
import fr.zalsarel.core.internal.remote.other.response.PricesMetaResponse
import fr.zalsarel.core.publics.model.bestchargingcard.MyBestChargingCard
import fr.zalsarel.core.publics.model.vehicle.VehicleBrand
import fr.zalsarel.core.publics.model.vehicle.VehicleModel

/**
 * Builds one list from both results in response. Charge-price stations come first, and each
 * GoingElectric location either adds a new station or updates an equal station already in the
 * list.
 */
internal fun ChargePriceDataController.processResponse(
    response: MergeStationsResult
): List<ChargeStation> {
    val chargeStationList = arrayListOf<ChargeStation>()
    // Filled only from the charge-price meta. If that result failed or has no such meta, the list
    // stays empty and no GoingElectric location is filtered out.
    val disabledGoingElectricCountries = arrayListOf<String>()
    (response.chargepriceResult as? NetworkResult.Success)?.let { success ->
        (success.data?.meta as? MetaChargeStation)?.disabledGoingElectricCountries
            ?.let(disabledGoingElectricCountries::addAll)

        // Maps operator ids from the included entries to companies so stations can share one
        // ChargeCompany instance per id.
        val chargeCompanies = hashMapOf<String, ChargeCompany>()
        success.data?.included?.forEach {
            val id = it.id
            val name = it.attributes.name

            // getOrElse returns the stored entry when the id is already present, so for a
            // duplicate id the first name seen is kept.
            chargeCompanies.getOrElse(id) { ChargeCompany(id = id, name = name) }
                .also { chargeCompanies[id] = it }
        }

        // Each charge-price data entry becomes one station. Its charge points keep the reported
        // availableCount, and the last constructor argument is false.
        success.data?.data?.forEach {
            val chargePoints = it.attributes.chargePoints.map { chargePoint ->
                ChargePoint(
                    chargePoint.plug,
                    chargePoint.power,
                    chargePoint.count,
                    chargePoint.availableCount,
                    false
                )
            }

            // The company is null when the operator id is not among the included entries.
            val chargeCompany = chargeCompanies[it.relationships.operator.data.id]

            // Charge-price stations set the first and third positional ids and leave the second
            // null. GoingElectric stations below set the first two and leave the third null.
            chargeStationList += ChargeStation(
                it.id,
                null,
                it.id,
                type = it.type,
                name = it.attributes.name,
                latitude = it.attributes.latitude,
                longitude = it.attributes.longitude,
                country = it.attributes.country,
                address = it.attributes.address,
                freeParking = it.attributes.freeParking,
                freeCharging = it.attributes.freeCharging,
                fault = null,
                chargePoints = chargePoints,
                company = chargeCompany,
                url = null,
                dataAdapter = ChargeStation.Type.ChargePrice,
                openingHours = null,
                photos = emptyList()
            )
        }
    }

    (response.goingElectricResult as? NetworkResult.Success)?.let { success ->
        if (success.data?.status == "ok") {
            // This company cache is separate from the charge-price one and is keyed by the network
            // value.
            val chargeCompanies = hashMapOf<String, ChargeCompany>()
            // The filter uses the country of the location's address, which must match the form
            // used in the disabled-countries list.
            success.data.chargeLocations.filterNot { it.address.country in disabledGoingElectricCountries }.forEach {
                // A network value of "false" gives a null company and is never cached, so a new
                // ChargeCompany is built and discarded for each such location.
                val chargeCompany = chargeCompanies[it.network]
                    ?: ChargeCompany(id = it.network, name = it.network)
                        .takeIf { it.id != "false" }
                        ?.also { chargeCompanies[it.id] = it }

                // Identical plugs are merged into a single entry with the summed count
                val chargePoints = arrayListOf<ChargePoint>()
                // GoingElectric charge points have no available count, so null is passed.
                it.chargePoints.forEach { chargePoint ->
                    ChargePoint(
                        chargePoint.type,
                        chargePoint.power,
                        chargePoint.count,
                        null,
                        false
                    ).also {
                        // Matching uses ChargePoint equality. When a match is found, the entry
                        // already kept absorbs the new count, so a kept count of 2 plus a new
                        // count of 1 leaves one entry with count 3, and the new object is dropped.
                        if (chargePoints.contains(it)) {
                            chargePoints[chargePoints.indexOf(it)].apply {
                                count += it.count
                            }
                        } else {
                            chargePoints += it
                        }
                    }
                }

                // The url value is prefixed with the scheme only, so it has to start with the
                // slashes of a scheme-relative address. When cost is null, both free flags default
                // to false.
                val chargeStation = ChargeStation(
                    it.geId.toString(),
                    it.geId.toString(),
                    null,
                    type = "charging_station",
                    name = it.name,
                    latitude = it.coordinates.latitude,
                    longitude = it.coordinates.longitude,
                    country = it.address.country,
                    address = it.address.toString(),
                    freeParking = it.cost?.freeParking ?: false,
                    freeCharging = it.cost?.freeCharging ?: false,
                    chargePoints = chargePoints,
                    fault = buildFaultReport(it.faultReport),
                    url = "https:${it.url}",
                    dataAdapter = ChargeStation.Type.GoingElectric,
                    company = chargeCompany,
                    openingHours = it.openingHours?.let {
                        // Opening hours and photos are optional in the source; a missing photo
                        // list becomes empty rather than null.
                        ChargeStation.OpeningHours(
                            details = it.details,
                            description = it.description,
                            fullTime = it.fullTime,
                        )
                    },
                    photos = it.photos?.map { photo ->
                        ChargeStation.Photo(
                            id = photo.id,
                        )
                    } ?: emptyList(),
                )
                // The equality check also compares against stations from the charge-price result,
                // which is how a location reported by both services ends up as a single entry.
                if (!chargeStationList.contains(chargeStation)) {
                    chargeStationList += chargeStation
                } else {
                    // On a match, the existing station takes the opening hours, GoingElectric id
                    // and photos from the GoingElectric record. Its other fields keep their
                    // earlier values.
                    chargeStationList.firstOrNull { it == chargeStation }?.openingHours = chargeStation.openingHours
                    chargeStationList.firstOrNull { it == chargeStation }?.goingElectricId = chargeStation.goingElectricId
                    chargeStationList.firstOrNull { it == chargeStation }?.photos = chargeStation.photos
                    // These two flags overwrite the stored values with the GoingElectric ones. A
                    // charge-price true becomes false when GoingElectric reports false or no cost.
                    chargeStationList.firstOrNull { it == chargeStation }?.freeParking = chargeStation.freeParking != false
                    chargeStationList.firstOrNull { it == chargeStation }?.freeCharging = chargeStation.freeCharging != false
                }
            }
        }
    }

    // Empty when neither result is a Success.
    return chargeStationList
}

/**
 * Converts a price response into ChargePriceData entries keyed by tariff, plus the price metadata,
 * and then orders the entries by price.
 */
internal fun ChargePriceDataController.processResponse(
    recharge: NetworkResult<ChargePriceResponse<List<PriceResponse>, Void, PricesMetaResponse>>,
    plug: ChargePoint?
): ChargePriceDataControllerImpl.PricesResponse {
    // A linked map keyed by tariffId. A later entry with the same tariff replaces the earlier
    // value but keeps the earlier position in iteration order.
    val chargePriceDataList = linkedMapOf<String, ChargePriceData>()
    val pricesMetaList = arrayListOf<ChargePointMetaContainer>()

    (recharge as? NetworkResult.Success)?.also { success ->
        success.data?.data?.forEach { response ->
            ChargePriceData(
                id = response.id,
                type = response.type,
                provider = response.attributes.provider,
                tariffName = response.attributes.tariffName,
                url = response.attributes.url,
                monthlyMinSales = response.attributes.monthlyMinSales,
                totalMonthlyFee = response.attributes.totalMonthlyFee,
                flatRate = response.attributes.flatRate,
                directPayment = response.attributes.directPayment,
                providerCustomerTariff = response.attributes.providerCustomerTariff,
                currency = response.attributes.currency,
                startTime = response.attributes.startTime,
                tariffId = response.relationships.tariff.data.id,
                backgroundColor = response.attributes.branding?.backgroundColor,
                textColor = response.attributes.branding?.textColor,
                logoUrl = response.attributes.branding?.logoUrl,
                priceDistribution = mutableListOf(
                    ChargePointPricesContainer(
                        goal = success.data.internalGoal,
                        prices = response.attributes.chargePointPrices.map {
                            // Each entry gets exactly one price container, tagged with the
                            // response's internalGoal. The entry's tags, currency and open-app
                            // link are copied into every per-plug price.
                            ChargePointPrices(
                                power = it.power,
                                plug = it.plug,
                                price = it.price,
                                noPriceReason = it.noPriceReason,
                                currency = response.attributes.currency,
                                priceDistribution = PriceDistribution(
                                    kwh = it.priceDistribution.kwh,
                                    session = it.priceDistribution.session,
                                    minute = it.priceDistribution.minute
                                ),
                                blockingFeeStart = it.blockingFeeStart,
                                tags = response.attributes.tags.map {
                                    // Tags belong to the whole tariff, so every plug price of that
                                    // tariff gets the same tag list.
                                    ChargePointPrices.AttributesTag(
                                        kind = it.kind,
                                        text = it.text,
                                        url = it.url,
                                    )
                                },
                                providerLink = response.links?.openAppLink,
                            )
                        }
                    )
                )
            ).also {
                // Keying by tariffId drops duplicates of the same tariff from the response.
                chargePriceDataList[it.tariffId] = it
            }
        }

        success.data?.meta?.also {
            // There is at most one meta container per call, because the response carries a single
            // meta object.
            pricesMetaList += ChargePointMetaContainer(
                goal = success.data.internalGoal,
                meta = it.chargePoints.map {
                    ChargePointMetaContainer.ChargePoint(
                        duration = it.duration,
                        energy = it.energy,
                        plug = it.plug,
                        power = it.power
                    )
                }
            )
        }
    }

    return ChargePriceDataControllerImpl.PricesResponse(
        chargePriceDatas = when {
            // Tariffs without a price for the given plug are sorted last
            plug != null -> chargePriceDataList.values.toList().sortedBy {
                // Only the first price container is read, because this function builds exactly one
                // per entry.
                it.priceDistribution.firstOrNull()?.prices?.firstOrNull {
                    it.plug == plug.plug && it.power == plug.power
                }?.price ?: 999999f
            }
            else -> chargePriceDataList.values.toList()
                .sortedBy { it.priceDistribution.firstOrNull()?.prices?.firstOrNull()?.price }
                .sortedBy { it.priceDistribution.firstOrNull()?.prices?.firstOrNull()?.price == null }
        },
        mapMetaData = pricesMetaList
    )
}

/**
 * Builds a station from the first location of a GoingElectric result. It gives null when the
 * result is not a Success, when the status is not "ok", or when no location is returned.
 */
internal fun ChargePriceDataController.processResponse(
    result: NetworkResult<ChargePointsResult>
): ChargeStation? {
    return (result as? NetworkResult.Success)?.let { response ->
        if (response.data?.status == "ok") {
            // firstOrNull() gives null when the status is "ok" but no location is
            // returned.
            val chargeStation = response.data.chargeLocations.firstOrNull()?.let {
                ChargeStation(
                    it.geId.toString(),
                    it.geId.toString(),
                    null,
                    type = "charging_station",
                    name = it.name,
                    latitude = it.coordinates.latitude,
                    longitude = it.coordinates.longitude,
                    country = it.address.country,
                    address = it.address.toString(),
                    freeParking = it.cost?.freeParking ?: false,
                    freeCharging = it.cost?.freeCharging ?: false,
                    chargePoints = it.chargePoints.fold(mutableListOf<ChargePoint>()) { chargePoints, chargePoint ->
                        chargePoints.also {
                            ChargePoint(
                                chargePoint.type,
                                chargePoint.power,
                                chargePoint.count,
                                null,
                                false
                            ).also {
                                if (chargePoints.contains(it)) {
                                    chargePoints[chargePoints.indexOf(it)].apply {
                                        count += it.count
                                    }
                                } else {
                                    chargePoints += it
                                }
                            }
                        }
                    },
                    fault = buildFaultReport(it.faultReport),
                    url = "https:${it.url}",
                    dataAdapter = ChargeStation.Type.GoingElectric,
                    company = ChargeCompany(id = it.network, name = it.network)
                        .takeIf { it.id != "false" },
                    openingHours = it.openingHours?.let {
                        ChargeStation.OpeningHours(
                            details = it.details,
                            description = it.description,
                            fullTime = it.fullTime,
                        )
                    },
                    photos = it.photos?.map { photo ->
                        ChargeStation.Photo(
                            id = photo.id,
                        )
                    } ?: emptyList(),
                )
            }

            // These returns are non-local returns from the inline let, so they leave the function
            // directly.
            return chargeStation
        }

        return null
    }
}

/**
 * Maps tariffs to ElectricitySalesCompany entries, with the fourth positional argument always
 * false.
 */
internal fun ChargePriceDataController.processResponse(
    response: NetworkResult<ChargePriceResponse<List<Tariff>, Void, Void>>
): List<ElectricitySalesCompany> {
    return (response as? NetworkResult.Success)?.data?.let {
        // This return exits the function from inside let. The empty list is used only when the
        // result is not a Success or its data is null.
        return it.data.map {
            ElectricitySalesCompany(
                id = it.id,
                name = it.attributes.name,
                operator = it.attributes.provider,
                false,
                customerOnlyTariff = it.attributes.providerCustomerOnly,
                empId = it.relationships.emp.data.id,
                chargeCardId = it.attributes.chargeCardId
            )
        }
    } ?: emptyList()
}

internal fun ChargePriceDataController.processResponse(
    response: NetworkResult<MyBestChargingCard>
): MyBestChargingCard? {
    // Null both for a non-Success result and for a Success whose data is null.
    return (response as? NetworkResult.Success)?.data
}

internal fun ChargePriceDataController.processResponse(
    response: NetworkResult<VehicleBrand>
): VehicleBrand? {
    return (response as? NetworkResult.Success)?.data
}

internal fun ChargePriceDataController.processResponse(
    response: NetworkResult<VehicleModel>
): VehicleModel? {
    return (response as? NetworkResult.Success)?.data
}

/**
 * Builds a fault only when the fault flag is set. With details it copies the created and
 * description values; without details it returns the shared ChargeStationFault.empty, so a flagged
 * fault is never null.
 */
internal fun ChargePriceDataController.buildFaultReport(
    faultReport: FaultReport
): ChargeStationFault? {
    return when {
        !faultReport.fault -> null
        faultReport.info != null -> ChargeStationFault(
            created = faultReport.info.created,
            description = faultReport.info.description
        )
        else -> ChargeStationFault.empty
    }
}
