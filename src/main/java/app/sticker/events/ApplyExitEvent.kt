/*
 * Declares one InterstitialAdSlot singleton, identified by the key "sd_apply_exit_i".
 */
package app.sticker.events

import ads2.InterstitialAdSlot

object ApplyExitEvent : InterstitialAdSlot("sd_apply_exit_i")
