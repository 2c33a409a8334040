/*
 * Rethrows the exception of a failed result and does nothing on success, both for a Result and for
 * the raw value a continuation frame holds.
 */
package unnamed

/**
 * Static holder for the helpers the suspend lambdas and continuation frames call:
 * Result.throwOnFailure (on a Result, or on the raw value a frame keeps).
 */
object CoroutineUtils {
    /**
     * Gives Java a plain name; a Result parameter would otherwise make Kotlin mangle the JVM name.
     */
    @JvmName("throwResultOnFailure")
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }

    fun throwOnFailure(result: Any?) = ResultChecks.throwOnFailure(result)
}
