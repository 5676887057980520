package app.util

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Several threads may run the initializer at once, but only the first stored result is kept and
 * returned to every caller.
 */
class SynchronizedLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile var initializer: (() -> T)? = initializer
    @Volatile private var b: Any? = UNINITIALIZED_VALUE

    override val value: T
        get() {
            val value = b
            if (value !== UNINITIALIZED_VALUE) {
                return value as T
            }

            val initializerValue = initializer
            // A null initializer means another thread has already stored the value.
            if (initializerValue != null) {
                val latestValue = initializerValue.invoke()
                // Losing threads discard their own result and read the value that won.
                if (VALUE_UPDATER.compareAndSet(this, UNINITIALIZED_VALUE, latestValue)) {
                    // Clearing the initializer releases whatever it captured.
                    initializer = null
                    return latestValue
                }
            }
            return b as T
        }

    override fun isInitialized(): Boolean = b !== UNINITIALIZED_VALUE

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    companion object {
        /**
         * The string must match the property name b, or creating the updater fails.
         */
        val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SynchronizedLazy::class.java,
            Any::class.java,
            "b")
    }
}

/**
 * The mark of a value not yet computed (the standard library's own is internal to it).
 */
internal object UNINITIALIZED_VALUE
