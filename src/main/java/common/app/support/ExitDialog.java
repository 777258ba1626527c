package common.app.support;

import android.app.Dialog;
import android.content.Context;

import com.dalmelia.rzgpk.mi.R;

/**
 * Exit confirmation dialog; the launcher sets its title and wires Cancel and OK.
 */
public class ExitDialog extends Dialog {
    public ExitDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_exit);
        setCancelable(false);
    }
}
