package app.util

/**
 * Function which always and unconditionally returns the given function argument.
 */
object IdentityFunction: (Any?) -> Any? {
    /**
     * Returns the same reference it receives; null passes through.
     */
    override fun invoke(input: Any?): Any? = input
}
