package com.bralerix.model.app;

/** The base of the app configs that the config server hands out. */
public class Config {
}
