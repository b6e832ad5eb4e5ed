/*
 * Base for a view part that binds a data object to its itemView and releases it on recycle.
 */
package viewholder;

import android.view.View;

import view.ViewFinder;

public abstract class BindingHolder {
    public ViewFinder viewHelper;
    public View itemView;

    public abstract void bindData(Object obj);

    public abstract void recycle();

}
