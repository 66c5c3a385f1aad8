package app.permission;

/** AppCompat's action mode (androidx.appcompat.view.ActionMode), as PermissionHelper's kind 0 names it. */
public abstract class SupportActionMode extends androidx.appcompat.view.ActionMode {
}
