/* Stand-in for RongCloud imkit's ProviderManager: the ordered item providers of a list; the first that claims an item shows it. */
package io.rong.imkit.widget.adapter;

import java.util.ArrayList;
import java.util.List;

public class ProviderManager<T> {
    private final List<IViewProvider<T>> mProviders = new ArrayList<>();

    public ProviderManager() {
    }

    public ProviderManager(List<IViewProvider<T>> providers) {
        mProviders.addAll(providers);
    }

    public void addProvider(IViewProvider<T> provider) {
        mProviders.add(provider);
    }

    public void addProvider(int index, IViewProvider<T> provider) {
        mProviders.add(index, provider);
    }

    /** Puts the provider where the first provider of the given class was, or at the front when there was none. */
    public void replaceProvider(Class<?> oldProviderClass, IViewProvider<T> provider) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).getClass() == oldProviderClass) {
                mProviders.set(i, provider);
                return;
            }
        }
        mProviders.add(0, provider);
    }

    public void removeProvider(IViewProvider<T> provider) {
        mProviders.remove(provider);
    }

    public List<IViewProvider<T>> getProviders() {
        return mProviders;
    }

    public int getItemViewType(T item) {
        for (int i = 0; i < mProviders.size(); i++) {
            if (mProviders.get(i).isItemViewType(item)) {
                return i;
            }
        }
        return -1;
    }

    public IViewProvider<T> getProvider(int viewType) {
        return viewType >= 0 && viewType < mProviders.size() ? mProviders.get(viewType) : null;
    }

    public IViewProvider<T> getProvider(T item) {
        return getProvider(getItemViewType(item));
    }
}
