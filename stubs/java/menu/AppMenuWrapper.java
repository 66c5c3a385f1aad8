package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/** AppCompat's MenuWrapperICS: a framework Menu over an AppCompat one. */
public class AppMenuWrapper extends MenuWrapperICS {
    public AppMenuWrapper(Context context, AppMenu menu) {
        super(context, menu);
    }
}
