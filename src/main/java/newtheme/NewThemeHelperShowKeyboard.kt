/*
 * Decides, on each show() call, whether the new-theme red dot is on, keeping the state in
 * NewThemeRedDotState and mirroring it to PrefStore. When the stored show time falls on a
 * different calendar day, the dot is switched on and its count reset to 1. Later calls on the same
 * day raise the count and switch the dot off once it reaches 4. A change event is posted on the
 * main dispatcher only when the enabled flag actually changes.
 */
package newtheme

import app.ad.PrefStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

object NewThemeHelperShowKeyboard {

    private const val PREF_NEW_THEME_RED_SHOW_TIME = "pref_new_theme_red_show_time"
    private const val PREF_NEW_THEME_RED_ENABLE = "pref_new_theme_red_enable"
    private const val PREF_NEW_THEME_RED_COUNT = "pref_new_theme_red_count"

    suspend fun show() {
        val nowTime = System.currentTimeMillis()
        //red time
        if (NewThemeRedDotState.redShowTime == 0L) {
            // Zero means not yet loaded, so the stored time is read once per process.
            NewThemeRedDotState.redShowTime = PrefStore.getLong(PREF_NEW_THEME_RED_SHOW_TIME)
        }
        val redShowTime = NewThemeRedDotState.redShowTime
        val date1 = Date(nowTime)
        val date2 = Date(redShowTime)
        val calendar1: Calendar = Calendar.getInstance()
        calendar1.setTime(date1)
        val calendar2: Calendar = Calendar.getInstance()
        calendar2.setTime(date2)
        val day1: Int = calendar1.get(Calendar.DAY_OF_YEAR)
        val day2: Int = calendar2.get(Calendar.DAY_OF_YEAR)
        val year1: Int = calendar1.get(Calendar.YEAR)
        val year2: Int = calendar2.get(Calendar.YEAR)
        // Compares the day and year in the default time zone, so 23:59 and 00:01 the next day
        // count as different days.
        if (year1 != year2 || day2 != day1) {
            // first show red
            val origin = NewThemeRedDotState.redEnabled
            val changed = (origin != true)
            NewThemeRedDotState.redEnabled = true
            NewThemeRedDotState.redCount = 1
            NewThemeRedDotState.redShowTime = nowTime
            PrefStore.putLong(PREF_NEW_THEME_RED_SHOW_TIME, NewThemeRedDotState.redShowTime)
            PrefStore.putBoolean(PREF_NEW_THEME_RED_ENABLE, NewThemeRedDotState.redEnabled ?: true)
            PrefStore.putInt(PREF_NEW_THEME_RED_COUNT, NewThemeRedDotState.redCount ?: 1)
            if (changed) {
                withContext(Dispatchers.Main) {
                    NewThemeRedDotState.postRedDotChanged(true)
                }
            }
        } else {
            // check times
            val origin = NewThemeRedDotState.redEnabled
            if (NewThemeRedDotState.redEnabled == null) {
                NewThemeRedDotState.redEnabled =
                    PrefStore.getBoolean(PREF_NEW_THEME_RED_ENABLE, true)
            }
            if (NewThemeRedDotState.redCount == null) {
                NewThemeRedDotState.redCount = PrefStore.getInt(PREF_NEW_THEME_RED_COUNT, 0)
            }
            if (NewThemeRedDotState.redEnabled == true) {
                NewThemeRedDotState.redCount = (NewThemeRedDotState.redCount ?: 0) + 1
                PrefStore.putInt(PREF_NEW_THEME_RED_COUNT, NewThemeRedDotState.redCount ?: 0)
                // The first call of the day sets 1, the next three calls raise it to 2, 3 and 4,
                // and at 4 the dot is disabled and persisted.
                if ((NewThemeRedDotState.redCount ?: 0) >= 4) {
                    NewThemeRedDotState.redEnabled = false
                    PrefStore.putBoolean(
                        PREF_NEW_THEME_RED_ENABLE,
                        NewThemeRedDotState.redEnabled ?: false
                    )
                }
            }
            // origin was captured before the pref load, so a null origin counts as a change and
            // the loaded or computed state is posted.
            if (origin != NewThemeRedDotState.redEnabled) {
                withContext(Dispatchers.Main) {
                    NewThemeRedDotState.postRedDotChanged(
                        NewThemeRedDotState.redEnabled ?: true
                    )
                }
            }
        }
    }
}
