/*
 * Registers four database repositories as Koin singletons, each obtained from InjectorUtils with
 * the Android context, so Koin must be started with an Android context or these lookups fail.
 */
package fr.zalsarel.core.di

import fr.zalsarel.core.internal.persistence.database.InjectorUtils
import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyRepository
import fr.zalsarel.core.internal.persistence.database.manufacturer.ManufacturerRepository
import fr.zalsarel.core.internal.persistence.database.persovehicle.PersonalVehicleRepository
import fr.zalsarel.core.internal.persistence.database.vehicle.VehicleRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

internal val moduleRepository: Module = module {

    // Each lambda runs only on the first request for its type; later injections reuse that
    // instance instead of calling InjectorUtils again.
    single<VehicleRepository> { InjectorUtils.getVehicleRepository(androidContext()) }
    single<ElectricitySalesCompanyRepository> { InjectorUtils.getElectricitySalesCompanyRepository(androidContext()) }
    single<ManufacturerRepository> { InjectorUtils.getManufacturerRepository(androidContext()) }
    single<PersonalVehicleRepository> { InjectorUtils.getPersonalVehicleRepository(androidContext()) }

}
