package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Click listener of the screens' close buttons (the title bar's back arrow, kind 12, among them):
 * closes the activity that the context belongs to.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DismissClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Object context = owner;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
