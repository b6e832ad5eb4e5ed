package app.transform

/** Where to draw an element: its centre in GL coordinates (-1..1) and its rotation in degrees. */
data class Transform2D(val x: Float, val y: Float, val angle: Float)
