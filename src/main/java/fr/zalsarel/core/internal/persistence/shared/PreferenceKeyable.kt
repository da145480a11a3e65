/*
 * Common contract for enums that supply a string preference key.
 */
package fr.zalsarel.core.internal.persistence.shared

internal interface PreferenceKeyable {
    val key: String
}
