/*
 * Casts the stored context on every call. A null value comes back as null, and a context that is
 * not an Application throws ClassCastException.
 */
package core;

import android.app.Application;

import com.model.sketch3d.App;

/**
 * The application, read from the context that App stores at start.
 */
public final class ContextHolder {
    public static Application application() {
        return (Application) App.appContextStore.value;
    }
}
