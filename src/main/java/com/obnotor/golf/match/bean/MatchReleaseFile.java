/*
 * Serializable holder for one match attachment, giving its url, its original name and its size,
 * all as text.
 */
package com.obnotor.golf.match.bean;

import java.io.Serializable;

/**
 * A file attached to a published match.
 */
public class MatchReleaseFile implements Serializable {
    private String fileurl;
    private String originname;
    /**
     * The size is text, so parse it before adding or comparing sizes.
     */
    private String filesize;

    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getOriginname() {
        return originname;
    }

    public void setOriginname(String originname) {
        this.originname = originname;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }
}
