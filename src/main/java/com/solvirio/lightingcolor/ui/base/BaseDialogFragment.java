/*
 * Base dialog fragment whose dialogs have no title bar and a transparent window background. The
 * title feature is requested right after super.onCreateDialog because Android allows
 * requestFeature only before the dialog's content is set.
 */
package com.solvirio.lightingcolor.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import dagger.android.support.DaggerAppCompatDialogFragment;

public class BaseDialogFragment extends DaggerAppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }
}
