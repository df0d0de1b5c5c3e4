package com.prilatec.sdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;

public class CustomWebView extends WebView {

    /**
     * MyWebViewClient and MyWebChromeClient call this without a null check. Once either is
     * installed, a page event with no callback set throws NullPointerException.
     */
    public WebViewCallback mCallback;

    public interface WebViewCallback {
        void webviewUrlLoading(String url);
        void webviewUrlLoadComplete();
        void webviewProgressChanged(int progress);
    }

    public CustomWebView(Context context) {
        super(context);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            mCallback.webviewUrlLoading(url);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            mCallback.webviewUrlLoadComplete();
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same view and reported as handled, so links never
            // leave it.
            view.loadUrl(url);
            return true;
        }
        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mCallback.webviewProgressChanged(newProgress);
        }
    }


    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    public void goHTML(String doc){
        // Null or blank input is ignored. The content is trimmed and then loaded as UTF-8 HTML,
        // base64-encoded so that '#' and '%' stay part of the document.
        if(!isEmpty(doc))
            loadData(Base64.encodeToString(doc.trim().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),"text/html; charset=utf-8","base64");
    }

    public void goURL(String url){
        if(!isEmpty(url))
            loadUrl(url.trim());
    }

    public void init(){
        // Transparent, so the parent shows through until the page paints.
        this.setBackgroundColor(0x00000000); //Background : #00000000
        WebSettings wsWebSettings = this.getSettings();
        wsWebSettings.setJavaScriptEnabled(true);

        wsWebSettings.setSupportZoom(false); //support zoom 사용 여부.
        // Applies only to content that declares no charset. goHTML passes UTF-8 explicitly.
        wsWebSettings.setDefaultTextEncodingName("euc-kr"); //web default encode
        wsWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//웹뷰 캐쉬 사용 여부.
        wsWebSettings.setDomStorageEnabled(true);				//웹뷰 내에서의 localStorage 사용 여부.
        wsWebSettings.setAllowContentAccess(true); //contentProvider 사용 여부.
        wsWebSettings.setAppCacheEnabled(false); //웹뷰 appcache 사용 여부.
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); //스크롤 설정.
        this.setDrawingCacheEnabled(false); //WebView를 지날때마다 Cache를 사용할 것인지의 여부.

        clearCache(true); //캐쉬 초기화.
        setHorizontalScrollBarEnabled(false);//수평 스크롤 막기
        setVerticalScrollBarEnabled(false);//수직 스크롤 막기
        setFocusableInTouchMode(false);//Focus InTouchMode false

        this.requestFocus();//focus true

    }

    /**
     * Whitespace-only text counts as empty: "  " gives true.
     */
    public boolean isEmpty(String chkWords){
        return chkWords == null || chkWords.trim().length() <= 0;
    }
}
