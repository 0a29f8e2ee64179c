/*
 * Wraps a GoodsListBean that in turn wraps a list of PointsMallResultListBean, so reaching the
 * items takes getGoodsList().getResultList(), and either step returns null when never set.
 */
package com.obnotor.golf.integral.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

public class PointsMallBean extends BaseModel {
    private GoodsListBean goodsList;

    public GoodsListBean getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(GoodsListBean goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsListBean extends BaseModel {
        private List<PointsMallResultListBean> resultList;

        public List<PointsMallResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<PointsMallResultListBean> resultList) {
            this.resultList = resultList;
        }
    }
}
