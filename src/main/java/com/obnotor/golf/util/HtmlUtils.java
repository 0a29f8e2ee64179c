/*
 * Rewrites HTML so that images and videos fill their container's width. getNewContent first runs
 * getVideo, then parses that output again and resets the sizing attributes and inline style of
 * every img tag. Both methods return their input unchanged if parsing or rewriting throws.
 */
package com.obnotor.golf.util;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlUtils {

    public static String getNewContent(String htmltext) {
        try {
            htmltext = getVideo(htmltext);
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                // Clearing style removes any inline width or height that would otherwise override
                // these attributes.
                element.attr("max-width", "100%").attr("width", "100%").attr("height", "auto").attr("style", "");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }
    public static String getVideo(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("video");
             for (Element element : elements) {
                 String url = element.attr("src");
                // The poster is the src with an x-oss-process snapshot query appended, so an empty
                // src gives a poster made of the query alone.
                element.attr("max-width", "100%").attr("width", "100%").attr("height", "auto")
                        .attr("poster", url + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,ar_auto").attr("style", "");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }
}
