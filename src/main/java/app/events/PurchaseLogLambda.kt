/*
 * Builds the debug text for logPurchase; e.g. price 4.99 and no bundle give "logPurchase 4.99 ,
 * null".
 */
package app.events

import android.os.Bundle
import kotlin.jvm.internal.Lambda

class PurchaseLogLambda(
    val price: Double,
    val bundle: Bundle?
) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any
    {
        return "logPurchase ${price} , $bundle"
    }
}
