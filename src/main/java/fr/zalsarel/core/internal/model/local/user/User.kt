/*
 * Plain value holder for a user's id, name and email.
 */
package fr.zalsarel.core.internal.model.local.user

data class User(
    val id: String,
    val userName: String,
    val email: String
)
