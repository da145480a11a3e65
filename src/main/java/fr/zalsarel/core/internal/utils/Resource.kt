/*
 * Wraps a result with a status, optional data and an optional error; only the error builder sets a
 * Throwable, while success, error and loading can all carry data.
 */
package fr.zalsarel.core.internal.utils

data class Resource<out T>(val status: Status, val data: T?, val error: Throwable?) {

    companion object {

        fun <T> success(data: T?): Resource<T?> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(error: Throwable, data: T?): Resource<T?> {
            return Resource(Status.ERROR, data, error)
        }

        fun <T> loading(data: T?): Resource<T?> {
            return Resource(Status.LOADING, data, null)
        }
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
