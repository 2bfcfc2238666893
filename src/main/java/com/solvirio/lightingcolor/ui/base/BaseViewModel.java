package com.solvirio.lightingcolor.ui.base;

import androidx.lifecycle.ViewModel;

import e.b.a.c.a_2;

public abstract class BaseViewModel extends ViewModel {

    public a_2 disposables = new a_2();

    /**
     * Calls e() on disposables before the superclass handler when the view model is cleared.
     */
    @Override
    protected void onCleared() {
        disposables.e();
        super.onCleared();
    }
}
