/*
 * Shows either a web page or an HTML fragment under a title, both taken from the intent extras
 * that start() sets. onCreate builds the binding from the frame and the title bar, sets the title,
 * and creates an AgentWeb inside the frame with WebTitleChromeClient. A url starting with http is
 * loaded directly. Any other text is wrapped in an HTML page with images and videos capped to the
 * view width and an 18sp body font, and that page is loaded as data.
 */
package com.model.sketch3d.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.model.sketch3d.R;
import com.model.sketch3d.widgets.TitleLayout;

import com.model.sketch3d.databinding.ActivityWebViewBinding;

import androidx.viewbinding.ViewBindings;

public final class WebViewActivity extends AppCompatActivity {
    public ActivityWebViewBinding binding;
    public AgentWeb agentWeb;
    public String url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        int id = R.id.fl_web;
        FrameLayout flWeb = (FrameLayout) ViewBindings.findChildViewById(view, id);
        // A missing frame or title bar falls through to the NullPointerException at the end, which
        // names that view.
        if (flWeb != null) {
            id = R.id.titleBar;
            TitleLayout titleBar = (TitleLayout) ViewBindings.findChildViewById(view, id);
            if (titleBar != null) {
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                binding = new ActivityWebViewBinding(root, 18, flWeb, titleBar);

                setContentView(root);

                ImmersionBar.with(this).fitsSystemWindows(true).transparentStatusBar().statusBarDarkFont(true).init();

                Intent intent = getIntent();
                url = intent.getStringExtra("url");
                // A missing url becomes empty text, which takes the HTML branch and shows an empty
                // page; a missing title likewise becomes empty.
                if (url == null) {
                    url = "";
                }
                String title = intent.getStringExtra("title");
                if (title == null) {
                    title = "";
                }

                ((TitleLayout) binding.titleBar).setTitleText(title);

                // 初始化 AgentWeb
                agentWeb = AgentWeb.with(this)
                        .setAgentWebParent((FrameLayout) binding.flWeb, new FrameLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator()
                        .setWebChromeClient(new WebTitleChromeClient(0))
                        .createAgentWeb()
                        .ready()
                        .get();

                WebSettings webSettings = agentWeb.getAgentWebSettings().getWebSettings();
                // Wide viewport plus overview mode let a page laid out for a wider screen zoom out
                // to fit the view.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);

                // 加载 URL 或 HTML 内容
                if (url.startsWith("http")) {
                    // Any text starting with http, https included, is treated as a page address.
                    agentWeb.getUrlLoader().loadUrl(url);
                } else {
                    Resources resources = getResources();

                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();

                    // Converts 18sp to pixels with the display's font scaling, e.g. 36 pixels with
                    // a scaled density of 2.
                    int textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, displayMetrics);

                    String html;

                    StringBuilder sb = new StringBuilder();
                    sb.append("<html><head><title></title><style>img {max-width:100%;} video {max-width:100%;} body {font-size:");
                    sb.append(textSizePx);
                    sb.append("px;}</style></head><body> ");
                    // The text is inserted unescaped, so any tags in it render as markup.
                    sb.append(url);
                    sb.append(" </body></html>");
                    html = sb.toString();

                    // With a null base URL, relative links and images in the fragment have no page
                    // address to resolve against.
                    agentWeb.getUrlLoader().loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                }
                return;
            }
        }
        // id holds whichever lookup failed, so the message names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Opens a web page, or shows HTML text, under the given title. */
    public static void start(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
    }


}
