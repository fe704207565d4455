/* Stand-in for BasisDialog of UIWidget (com.aries.ui), which no registry here serves: the base of
 * its dialogs, a plain Dialog without a title. */
package com.aries.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class BasisDialog extends Dialog {

    public BasisDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
