package com.kk.subscribe.sdk

import androidx.annotation.Keep

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * This class provides the price information related to the [id].
 * @property id The product ID related to this price
 */
@Keep
data class ProductPrice(val id: String) {
  /**
   * The formatted price text.
   */
  var price: String = ""
  /**
   * The price of the item in micro-units.
   */
  var priceAmountMicros: Long = 0
  /**The currency code for price.*/
  var priceCurrencyCode: String = ""
  /**The original price of the product.*/
  var originalPrice: String = ""
  /**The free trial period as an ISO duration string. Inspect [getPeriodDay] for its value.*/
  var freeTrialPeriod: String = ""

  /**The numeric value of the free trial period in days, or -1 if it is missing or invalid*/
  fun getPeriodDay(): Int {
    if (freeTrialPeriod.isEmpty()) {
      return -1
    }
    val duration = Duration.parseIsoStringOrNull(freeTrialPeriod)
    if (duration != null) {
      // Partial days are dropped: "P7D" gives 7 and "PT36H" gives 1. Strings that fail to parse
      // fall through to -1.
      return duration.toLong(DurationUnit.DAYS).toInt()
    }
    return -1
  }

  override fun toString(): String {
    return "ProductPrice(id='$id', price='$price', priceAmountMicros=$priceAmountMicros, priceCurrencyCode='$priceCurrencyCode', originalPrice='$originalPrice', freeTrialPeriod='$freeTrialPeriod')"
  }

  companion object {
    @JvmStatic
    val EMPTY = ProductPrice("")
  }

  /**
   * Only id counts for equality and hash, so prices for the same product compare equal even when
   * amounts differ. Keep equals and hashCode in step.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductPrice) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  /**@return true if this ProductPrice is not inited*/
  fun isEmpty(): Boolean = id.isEmpty() || price.isEmpty()
}
