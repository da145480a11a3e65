/*
 * Declares an empty class with no members or behaviour.
 */
package fr.zalsarel.core.internal.model.local

class PersonalVehicleExternalSyntheticBackport0
