/*
 * Wires the two walkers together; childWalker is declared first because field initialisers run in
 * order and rootWalker needs it.
 */
package app.viewability;

public final class ViewTraversalHolder {
    public final ViewGroupTraversal childWalker = new ViewGroupTraversal();
    public final RootViewTraversal rootWalker = new RootViewTraversal(childWalker);
}
