package util;

import java.util.Objects;

/** ExoPlayer's Util.areEqual under the name PermissionHelper uses: null-safe equals. */
public final class FragmentRefreshListener {
    private FragmentRefreshListener() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
