// Stand-in for Firebase's ComponentRegistrar (firebase-components): what a registrar offers.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
