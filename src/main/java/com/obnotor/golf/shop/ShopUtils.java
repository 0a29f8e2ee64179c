/*
 * Turns a product's specification list into selectable tag groups, then maps between a shopper's
 * per-group choice and the goods entry whose specs string matches it. getTags or getIntegralTags
 * build the groups, and getInitTagIndex makes a parallel selection list filled with -1.
 * getFirstValidGoodsItem preselects from the first goods entry, and getGoodsItemByTag finds the
 * entry for the current choice once isAllTagSel reports every group chosen. The tags list and the
 * selection list share positions, and a goods specs string holds one value per group, joined by 、
 * in group order.
 */
package com.obnotor.golf.shop;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.integral.bean.PointsMallDetailsBean;
import com.obnotor.golf.shop.bean.GoodsTagBean;
import com.obnotor.golf.shop.bean.GoodsTagItemBean;
import com.obnotor.golf.shop.bean.ShopDetailRes;
import com.obnotor.golf.shop.bean.ShopGoodMarket;
import com.obnotor.golf.shop.bean.ShopTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城规格类别（型号、尺寸、颜色）工具类
 */

public class ShopUtils {

    //获取商品标签
    public static List<GoodsTagBean> getTags(ShopDetailRes result) {
        // Returns null, not an empty list, when there is no result or no spec entries, so callers
        // must null-check.
        if (result != null && !CollectionUtil.isEmpty(result.getSpecVoList())) {
            List<GoodsTagBean> list = new ArrayList<GoodsTagBean>();
            for (int i = 0; i < result.getSpecVoList().size(); i++) {
                ShopTagBean dataSpecListBean = result.getSpecVoList().get(i);
                GoodsTagBean tag = new GoodsTagBean();
                tag.setTitle(dataSpecListBean.getName());
                if (!StringUtil.isEmpty(dataSpecListBean.getValue())) {
                    // Values are comma-separated, and each item keeps its position as its index:
                    // "S,M,L" yields items (S,0), (M,1), (L,2). A spec with an empty value still
                    // adds a tag, but no items are set on it here.
                    String[] levels = dataSpecListBean.getValue().split(",");
                    if (levels != null && levels.length > 0) {
                        List<GoodsTagItemBean> items = new ArrayList<GoodsTagItemBean>();
                        for (int k = 0; k < levels.length; k++) {
                            items.add(new GoodsTagItemBean(levels[k], k));
                        }
                        tag.setItems(items);
                    }
                }
                list.add(tag);
            }
            return list;
        }
        return null;
    }

    //积分商城获取标签
    public static List<GoodsTagBean> getIntegralTags(PointsMallDetailsBean result) {
        // Same conversion as getTags, applied to the spec list of the points-mall detail bean.
        if (result != null && !CollectionUtil.isEmpty(result.getSpecVoList())) {
            List<GoodsTagBean> list = new ArrayList<GoodsTagBean>();
            for (int i = 0; i < result.getSpecVoList().size(); i++) {
                ShopTagBean dataSpecListBean = result.getSpecVoList().get(i);
                GoodsTagBean tag = new GoodsTagBean();
                tag.setTitle(dataSpecListBean.getName());
                if (!StringUtil.isEmpty(dataSpecListBean.getValue())) {
                    String[] levels = dataSpecListBean.getValue().split(",");
                    if (levels != null && levels.length > 0) {
                        List<GoodsTagItemBean> items = new ArrayList<GoodsTagItemBean>();
                        for (int k = 0; k < levels.length; k++) {
                            items.add(new GoodsTagItemBean(levels[k], k));
                        }
                        tag.setItems(items);
                    }
                }
                list.add(tag);
            }
            return list;
        }
        return null;
    }

    /**
     * One -1 per tag group marks that group unselected. Size 3 gives [-1, -1, -1], and a size of 0
     * or less gives null.
     */
    public static List<Integer> getInitTagIndex(int size) {
        if (size > 0) {
            List<Integer> initTags = new ArrayList<Integer>();
            for (int i = 0; i < size; i++) {
                initTags.add(-1);
            }
            return initTags;
        }
        return null;
    }

    /**
     * 获取第一个可选商品
     *
     * @param goods
     * @param tags
     */
    public static ShopGoodMarket getFirstValidGoodsItem(List<ShopGoodMarket> goods, List<GoodsTagBean> tags, List<Integer> selectTag) {
        if (CollectionUtil.isEmpty(goods)) {
            return null;
        }
        // Only the first goods entry is tried; if it fails, null is returned without looking at
        // the others.
        ShopGoodMarket good = goods.get(0);
        if (good == null) {
            return null;
        }
        if (StringUtil.isEmpty(good.getSpecs())) {
            return null;
        }

        // Specs "Red、L" split into ["Red", "L"]. Part i is matched against tag group i, and the
        // matching item's position is stored into selectTag at i.
        String[] names = good.getSpecs().split("、");
        if (names != null && names.length > 0) {
            for (int i = 0; i < names.length; i++) {
                String s = names[i];
                try {
                    // An empty part or a group without items ends with null, but selectTag may
                    // already hold indexes written for earlier groups.
                    if (StringUtil.isEmpty(s) || CollectionUtil.isEmpty(tags.get(i).getItems())) {
                        return null;
                    }
                    for (int t = 0; t < tags.get(i).getItems().size(); t++) {
                        GoodsTagItemBean bean = tags.get(i).getItems().get(t);
                        if (bean != null && !StringUtil.isEmpty(bean.getValue()) && s.equals(bean.getValue())) {
                            // The break keeps the first matching item when a group holds duplicate
                            // values.
                            selectTag.set(i, t);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as more spec parts than tag groups, is printed and that
                    // part is skipped, so later groups are still matched and the good is still
                    // returned.
                    e.printStackTrace();
                }
            }
        } else {
            return null;
        }

        // A part with no matching item leaves its slot unchanged, so the good can be returned
        // while some slots are still -1.
        return good;
    }

    /**
     * 是否所有标签都已选择
     */
    public static boolean isAllTagSel(List<Integer> selectTag) {
        // A null or empty list counts as not all selected.
        if (!CollectionUtil.isEmpty(selectTag)) {
            for (int i = 0; i < selectTag.size(); i++) {
                if (selectTag.get(i) < 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * 根据标签查找商品
     *
     * @param goods
     * @param tags
     * @param selectTag
     * @return
     */
    public static ShopGoodMarket getGoodsItemByTag(List<ShopGoodMarket> goods, List<GoodsTagBean> tags, List<Integer> selectTag) {
        // Every selectTag entry must be a valid item index for its group, because -1 would throw
        // in get. Calling isAllTagSel first rules out negatives.
        if (CollectionUtil.isEmpty(goods) || CollectionUtil.isEmpty(tags) || CollectionUtil.isEmpty(selectTag)) {
            return null;
        }

        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < tags.size(); i++) {
            // With groups [Red, Blue] and [S, M] and selection [1, 0], this builds "Blue、S", using
            // the same separator getFirstValidGoodsItem splits on.
            String item = tags.get(i).getItems().get(selectTag.get(i)).getValue();
            buffer.append(item);
            if (i != tags.size() - 1) {
                buffer.append("、");
            }

        }
        if (!StringUtil.isEmpty(buffer.toString())) {
            String name = buffer.toString();
            for (int k = 0; k < goods.size(); k++) {
                String s = goods.get(k).getSpecs();
                // The match is exact equality on the whole specs string, so a different value
                // order never matches, and the first equal entry wins.
                if (!StringUtil.isEmpty(s) && s.equals(name)) {
                    return goods.get(k);
                }
            }
        }
        return null;
    }
}
