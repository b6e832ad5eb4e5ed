package com.android.inputmethod.keyboard;

/**
 * Which keys lie near each other on a keyboard layout; handed to the dictionaries with each lookup.
 * The layouts here give none, so lookups match the typed letters as they are.
 */
public final class ProximityInfo {
}
