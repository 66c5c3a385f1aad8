/*
 * One public field, null until it is set, read and written directly without locking.
 */
package delegate;

import android.content.Context;

/**
 * Holds the application context that App stores at start; core.ContextHolder reads it.
 */
public final class AppContextStore {
    public Context value;
}
