/*
 * Adapts a one-argument function into a LiveData observer whose onChanged calls it with each
 * value. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.quaberia.diy.theme.complete

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

    class DelegatingObserver<T>(val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: T) {
            function.invoke(value)
        }
    }
