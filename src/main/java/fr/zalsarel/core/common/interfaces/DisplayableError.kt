package fr.zalsarel.core.common.interfaces

/**
 * An error that the UI can show as is: its text and the colour resources to show it with.
 */
interface DisplayableError {
    val errorMessage: String
    val backgroundColorId: Int
    val foregroundColorId: Int
}
