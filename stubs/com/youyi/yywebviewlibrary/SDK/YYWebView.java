/*
 * Stand-in for the outside web view SDK com.youyi.yywebviewlibrary (not served by any registry): a
 * WebView that also reads the page over HTTP for its title and the addresses of its images.
 */
package com.youyi.yywebviewlibrary.SDK;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YYWebView extends WebView {
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern IMG = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static OnImgListener mOnImgListener;
    private String title = "";

    public YYWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setmOnImgListener(OnImgListener listener) {
        mOnImgListener = listener;
    }

    public void init(Activity activity, String url, OnWebListener listener) {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return !url.startsWith("http") && listener.onUrlSchemeBack(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitleBack(title);
            }
        });
        setDownloadListener((downloadUrl, userAgent, disposition, mimetype, length) -> listener.onDownloadStart(downloadUrl));
        if (!url.isEmpty()) {
            loadUrl(url);
        }
    }

    /**
     * Loads the page, and off the main thread reads it for its title and the absolute addresses of
     * its images; the set goes to the image listener on the main thread (empty when it can't be read).
     */
    public void reloadURL(String url) {
        loadUrl(url);
        new Thread(() -> {
            Set<String> set = new HashSet<>();
            String pageTitle = "";
            try (InputStream in = new URL(url).openStream()) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                Matcher title = TITLE.matcher(html);
                if (title.find()) {
                    pageTitle = title.group(1).trim();
                }
                Matcher img = IMG.matcher(html);
                while (img.find()) {
                    set.add(new URL(new URL(url), img.group(1)).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String finalTitle = pageTitle;
            new Handler(Looper.getMainLooper()).post(() -> {
                title = finalTitle;
                mOnImgListener.onImgResult(set);
            });
        }).start();
    }

    /**
     * The title of the page reload read last, "" before any.
     */
    @Override
    public String getTitle() {
        return title;
    }

    public interface OnImgListener {
        void onImgResult(Set<String> set);
    }

    public interface OnWebListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onDownloadStart(String url);

        void onTitleBack(String title);

        boolean onUrlSchemeBack(String url);
    }
}
