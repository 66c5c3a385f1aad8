package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import menucompat.AppMenuItem;

/** AppCompat's MenuItemWrapperICS: a framework MenuItem over an AppCompat one. */
public class AppMenuItemWrapper extends MenuItemWrapperICS {
    public AppMenuItemWrapper(Context context, AppMenuItem item) {
        super(context, item);
    }
}
