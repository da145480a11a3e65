/*
 * Shared values for the database name and schema version, the default currency, the plant data
 * file and two request keys.
 */
package fr.zalsarel.core.utilities

const val DATABASE_NAME = "chargePrice-db"
const val DATABASE_VERSION = 10

const val DEFAULT_CURRENCY = "EUR"

const val PLANT_DATA_FILENAME = "plants.json"

const val ADD_VEHICLE_REQUEST = "add_vehicle_request"
const val ADD_TARIFFS_REQUEST = "add_tariffs_request"
