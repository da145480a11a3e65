/*
 * Defines an exception type that carries no message and no cause.
 */
package fr.zalsarel.core.publics.model.purchase

class InAppProductException : Exception()
