/*
 * A no-argument callback that calls owner.loadFirstPage(true).
 */
package ai.love.ui

public class ShowLoadingAction(val owner: BackSolreRaModule) : Function0<Unit> {
    override fun invoke() {
        owner.loadFirstPage(true);
        return
    }
}
