/*
 * Declares one InterstitialAdSlot singleton, identified by the key "sd_apply_enter_i".
 */
package app.sticker.events

import ads2.InterstitialAdSlot

object ApplyEnterEvent : InterstitialAdSlot("sd_apply_enter_i")
