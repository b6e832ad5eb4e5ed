/*
 * Generic response wrapper that Gson fills; it accepts either the errCode or the errorCode key,
 * and either errMessage or errorMsg.
 */
package com.bralerix.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResultData<R>(
    @SerializedName(value = "errCode", alternate = ["errorCode"])
    val errCode: String? = null,
    @SerializedName(value = "errMessage", alternate = ["errorMsg"])
    val errMessage: String? = null,
    val success: Boolean = false,
    val data: R? = null
) {
    @Suppress("unused")
    companion object {
        const val ERR_CODE_SUCCESSFUL = "0"

        const val ERR_CODE_ALREADY_UNLOCK = "1"

        val ERROR = ResultData<Unit>(errCode = "-1", errMessage = "", success = false)

        /**
         * EMPTY passes hasSuccessful, while ERROR fails it.
         */
        val EMPTY = ResultData<Unit>(errCode = ERR_CODE_SUCCESSFUL, errMessage = "", success = true)
    }

    /**
     * Either condition is enough: errCode "0" succeeds even when success is false, and errCode "1"
     * succeeds only when success is true.
     */
    fun hasSuccessful(): Boolean = errCode == ERR_CODE_SUCCESSFUL || success
}
