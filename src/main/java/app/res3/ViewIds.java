/*
 * Holds one view identifier, assigned in a static initializer.
 */
package app.res3;

public final class ViewIds
{
    public static final int view_tree_view_model_store_owner;

    static
    {
        view_tree_view_model_store_owner = 2131362661;
    }

}
