/*
 * Passes the mode to the superclass and also keeps it in a public final field, so callers can
 * compare wrappers by the mode they hold.
 */
package app.permission;

import android.content.Context;

/**
 * AppCompat's SupportActionModeWrapper: a framework ActionMode over an AppCompat one. wrappedMode is
 * the mode it wraps (the library's mWrappedObject), which PermissionHelper matches wrappers by.
 */
public class SupportActionModeWrapper extends androidx.appcompat.view.SupportActionModeWrapper {
    public final SupportActionMode wrappedMode;

    public SupportActionModeWrapper(Context context, SupportActionMode mode) {
        super(context, mode);
        this.wrappedMode = mode;
    }
}
