/*
 * Wraps a list of hot items, each with an id, a name, a settle item, an image URL and a choice
 * flag; the outer bean only holds the list, and every field of both types is read and written
 * through plain getters and setters with no checks.
 */
package com.obnotor.golf.home.bean;

import java.util.List;

/**
 * 热门搜索词/热门城市（hot/hotCommonByType）
 */
public class SearchHotBean {
    /**
     * Stays null until setHot is called; getHot hands back the same list reference, so changes
     * made through it show up in this bean.
     */
    private List<HotBean> hot;

    public List<HotBean> getHot() {
        return hot;
    }

    public void setHot(List<HotBean> hot) {
        this.hot = hot;
    }

    /**
     * 一个热门项：商家、球场或城市
     */
    public static class HotBean {
        private String id;
        private String name;
        private String settleItem;// 商家的结算项目（地址）
        private String imageUrl;
        private boolean choice;// 是否选中

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSettleItem() {
            return settleItem;
        }

        public void setSettleItem(String settleItem) {
            this.settleItem = settleItem;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
