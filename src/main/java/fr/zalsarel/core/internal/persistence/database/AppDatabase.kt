/*
 * Defines the Room database with four entity tables at schema version 5 and hands out one shared
 * instance. getInstance builds the database lazily on its first call, and later callers reuse the
 * stored instance, so the first Context passed decides the builder's context. An upgrade from
 * version 4 runs the explicit migration, while any other version gap falls back to dropping and
 * recreating all tables, losing their data.
 */
package fr.zalsarel.core.internal.persistence.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import fr.zalsarel.core.internal.model.local.ElectricitySalesCompany
import fr.zalsarel.core.internal.model.local.Manufacturer
import fr.zalsarel.core.internal.model.local.PersonalVehicle
import fr.zalsarel.core.internal.model.local.Vehicle
import fr.zalsarel.core.internal.persistence.database.company.ElectricitySalesCompanyDao
import fr.zalsarel.core.internal.persistence.database.manufacturer.ManufacturerDao
import fr.zalsarel.core.internal.persistence.database.persovehicle.PersonalVehicleDao
import fr.zalsarel.core.internal.persistence.database.vehicle.VehicleDao

@Database(entities = [
    ElectricitySalesCompany::class,
    Vehicle::class,
    PersonalVehicle::class,
    Manufacturer::class
], version = 5, exportSchema = false)
internal abstract class AppDatabase : RoomDatabase() {

    abstract fun electricitySalesCompanyDao(): ElectricitySalesCompanyDao
    abstract fun vehicleDao(): VehicleDao
    abstract fun personalVehicleDao(): PersonalVehicleDao
    abstract fun manufacturerDao(): ManufacturerDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the unlocked read is cheap, and the second read inside
         * synchronized stops two threads from each building a database.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "chargePrice-db")
                .fallbackToDestructiveMigration()
                .addCallback(object : Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }
                })
                .addMigrations(migrationFrom4To5)
                .build()

        private val migrationFrom4To5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing company rows are discarded, so after the upgrade the table stays empty
                // until new rows are inserted.
                database.execSQL("DELETE FROM electricitySalesCompany")
                // SQLite rejects adding a NOT NULL column without a default value, hence DEFAULT
                // 0.
                database.execSQL("ALTER TABLE electricitySalesCompany ADD COLUMN customerOnlyTariff INTEGER DEFAULT 0 NOT NULL")
            }
        }

    }

}
