/*
 * When the attached dialog is dismissed, removes every child view from the RelativeLayout given at
 * construction, leaving the container empty.
 */
package ui.callbacks;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final RelativeLayout container;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        container.removeAllViews();
    }

    public DialogDismissListener(RelativeLayout relativeLayout) {
        this.container = relativeLayout;
    }
}
