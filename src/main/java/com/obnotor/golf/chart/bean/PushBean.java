/*
 * Holds a single URL string behind a getter and setter.
 */
package com.obnotor.golf.chart.bean;

public class PushBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
