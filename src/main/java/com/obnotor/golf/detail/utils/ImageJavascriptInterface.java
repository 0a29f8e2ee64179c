package com.obnotor.golf.detail.utils;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.obnotor.golf.photopreview.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lets the images of an HTML page open the image pager: setWebImageClick hooks each img of the
 * page to openImage, which shows the page's images from the tapped one on.
 */
public class ImageJavascriptInterface {
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    private Context context;
    private List<String> imageUrls;

    public ImageJavascriptInterface(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * Called from the page with the src of the tapped image.
     */
    @JavascriptInterface
    public void openImage(String img) {
        ArrayList<String> urls = new ArrayList<>(imageUrls);
        int position = urls.indexOf(img);
        for (int i = 0; position < 0 && img != null && i < urls.size(); i++) {
            if (img.equals(Html.fromHtml(urls.get(i)).toString())) {
                position = i;
            }
        }
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("type", "1");
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("position", Math.max(position, 0));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The src of every img tag of the html, in page order.
     */
    public static List<String> returnImageUrlsFromHtml(String html) {
        List<String> urls = new ArrayList<>();
        if (html == null) {
            return urls;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }

    /**
     * Makes each image of the loaded page call openImage on the object registered as jsName.
     */
    public static void setWebImageClick(WebView view, String jsName) {
        String js = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window." + jsName
                + ".openImage(this.getAttribute('src'));};}})()";
        view.loadUrl(js);
    }
}
