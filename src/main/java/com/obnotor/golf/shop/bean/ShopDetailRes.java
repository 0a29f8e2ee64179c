/*
 * Holds one detail response: timing, cost, collect status, comment count, and lists of comments,
 * goods, market entries, comment pictures, gallery banners and spec tags. Every member is a plain
 * getter or setter with no derived values. Unlike most of its sibling response classes, it does
 * not extend BaseModel.
 */
package com.obnotor.golf.shop.bean;

import java.util.List;

public class ShopDetailRes  {

    /**
     * start_time is stored as a String while end_time is a long, so any code comparing the two
     * must convert one of them first.
     */
    private String start_time;
    private long end_time;
    private boolean is_collect;
    private String cost;
    /**
     * The list fields are package-private rather than private, so code in this package can read
     * them without the accessors.
     */
    List<ShopDetailComment> commentList;
    List<ShopGoodDetail> goods;
    List<ShopGoodMarket> marketList;
    List<ShopDetailCommentPic> commentPictureVo;
    List<ShopBannerBean> goodsGllery;
    List<ShopTagBean> specVoList;
    private int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * The boolean field is named is_collect, so its accessors are isIs_collect and setIs_collect.
     */
    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public List<ShopTagBean> getSpecVoList() {
        return specVoList;
    }

    public void setSpecVoList(List<ShopTagBean> specVoList) {
        this.specVoList = specVoList;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public List<ShopDetailComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<ShopDetailComment> commentList) {
        this.commentList = commentList;
    }

    public List<ShopGoodDetail> getGoods() {
        return goods;
    }

    public void setGoods(List<ShopGoodDetail> goods) {
        this.goods = goods;
    }

    public List<ShopGoodMarket> getMarketList() {
        return marketList;
    }

    public void setMarketList(List<ShopGoodMarket> marketList) {
        this.marketList = marketList;
    }

    public List<ShopDetailCommentPic> getCommentPictureVo() {
        return commentPictureVo;
    }

    public void setCommentPictureVo(List<ShopDetailCommentPic> commentPictureVo) {
        this.commentPictureVo = commentPictureVo;
    }

    public List<ShopBannerBean> getGoodsGllery() {
        return goodsGllery;
    }

    public void setGoodsGllery(List<ShopBannerBean> goodsGllery) {
        this.goodsGllery = goodsGllery;
    }
}
