/*
 * Event message with an int type and an untyped payload, plus a Config2 holder of mode, label,
 * range and flags. toString gives, for type 3 and a null payload, "EventMsg{type=3, obj=null}".
 */
package event;

public final class EventMsg {
    public static final class Config2 {
        public String label;
        public int mode;
        public int count;
        public int start;
        public int end;
        public boolean flag;
        public boolean enabled;

        /**
         * enabled is true by default; label stays null, start and end stay 0, and flag stays
         * false.
         */
        public Config2() {
            this.mode = 0;
            this.count = 0;
            this.enabled = true;
        }

        /**
         * count is left at its default of 0.
         */
        public Config2(int mode, String label, int start, int end, boolean flag) {
            this.mode = mode;
            this.label = label;
            this.start = start;
            this.end = end;
            this.flag = flag;
            this.enabled = true;
        }
    }

    public int type;
    public Object obj;

    public EventMsg(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("EventMsg{type=");
        sb.append(this.type);
        sb.append(", obj=");
        sb.append(this.obj);
        sb.append('}');
        return sb.toString();
    }
}
