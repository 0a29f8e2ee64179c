/*
 * Holds the detail of one points-mall good: a cost string, the nested GoodsBean, lists of gallery
 * banners, market entries and spec tags reused from the shop beans, a points-to-money ratio string
 * and an is_collect flag. Every member is a plain property with a getter and setter. Values of the
 * good itself sit one level down and are read as getGoods().getX(), which throws a
 * NullPointerException if goods was never set.
 */
package com.obnotor.golf.integral.bean;

import com.jalsarex.rootlibs.bean.BaseModel;
import com.obnotor.golf.shop.bean.ShopBannerBean;
import com.obnotor.golf.shop.bean.ShopGoodMarket;
import com.obnotor.golf.shop.bean.ShopTagBean;

import java.util.List;

public class PointsMallDetailsBean extends BaseModel {
    private String cost;
    private GoodsBean goods;
    /**
     * The field is spelled goodsGllery and its getter and setter follow that spelling, so renaming
     * the field changes the public accessors too.
     */
    private List<ShopBannerBean> goodsGllery;
    private List<ShopGoodMarket> marketList;
    /**
     * The ratio is a string, so any conversion between points and money needs parsing and a guard
     * against null or zero.
     */
    private String pointsMoneyRatio;
    private List<ShopTagBean> specVoList;
    /**
     * With a field named is_collect the accessors become isIs_collect and setIs_collect; the flag
     * defaults to false.
     */
    private boolean is_collect;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<ShopBannerBean> getGoodsGllery() {
        return goodsGllery;
    }

    public void setGoodsGllery(List<ShopBannerBean> goodsGllery) {
        this.goodsGllery = goodsGllery;
    }

    public List<ShopGoodMarket> getMarketList() {
        return marketList;
    }

    public void setMarketList(List<ShopGoodMarket> marketList) {
        this.marketList = marketList;
    }

    public String getPointsMoneyRatio() {
        return pointsMoneyRatio;
    }

    public void setPointsMoneyRatio(String pointsMoneyRatio) {
        this.pointsMoneyRatio = pointsMoneyRatio;
    }

    public List<ShopTagBean> getSpecVoList() {
        return specVoList;
    }

    public void setSpecVoList(List<ShopTagBean> specVoList) {
        this.specVoList = specVoList;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Field names keep their underscores in the accessors, so goods_id is read through getGoods_id
     * and written through setGoods_id.
     */
    public static class GoodsBean extends BaseModel {
        private String goods_id;
        private String name;
        private String parentCatId;
        /**
         * The point type and point limit are plain strings here; this class sets no rule on their
         * values.
         */
        private String usePointType;
        private String usePointLimit;
        private String price;
        private String mktprice;
        /**
         * The only int in GoodsBean, reading 0 when never set, while price, mktprice, carriage and
         * weight stay strings.
         */
        private int enable_store;
        private String carriage;
        private String intro;
        private String weight;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentCatId() {
            return parentCatId;
        }

        public void setParentCatId(String parentCatId) {
            this.parentCatId = parentCatId;
        }

        public String getUsePointType() {
            return usePointType;
        }

        public void setUsePointType(String usePointType) {
            this.usePointType = usePointType;
        }

        public String getUsePointLimit() {
            return usePointLimit;
        }

        public void setUsePointLimit(String usePointLimit) {
            this.usePointLimit = usePointLimit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMktprice() {
            return mktprice;
        }

        public void setMktprice(String mktprice) {
            this.mktprice = mktprice;
        }

        public int getEnable_store() {
            return enable_store;
        }

        public void setEnable_store(int enable_store) {
            this.enable_store = enable_store;
        }

        public String getCarriage() {
            return carriage;
        }

        public void setCarriage(String carriage) {
            this.carriage = carriage;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
