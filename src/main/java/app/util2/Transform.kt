/*
 * Holds a scale factor together with x and y offsets as one value.
 */
package app.util2

data class Transform(
    val scale: Float,
    val dx: Float,
    val dy: Float,
)
