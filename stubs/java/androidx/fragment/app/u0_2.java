// Stand-in for an internal of the Fragment library (the served library has it under another,
// unexported name), under the short name the merged callbacks use: c_2 is a pending effect of a
// fragment transition, and b() completes it.
package androidx.fragment.app;

public final class u0_2 {
    public static class c_2 {
        private boolean completed;

        public void b() {
            completed = true;
        }

        public boolean isCompleted() {
            return completed;
        }
    }
}
