package com.facebook.ui.dialogs;

import android.support.v4.app.DialogFragment;

import com.facebook.inject.InjectableComponentWithContext;

/**
 * Base of the app's dialog fragments, whose fields are injected from the injector of their
 * context.
 */
public class FbDialogFragment extends DialogFragment implements InjectableComponentWithContext {
}
