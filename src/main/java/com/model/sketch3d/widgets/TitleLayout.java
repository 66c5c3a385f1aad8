/*
 * Title bar view that inflates a fixed layout into itself, checks its child views and applies
 * styled attributes in a single constructor pass. The constructor looks up each required child in
 * turn and builds the binding only when all are present; a missing child throws at once. Once the
 * binding exists, it sets the background, the back icon and its visibility, the tag visibility and
 * the title text style. setTitleText and setBackColor later change the title and the back icon
 * through that binding.
 */
package com.model.sketch3d.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewbinding.ViewBindings;

import com.model.sketch3d.R;
import com.model.sketch3d.databinding.LayoutTitleBinding;

import listeners.DismissClickListener;

public final class TitleLayout extends ConstraintLayout {
    
    /**
     * Sentinel colour value: setBackColor ignores 0, so fully transparent black cannot be applied
     * through it.
     */
    public static final int UNSET;

    public final LayoutTitleBinding binding;
    
    public final void setTitleText(String titleText) {
        LayoutTitleBinding binding = this.binding;
        ((AppCompatTextView) binding.tvTitleText).setText(titleText);
    }
    
    public final void setBackColor(int color) {
        if (color != TitleLayout.UNSET) {
            LayoutTitleBinding binding = this.binding;
            // The back icon's current drawable is tinted and then set again so the view shows the
            // tint.
            Drawable drawable = ((AppCompatImageView) binding.ivBack).getDrawable();
            DrawableCompat.setTint(drawable, color);
            ((AppCompatImageView) binding.ivBack).setImageDrawable(drawable);
        }

    }
    
    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        // Defaults are a white background, the arrow back icon, back shown, black text, 20sp
        // converted to pixels, tag hidden and no title.
        int titleBackgroundColor = typedArray.getColor(R.styleable.TitleLayout_titleBackgroundColor, ContextCompat.getColor(context, R.color.white));
        int backIconRes = typedArray.getResourceId(R.styleable.TitleLayout_backIconRes, R.drawable.ic_baseline_arrow_back_ios_24);
        boolean isShowBack = typedArray.getBoolean(R.styleable.TitleLayout_isShowBack, true);
        int titleTextColor = typedArray.getColor(R.styleable.TitleLayout_titleTextColor, ContextCompat.getColor(context, R.color.black));
        int titleTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleLayout_titleTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics()));
        boolean isShowTitleTag = typedArray.getBoolean(R.styleable.TitleLayout_isShowTitleTag, false);
        String title = typedArray.getString(R.styleable.TitleLayout_titleText);
        typedArray.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutRes = R.layout.layout_title;
        boolean attachToRoot = false;
        // Inflating with attachToRoot false returns the inflated root, which addView then
        // attaches; the id lookups below search that root.
        View view = inflater.inflate(layoutRes, this, attachToRoot);
        this.addView(view);

        // 依次查找必需的子视图，缺少任一时抛出异常
        int id = R.id.cl_titleBar;
        ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (titleBar != null) {
            id = R.id.iv_back;
            AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (backView != null) {
                id = R.id.iv_menu;
                AppCompatImageView menuView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (menuView != null) {
                    id = R.id.iv_title_tag;
                    AppCompatImageView titleTagView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (titleTagView != null) {
                        id = R.id.tv_menu;
                        TextView menuTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (menuTextView != null) {
                            id = R.id.tv_titleText;
                            AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (titleTextView != null) {
                                id = R.id.view_red;
                                View redView = ViewBindings.findChildViewById(view, id);
                                if (redView != null) {
                                    // The root is cast to FrameLayout, so layout_title's root view
                                    // has to be one.
                                    binding = new LayoutTitleBinding((FrameLayout) view, titleBar,
                                            backView, menuView, titleTagView, menuTextView, titleTextView, redView);
                                    titleBar.setBackgroundColor(titleBackgroundColor);
                                    backView.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
                                    backView.setImageResource(backIconRes);
                                    backView.setOnClickListener(new DismissClickListener(context, 12));
                                    titleTagView.setVisibility(isShowTitleTag ? View.VISIBLE : View.GONE);
                                    titleTextView.setTextColor(titleTextColor);
                                    // The PX unit is used because the attribute was already
                                    // resolved to pixels, which keeps the sp default from being
                                    // scaled twice.
                                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
                                    titleTextView.setText(title);
                                    // Marquee ellipsizing, if the layout uses it, scrolls only
                                    // while the view is selected.
                                    titleTextView.setSelected(true);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names the first missing child.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    static {
        UNSET = 0;
    }
}
