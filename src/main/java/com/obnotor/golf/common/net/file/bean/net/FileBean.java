/*
 * One server file, described only by its url text.
 */
package com.obnotor.golf.common.net.file.bean.net;

/**
 * 服务器上的一个文件
 */
public class FileBean {

    public String url;
}
