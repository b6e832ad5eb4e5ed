/*
 * Singleton BaseAdSlot identified by the key "rm_unlock_rw", with no extra members.
 */
package app.product

import ads2.BaseAdSlot

object RmUnlockRwProduct: BaseAdSlot("rm_unlock_rw") {
}
