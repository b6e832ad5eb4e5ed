/*
 * Declares one InterstitialAdSlot singleton, identified by the key "sd_detail_exit_i".
 */
package app.sticker.events

import ads2.InterstitialAdSlot

object DetailExitEvent : InterstitialAdSlot("sd_detail_exit_i")
