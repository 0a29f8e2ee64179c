package com.obnotor.golf.shop.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * Holds one brand's strings: id, brandname, name, letter, logo and url. brandname and name are
 * separate fields; setting one does not change the other.
 */
public class BrandBean extends BaseModel {
    /**
     * A String id, while ShopBrandListBean names its id brand_id; the two classes use different
     * field names.
     */
    private String brandId;
    private String brandname;
    private String letter;
    private String logo;
    private String name;
    private String url;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
