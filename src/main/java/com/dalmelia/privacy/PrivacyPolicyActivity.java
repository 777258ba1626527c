/*
 * Builds a single TextView in code, fills it from the privacy_policy_text string resource and
 * makes it the activity's entire content.
 */
package com.dalmelia.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dalmelia.rzgpk.mi.R;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_policy_text);
        setContentView(text);
    }
}
