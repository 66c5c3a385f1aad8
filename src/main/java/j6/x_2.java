package j6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view lookup of the generated view bindings (ViewBindings.findChildViewById) under the
 * minified name that the screens' binding code calls.
 */
public final class x_2 {
    private x_2() {
    }

    public static View L(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
