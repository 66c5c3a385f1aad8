package common;

import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.model.sketch3d.widgets.TitleLayout;

/**
 * The views of activity_web_view, as its view binding holds them.
 */
public final class FragmentCollectBinding {
    public final LinearLayoutCompat root;
    public final FrameLayout flWeb;
    public final TitleLayout titleBar;

    public FragmentCollectBinding(LinearLayoutCompat root, int kind, FrameLayout flWeb, TitleLayout titleBar) {
        this.root = root;
        this.flWeb = flWeb;
        this.titleBar = titleBar;
    }
}
