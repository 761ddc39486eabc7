/* Stand-in for RongCloud imkit's IViewProviderListener: how an item provider reports a view event back to its list. */
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);

    boolean onViewLongClick(int clickType, T data);
}
