/*
 * Represents an outcome as either a value or a java.lang.Error, with helpers that act on one side
 * and pass the other through. fold runs exactly one of two callbacks, while map and mapError build
 * a new result and transform only the matching case.
 */
package fr.zalsarel.core.utilities

sealed class CResult<out Type, out Error : java.lang.Error>
{
    data class Success<out Type, out Error : java.lang.Error>(
        val value: Type,
    ) : CResult<Type, Error>()

    data class Failure<out Type, out Error : java.lang.Error>(
        val error: Error,
    ) : CResult<Type, Error>()

    /**
     * True for Success, because the class is sealed with only these two subclasses.
     */
    val isSuccess: Boolean get() = this !is Failure
}

fun <Type, Error: java.lang.Error> CResult<Type, Error>.fold(
    onSuccess: (Type) -> Unit,
    onFailure: (Error) -> Unit
) = when (this) {
    is CResult.Success -> onSuccess(this.value)
    is CResult.Failure -> onFailure(this.error)
}

/**
 * A Failure is rebuilt with the same error because its value type changes.
 */
inline fun <OldType, Error: java.lang.Error, NewType> CResult<OldType, Error>.map(
    transform: (OldType) -> NewType
): CResult<NewType, Error> = when (this) {
    is CResult.Success -> CResult.Success(transform(this.value))
    is CResult.Failure -> CResult.Failure(this.error)
}

inline fun <Type, OldError: java.lang.Error, NewError: java.lang.Error>  CResult<Type, OldError>.mapError(
    transform: (OldError) -> NewError
): CResult<Type, NewError> = when (this) {
    is CResult.Success -> CResult.Success(this.value)
    is CResult.Failure -> CResult.Failure(transform(this.error))
}
