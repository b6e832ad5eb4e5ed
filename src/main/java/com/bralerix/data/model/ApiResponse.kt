/*
 * Wraps a server reply as an error code, a message and an optional payload, where code 0 means
 * success.
 */
package com.bralerix.data.model

import androidx.annotation.Keep

@Keep
data class ApiResponse<R>(
    val errorCode: Int = ERR_CODE_SUCCESSFUL,
    val errorMsg: String? = null,
    val data: R? = null
) {

    fun hasSuccessful() = errorCode == ERR_CODE_SUCCESSFUL

    companion object {

        /**
         * 在[ApiResponse.errorCode]中表示成功.
         */
        const val ERR_CODE_SUCCESSFUL = 0

        /**
         * errorCode keeps its default 0, so EMPTY.hasSuccessful() is true; ERROR uses -1 and
         * returns false.
         */
        val EMPTY = ApiResponse<Unit>(errorMsg = "")

        val ERROR = ApiResponse<Unit>(errorCode = -1, errorMsg = "")
    }
}
