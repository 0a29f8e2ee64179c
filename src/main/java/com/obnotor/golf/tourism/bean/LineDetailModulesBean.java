/*
 * Data holder for one module of a tourism line's detail, carrying its id, name, a single picture
 * URL, a list of picture URLs, a list of image-with-ratio entries, a boolean flag and a ratio
 * string.
 */
package com.obnotor.golf.tourism.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * 旅游——线路详情——线路模块详情
 */
public class LineDetailModulesBean extends BaseModel {
    private int lineModuleId;
    private String name;//模块名称
    private String modulePicUrl;
    private List<String> modulePicUrls;
    /**
     * Defaults to false, so isType() is false until setType is called.
     */
    private boolean type = false;
    /**
     * Entries pair an image string with its float ratio; the list is null until set.
     */
    private List<ImageRidoBean> imgList;
    /**
     * Held as text, unlike the float ratio in each ImageRidoBean entry.
     */
    private String ratio;

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public List<ImageRidoBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageRidoBean> imgList) {
        this.imgList = imgList;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getLineModuleId() {
        return lineModuleId;
    }

    public void setLineModuleId(int lineModuleId) {
        this.lineModuleId = lineModuleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModulePicUrl() {
        return modulePicUrl;
    }

    public void setModulePicUrl(String modulePicUrl) {
        this.modulePicUrl = modulePicUrl;
    }

    public List<String> getModulePicUrls() {
        return modulePicUrls;
    }

    public void setModulePicUrls(List<String> modulePicUrls) {
        this.modulePicUrls = modulePicUrls;
    }
}
