package menucompat;

/** AppCompat's SupportMenuItem (androidx.core.internal.view.SupportMenuItem), as PermissionHelper names it. */
public interface AppMenuItem extends androidx.core.internal.view.SupportMenuItem {
}
