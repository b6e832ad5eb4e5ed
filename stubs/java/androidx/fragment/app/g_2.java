/* Stand-in for an androidx.fragment internal that the app's merged code names (the transition effect of the special
 * effects controller, obfuscated): only the member called, which ends the transition. The real fragment library runs
 * its transitions itself; nothing in the app creates this. */
package androidx.fragment.app;

public class g_2 {
    public static class c_2 {
        private boolean completed;

        public void a() {
            completed = true;
        }

        public boolean isCompleted() {
            return completed;
        }
    }
}
