/*
 * Holds the launch parameters that SplashNavigator copies into the EntryActivity intent. Two
 * instances are equal when all four fields match. The defaults are launcherType "0", mainTab 0,
 * childTab -1 and an empty source.
 */
package app.splash

public class SplashArgs {
    var launcherType = "0"
    var mainTab = 0
    var childTab = -1
    var source = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashArgs) return false

        if (launcherType != other.launcherType) return false
        if (mainTab != other.mainTab) return false
        if (childTab != other.childTab) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = launcherType.hashCode()
        result = 31 * result + mainTab
        result = 31 * result + childTab
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "SplashArgs(launcherType='$launcherType', mainTab=$mainTab, childTab=$childTab, source='$source')"
    }

}
