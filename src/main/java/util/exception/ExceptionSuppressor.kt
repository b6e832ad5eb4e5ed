package util.exception

import java.lang.reflect.Method
import random.Random2
import random.ThreadRandom

/**
 * Platform helpers; exception suppression is done through reflection
 * when the `addSuppressed` method is available.
 */
open class ExceptionSuppressor {

    /**
     * Adds [exception] to [cause] as a suppressed exception, if supported.
     * 
     * @param cause The exception that receives the suppressed one.
     * @param exception The exception to suppress.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Does nothing when the method was not found. Exceptions thrown inside addSuppressed
        // arrive wrapped in InvocationTargetException.
        Reflection2.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Creates the default random number generator.
     */
    open fun createStrategy(): Random2 {
        // Each call returns a new instance.
        return ThreadRandom()
    }

    /**
     * Looks up methods of [Throwable] via reflection.
     */
    object Reflection2 {
        /**
         * The `addSuppressed` method if available or `null`, otherwise.
         */
        val addSuppressedMethod: Method?

        init {
            // This lookup runs once, when Reflection2 is first used.
            val throwableType: Class<Throwable> = Throwable::class.java
            val methods = throwableType.methods
            var addSuppressedMethod: Method? = null
            for (method in methods) {
                val parameterTypes = method.parameterTypes
                // Matches only the public overload taking a single Throwable, and the first match
                // wins.
                if ("addSuppressed" == method.name
                    && parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                    addSuppressedMethod = method
                    break
                }
            }
            this.addSuppressedMethod = addSuppressedMethod
            for (method in methods) {
                if ("getSuppressed" == method.name) {
                    break
                }
            }
        }
    }
}
