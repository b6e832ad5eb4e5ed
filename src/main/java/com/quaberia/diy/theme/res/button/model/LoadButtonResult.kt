package com.quaberia.diy.theme.res.button.model

/**
 * Reports whether loading itemId succeeded, along with its info, which may be null.
 */
data class LoadButtonResult(val itemId: String,
                            val hasSuccess: Boolean,
                            val info: ButtonInfo?)
