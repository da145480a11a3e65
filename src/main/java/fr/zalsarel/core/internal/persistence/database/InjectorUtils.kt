/*
 * Wires each repository to its DAO from the shared AppDatabase, so callers need only a Context.
 * Every getter passes the application context, which keeps the long-lived database from holding a
 * shorter-lived context such as an Activity. The database and the repositories are each created
 * once and then reused, so repeated calls return the same objects.
 */
package fr.zalsarel.core.internal.persistence.database

import android.content.Context
import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyRepository
import fr.zalsarel.core.internal.persistence.database.manufacturer.ManufacturerRepository
import fr.zalsarel.core.internal.persistence.database.persovehicle.PersonalVehicleRepository
import fr.zalsarel.core.internal.persistence.database.vehicle.VehicleRepository

internal object InjectorUtils {

    fun getVehicleRepository(context: Context): VehicleRepository {
        return VehicleRepository.getInstance(AppDatabase.getInstance(context.applicationContext).vehicleDao())
    }

    fun getElectricitySalesCompanyRepository(context: Context): ElectricitySalesCompanyRepository {
        return ElectricitySalesCompanyRepository.getInstance(AppDatabase.getInstance(context.applicationContext).electricitySalesCompanyDao())
    }

    fun getManufacturerRepository(context: Context): ManufacturerRepository {
        return ManufacturerRepository.getInstance(AppDatabase.getInstance(context.applicationContext).manufacturerDao())
    }

    fun getPersonalVehicleRepository(context: Context): PersonalVehicleRepository {
        return PersonalVehicleRepository.getInstance(AppDatabase.getInstance(context.applicationContext).personalVehicleDao())
    }


}
