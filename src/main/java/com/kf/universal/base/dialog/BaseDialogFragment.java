package com.kf.universal.base.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The base of the pay module's dialogs.
 */
public class BaseDialogFragment extends DialogFragment {
}
