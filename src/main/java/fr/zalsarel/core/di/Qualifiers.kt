package fr.zalsarel.core.di

import org.koin.core.qualifier.named

/**
 * The names moduleNetwork binds its clients and Retrofits under: those NetworkModule and the
 * *Definition files use, so a definition asking for "retrofitClientBaseChargePrice" gets the same
 * Retrofit. LocationIQ and GoingElectric use one name for their client and their Retrofit; Koin
 * tells the two apart by type.
 */
internal val QualifierChargePrice = named("httpClientChargePrice")
internal val QualifierChargePriceBase = named("retrofitClientBaseChargePrice")
internal val QualifierChargePriceAuth = named("retrofitClientAuthChargePrice")
internal val QualifierLocationIq = named("retrofitClientLocationIq")
internal val QualifierGoingElectric = named("retrofitClientGoingElectric")
