package com.dalmelia.privacy;

import android.app.Dialog;
import android.content.Context;

import com.dalmelia.rzgpk.mi.R;

/**
 * First-launch privacy dialog; the launcher fills its tips text and wires its two buttons.
 */
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context);
        setCancelable(false);
        setContentView(R.layout.dialog_privacy);
    }
}
