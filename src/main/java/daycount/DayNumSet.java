package daycount;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Today as the counters of each day name it (yyyyMMdd). */
public final class DayNumSet {
    public static final DayNumSet INSTANCE = new DayNumSet();

    public String getCurrentDay() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
