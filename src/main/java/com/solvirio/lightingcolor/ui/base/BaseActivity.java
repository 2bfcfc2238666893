/*
 * Base for activities that get Dagger injection; onCreate only passes on to the superclass.
 */
package com.solvirio.lightingcolor.ui.base;

import android.os.Bundle;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class BaseActivity extends DaggerAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
