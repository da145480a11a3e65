package fr.zalsarel.core.common.interfaces

/**
 * Root of the controllers' error types. It is a java.lang.Error because CResult bounds its error
 * type by Error; the message stays readable as the inherited nullable message.
 */
abstract class BaseError(message: String) : Error(message)
