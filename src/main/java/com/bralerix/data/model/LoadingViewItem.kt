/*
 * List entry that carries a mutable loading flag.
 */
package com.bralerix.data.model

data class LoadingViewItem(
    var isLoading: Boolean
) : Item
