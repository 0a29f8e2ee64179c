package com.yuntongxun.plugin.common.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.common.common.overflow.OverflowAdapter;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;

/**
 * A page of the web shown in the chat plugin: the address comes in the intent
 * ("com.yuntongxun.rongxin_rawUrl"). The page's title goes to the title bar when it has loaded; a
 * download opens in the browser; a page's file input opens the file chooser. doParseHtml reads the
 * page's title and first picture for sharing it.
 */
public abstract class BaseWebViewUI extends ECSuperActivity {

    public static final String EXTRA_RAW_URL = "com.yuntongxun.rongxin_rawUrl";
    private static final int REQUEST_FILE = 0x3101;

    protected String aprvId;
    protected String mRawUrl;
    protected String mTitle;
    protected String fromAccount;
    protected boolean isSupportFavorite;
    protected FrameLayout mWebViewLayout;
    protected YuntxHTML5WebView mWebView;
    private ValueCallback<Uri[]> mFileCallback;

    protected String getRawUrl() {
        return getIntent().getStringExtra(EXTRA_RAW_URL);
    }

    /** Leaves the page. */
    protected void forceQuit() {
        finish();
    }

    protected abstract void controlPlusSubMenu(OverflowAdapter.OverflowItem[] overflowItems,
                                               AdapterView.OnItemClickListener itemClickListener, int anchorId);

    protected abstract void closelPlusSubMenu();

    public abstract void onChangeTitle(String title, boolean menuVisible);

    public abstract void onControlRightText(boolean visibility);

    /** The page to share: its title and picture, for the activity (and package, class) chosen. */
    public abstract void OnShareResult(String activity, String pkg, String cls, String imgUrl, String title);

    /** Reads the page (off the main thread): its title and first picture go to OnShareResult. */
    protected void doParseHtml() {
        String title = mTitle;
        String image = null;
        try {
            Document document = Jsoup.connect(mRawUrl).get();
            if (document.title() != null && document.title().length() > 0) {
                title = document.title();
            }
            Element img = document.selectFirst("img[src]");
            if (img != null) {
                image = img.absUrl("src");
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        final String shareTitle = title;
        final String shareImage = image;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OnShareResult(null, getPackageName(), getClass().getName(), shareImage, shareTitle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILE && mFileCallback != null) {
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            mFileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mFileCallback = null;
        }
    }

    /** The page's title goes to the title bar once loaded, with the menu. */
    public class RXWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mRawUrl = url;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String title = view.getTitle();
            onChangeTitle(title == null || title.length() == 0 ? mTitle : title, true);
        }
    }

    /** A file the page offers is downloaded by the browser. */
    public class MyDownloadStart implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /** A page's file input opens the system's file chooser. */
    public class OnFileOpen implements YuntxHTML5WebView.IOpenFileChooser {
        @Override
        public void openFileChooser(ValueCallback<Uri[]> callback, String acceptType) {
            if (mFileCallback != null) {
                mFileCallback.onReceiveValue(null);
            }
            mFileCallback = callback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(acceptType == null || acceptType.length() == 0 ? "*/*" : acceptType);
            try {
                startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE);
            } catch (ActivityNotFoundException e) {
                mFileCallback.onReceiveValue(null);
                mFileCallback = null;
            }
        }
    }
}
