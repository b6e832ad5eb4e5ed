/*
 * Gives VIDEO for a VIP resource, otherwise DEFAULT, including for null.
 */
package com.bralerix.zallerio.model

import com.zalrara.kikaguide.moduleBussiness.Lock

fun ZalleRioResouce?.lock(): Lock =
    if (this?.isVip == true) Lock.VIDEO else Lock.DEFAULT
