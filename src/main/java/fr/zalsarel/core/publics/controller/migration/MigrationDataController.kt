/*
 * Exposes one suspend entry point that runs the local data migration.
 */
package fr.zalsarel.core.publics.controller.migration

interface MigrationDataController {
	suspend fun migrateData()
}
