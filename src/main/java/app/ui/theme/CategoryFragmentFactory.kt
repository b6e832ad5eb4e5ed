/*
 * Turns a pager position and a background category into a CategoryFragment built from the
 * category's key, title and that position.
 */
package app.ui.theme

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quaberia.diy.theme.res.bg.model.BackgroundCategory

object CategoryFragmentFactory : Function2<Int, BackgroundCategory, Fragment> {

    override fun invoke(index: Int, category: BackgroundCategory): Fragment {
        return CategoryFragment.instance(category.key, category.title, index)
    }
}
