package colors

/**
 * The stops of the DIY text-colour slider: black, white, then the hues around the wheel, each at
 * its position (0..1) along the bar.
 */
class ColorPalette {
    companion object {
        @JvmField
        val colors = intArrayOf(
            0xFF000000.toInt(), 0xFFFFFFFF.toInt(), 0xFFFF0000.toInt(), 0xFFFF8000.toInt(),
            0xFFFFFF00.toInt(), 0xFF00FF00.toInt(), 0xFF00FFFF.toInt(), 0xFF0000FF.toInt(),
            0xFFFF00FF.toInt(), 0xFFFF0080.toInt()
        )

        @JvmField
        val positions = FloatArray(colors.size) { it / (colors.size - 1f) }
    }
}
