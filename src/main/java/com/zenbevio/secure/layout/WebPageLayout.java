package com.zenbevio.secure.layout;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * A title bar above a web view (id WEB_VIEW).
 */
public final class WebPageLayout extends LinearLayout {

    public WebPageLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        addView(new TitleBarLayout(context));
        WebView webView = new WebView(context);
        webView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.setId(IdKeys.WEB_VIEW);
        addView(webView);
    }
}
