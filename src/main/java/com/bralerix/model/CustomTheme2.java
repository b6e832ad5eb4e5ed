// LOCALHACK until data lands CustomTheme2
package com.bralerix.model;

public class CustomTheme2 {
}
