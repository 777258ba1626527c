/*
 * Builds a single TextView in code, fills it from the user_agreement_text string resource and
 * makes it the activity's entire content.
 */
package com.dalmelia.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dalmelia.rzgpk.mi.R;

/**
 * Shows the user agreement text.
 */
public class UserAgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.user_agreement_text);
        setContentView(text);
    }
}
