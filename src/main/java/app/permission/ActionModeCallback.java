/*
 * Declares the create, prepare, item-click and destroy hooks of an action mode, each given the
 * SupportActionMode concerned; only destroy returns nothing.
 */
package app.permission;

import android.view.MenuItem;

import menu.AppMenu;

/**
 * AppCompat's action mode callback (androidx.appcompat.view.ActionMode.Callback) under the names
 * PermissionHelper's kind 0 implements it with.
 */
interface ActionModeCallback {
    boolean onCreateActionMode2(SupportActionMode mode, AppMenu menu);

    boolean onPrepareActionMode2(SupportActionMode mode, AppMenu menu);

    boolean onActionItemClicked2(SupportActionMode mode, MenuItem item);

    void onDestroyActionMode2(SupportActionMode mode);
}
