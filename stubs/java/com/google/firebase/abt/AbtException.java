// Stand-in for Firebase A/B Testing's exception (com.google.firebase:firebase-abt, not served here):
// thrown when the running experiments can't be updated.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
