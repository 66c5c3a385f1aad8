package menu;

/** AppCompat's SupportMenu (androidx.core.internal.view.SupportMenu), as PermissionHelper names it. */
public interface AppMenu extends androidx.core.internal.view.SupportMenu {
}
