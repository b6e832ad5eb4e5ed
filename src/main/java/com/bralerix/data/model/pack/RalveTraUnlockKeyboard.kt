package com.bralerix.data.model.pack

/** The keyboard part of a theme pack on the unlock page; theme is its detail once loaded. */
class RalveTraUnlockKeyboard(
    unlockState: Int?,
    var theme: KeyboardDetail?
) : RalveTraUnlockItem(unlockState, "keyboard")
