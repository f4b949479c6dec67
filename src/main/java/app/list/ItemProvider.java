/*
 * Gives indexed access to a counted sequence of items of type T.
 */
package app.list;

public interface ItemProvider<T> {
    int size();

    T getItem(int index);
}
