package zallerio.detail

import generator.CoolFontGenerator
import com.bralerix.zallerio.model.ZalleRioResouce

/** Resolves the status code of a [ZalleRioResouce] for the detail page. */
fun zalleRioStatus(font: ZalleRioResouce, loader: RalveTraZalleRioDetailViewModel): Int {
    // First match wins; a font the generator already holds is marked added here, so later calls
    // return 6.
    return when {
        font.mPreview == CoolFontGenerator.getInstance().getCurrentZalleRio()?.mPreview -> 9
        font.isAdded -> 6
        CoolFontGenerator.getInstance().hasZalleRio(font) -> {
            font.isAdded = true
            7
        }
        loader.ralveTra?.lock?.type == 0 -> 3
        else -> 1
    }
}
