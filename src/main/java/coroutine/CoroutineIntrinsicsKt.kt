@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Creates a coroutine with receiver type [R] and result type [T].
 * This function creates a new, fresh instance of suspendable computation every time it is invoked.
 * To start executing the created coroutine, invoke `resume(Unit)` on the returned [Continuation] instance.
 * The [completion] continuation is invoked when coroutine completes with result or exception.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    // Compiled suspend lambdas extend BaseContinuationImpl and build their own state machine from
    // the receiver and completion.
    return if (this is BaseContinuationImpl)
        create(receiver, completion)
    else {
        val context = completion.context
        // without a context only a restricted continuation is needed
        if (context === EmptyCoroutineContext)
            // With an empty context there is no interceptor, so the restricted form is enough.
            object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
                private var label = 0

                // Label 0 starts the body and label 1 takes its result after a suspension, and any
                // further resume throws.
                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            // An exception passed to the first resume is rethrown before the body
                            // runs.
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(
                                receiver,
                                this as Continuation<T>
                            )
                        }
                        1 -> {
                            label = 2
                            // Returns the body's result, or rethrows its failure, to complete the
                            // coroutine.
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
        else
            object : ContinuationImpl(completion as Continuation<Any?>, context) {
                /**
                 * This is the same state machine, but it keeps the context so that intercepted()
                 * can apply its interceptor.
                 */
                private var label = 0

                override fun invokeSuspend(result: Result<Any?>): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.getOrThrow()
                            (this@createCoroutineUnintercepted as Function2<R, Continuation<T>, Any?>).invoke(
                                receiver,
                                this as Continuation<T>
                            )
                        }
                        1 -> {
                            label = 2
                            result.getOrThrow()
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
    }
}

/**
 * Obtains the current continuation instance inside suspend functions and *intercepts* it with [ContinuationInterceptor]
 * if there is one in its [context][Continuation.context].
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
