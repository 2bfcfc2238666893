/*
 * Writes the factory into a fragment's package-private viewModelFactory field, which BaseFragment
 * reads in onViewCreated, so this must run before that.
 */
package com.solvirio.lightingcolor.ui.base;

import androidx.lifecycle.ViewModelProvider;

public final class BaseFragmentInjector {
    public static <T extends BaseViewModel> void injectViewModelFactory(BaseFragment<T> fragment,
                                                                        ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
