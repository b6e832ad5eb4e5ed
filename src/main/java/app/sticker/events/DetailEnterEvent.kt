/*
 * Declares one InterstitialAdSlot singleton, identified by the key "sd_detail_enter_i".
 */
package app.sticker.events

import ads2.InterstitialAdSlot

object DetailEnterEvent : InterstitialAdSlot("sd_detail_enter_i")
