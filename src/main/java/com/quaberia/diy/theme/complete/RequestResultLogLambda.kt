/*
 * Builds a log line when invoked; for example, 7 and true give "request code = 7, isSuccess =
 * true".
 */
package com.quaberia.diy.theme.complete

import kotlin.jvm.internal.Lambda

    class RequestResultLogLambda(val requestCode: Int, val isSuccess: Boolean) : Lambda<String>(0), Function0<String> {

        override fun invoke(): String {
            return "request code = " + requestCode + ", isSuccess = " + isSuccess
        }
    }
