package com.bralerix.model;

/**
 * A keyboard theme the user made in the DIY creator. The keyboard's themes are built from it
 * (BaseTheme(CustomTheme2)); its parts (background, buttons, font, sound, colours) are added by the
 * DIY creator (issue 7) and the data layer (issue 11).
 */
public class CustomTheme2 {
}
