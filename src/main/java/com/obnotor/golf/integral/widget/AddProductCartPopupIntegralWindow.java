/*
 * Popup panel for choosing a points-mall item's spec options and quantity before confirming. The
 * constructor inflates the layout, binds views, derives the spec groups and a starting selection
 * through ShopUtils, and draws the header and one row of tag buttons per group. It then sets up
 * the window. Tapping a tag records its index per group in tagIndex; once every group has a
 * selection, the matching market item replaces goodsItem and the header is redrawn. Confirm hands
 * the chosen item, count, carriage and weight to the listener.
 */
package com.obnotor.golf.integral.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CToast;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.FlowLayout;
import com.obnotor.golf.integral.bean.PointsMallDetailsBean;
import com.obnotor.golf.shop.ShopUtils;
import com.obnotor.golf.shop.bean.GoodsTagBean;
import com.obnotor.golf.shop.bean.ShopGoodMarket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProductCartPopupIntegralWindow extends PopupWindow {

    private Context mContext;
    LayoutInflater inflater;

    @BindView(R.id.tv_cart_panel_add)
    TextView tv_cart_panel_add;

    @BindView(R.id.i_close)
    ImageView closeIv;
    @BindView(R.id.iv_icon)
    ImageView goodsIv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_left_num)
    TextView leftNumTv;
    @BindView(R.id.tv_count)
    TextView numTv;
    @BindView(R.id.ll_cart_tag_container)
    LinearLayout tagContainerLl;

    private View mPopView;
    /**
     * Spec groups for the item. If ShopUtils returns null, initData stops early and tagIndex,
     * tagsMap and goodsItem stay null, so initView draws nothing.
     */
    private List<GoodsTagBean> tags;
    /**
     * Maps each tag button's "group:item" key to its view, so a click can find and deselect the
     * group's previous choice.
     */
    private Map<String, TextView> tagsMap;
    private PointsMallDetailsBean goods;
    /**
     * 每组规格当前选中的下标
     */
    private List<Integer> tagIndex;

    /**
     * Quantity shown in numTv; it starts at 1 and is reset to 1 whenever the header is refreshed
     * with an item.
     */
    public int mNum = 1;




    /**
     * Market item matching the current selection; null when none matched, which disables
     * confirming.
     */
    private ShopGoodMarket goodsItem;
    private String currSelTag;
    private int type;


    public AddProductCartPopupIntegralWindow(Context context, PointsMallDetailsBean mGoods, int mType) {
        super(context);
        this.goods = mGoods;
        this.type = mType;
        // init must run before setPopupWindow, because it creates mPopView, which becomes the
        // content view.
        init(context);
        setPopupWindow();
    }

    private void init(Context context) {
        tags = new ArrayList<>();
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        // 加载xml布局
        mPopView = inflater.inflate(R.layout.layout_shop_add_panel, null);
        // Binding comes before initView because freshHead and freshTagView write to the bound
        // views.
        ButterKnife.bind(this, mPopView);
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        tags = ShopUtils.getIntegralTags(goods);
        if (tags == null) {
            return;
        }

        // One index entry per spec group, read by freshTagView to mark the preselected tag.
        tagIndex = ShopUtils.getInitTagIndex(tags.size());

        goodsItem = ShopUtils.getFirstValidGoodsItem(goods.getMarketList(), tags, tagIndex);

        tagsMap = new HashMap<>();

    }

    /**
     * 初始化视图
     */
    private void initView() {
        if (goodsItem == null) {
            return;
        }
        freshHead();
        freshTagView();
    }



    /**
     * 刷新头部信息
     */
    private void freshHead() {
        try {
            if (goodsItem != null) {

            	/*加载商品图片*/
                GlideApp.with(mContext).load(goodsItem.getThumbnail()).transform(new CircleCornerTransform(20)).error(R.mipmap.bg_default).placeholder(R.mipmap.bg_default).into(goodsIv);

                nameTv.setText(goodsItem.getName());

                priceTv.setText("¥" + goodsItem.getPrice());

                leftNumTv.setText(mContext.getString(R.string.shop_cart_left, goodsItem.getEnable_store()));

                if (goodsItem.getEnable_store() == 0) {
                    tv_cart_panel_add.setText(R.string.yishouqin);
                    tv_cart_panel_add.setEnabled(false);
                } else {
                    tv_cart_panel_add.setText(R.string.queding);
                    tv_cart_panel_add.setEnabled(true);
                }

                // Any positive count collapses to 1, so choosing another spec resets the quantity;
                // for example, with mNum 3, a new complete selection calls freshHead, which sets
                // it to 1.
                if (mNum >= 1) {
                    mNum = 1;
                    numTv.setText(String.valueOf(mNum));
                } else {
                    mNum = 0;
                    numTv.setText(String.valueOf(mNum));
                }

            } else {
                // Reached when a tag change matched no market item. goodsItem is null here, so the
                // confirm button always ends up disabled with the sold-out text.
                leftNumTv.setText(mContext.getString(R.string.shop_cart_left, 0));
                if (goodsItem == null || goodsItem.getEnable_store() == 0) {
                    tv_cart_panel_add.setText(R.string.yishouqin);
                    tv_cart_panel_add.setEnabled(false);
                } else {
                    tv_cart_panel_add.setText(R.string.queding);
                    tv_cart_panel_add.setEnabled(true);
                }
            }
        } catch (Exception e) {
            // Any exception while filling the header is printed and swallowed, leaving the panel
            // partly updated.
            e.printStackTrace();
        }


    }

    /**
     * 加载tag 显示
     */
    private void freshTagView() {
        // Rows are rebuilt from scratch, so old rows must be cleared first.
        tagContainerLl.removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            View tagView = inflater.inflate(R.layout.item_cart_tag, null);
            TextView titleTv = (TextView) tagView.findViewById(R.id.tv_cart_tag_title);
            FlowLayout flowLayout = (FlowLayout) tagView.findViewById(R.id.fl_cart_tags);
            titleTv.setText(tags.get(i).getTitle());
            if (!CollectionUtil.isEmpty(tags.get(i).getItems())) {
                for (int j = 0; j < tags.get(i).getItems().size(); j++) {
                    TextView tagItem = (TextView) inflater.inflate(R.layout.item_shop_tag_item, flowLayout, false);
                    tagItem.setText(tags.get(i).getItems().get(j).getValue());
                    // The view tag encodes group and item index, for example "1:2" for the third
                    // option of the second group; the click handler parses it back.
                    tagItem.setTag(i + ":" + j);
                    if (tagIndex.get(i) == j) {
                        tagItem.setSelected(true);
                    }


                    tagItem.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String tag = (String) v.getTag();
                            if (StringUtil.isEmpty(tag)) {
                                return;
                            }
                            String[] ss = tag.split(":");
                            // Both start at -1, so a failed parse falls through to the early
                            // return below.
                            int newSel = -1;
                            int cat = -1;
                            if (ss != null && ss.length > 0) {
                                try {
                                    cat = Integer.parseInt(ss[0]);
                                    newSel = Integer.parseInt(ss[1]);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }

                                if (newSel < 0 || cat < 0) {
                                    return;
                                }

                                /**
                                 * 取消原来选中的标签
                                 */
                                if (tagIndex.get(cat) >= 0) {
                                    TextView oldTv = tagsMap.get(cat + ":" + tagIndex.get(cat));
                                    if (oldTv != null) {
                                        oldTv.setSelected(false);
                                    }
                                }

                                tagIndex.set(cat, newSel);
                                v.setSelected(true);
                                // The item lookup waits until every group has a selection; a
                                // partial choice only moves the highlight.
                                if (ShopUtils.isAllTagSel(tagIndex)) {
                                    goodsItem = ShopUtils.getGoodsItemByTag(goods.getMarketList(), tags, tagIndex);
                                    freshHead();
                                }
                            }
                        }
                    });
                    tagsMap.put(i + ":" + j, tagItem);
                    flowLayout.addView(tagItem);
                }
            }
            tagContainerLl.addView(tagView);
        }
    }


    /**
     * Null until setListener is called; confirm then does nothing beyond its checks.
     */
    CartPanelListener listener;

    @OnClick({R.id.i_close, R.id.tv_cart_panel_add, R.id.tv_add, R.id.tv_reduce})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.i_close:
                dismiss();
                break;
            case R.id.tv_cart_panel_add://确认
                // No item or zero stock shows a warning and blocks confirm.
                if (goodsItem == null || goodsItem.getEnable_store() == 0) {
                    CToast.showShort(mContext, mContext.getString(R.string.shop_cart_warn));
                    return;
                }
                if (goodsItem != null && mNum <= goodsItem.getEnable_store()) {
                    if (listener != null) {
                        // The weight string is parsed with Integer.valueOf, so a non-numeric value
                        // throws here.
                        listener.onConfirm(goodsItem, mNum, null, null, goods.getGoods().getCarriage(), Integer.valueOf(goods.getGoods().getWeight()));
                    }
                } else {
                    CToast.showShort(mContext, "商品超过购买最大数量");
                }
                break;
            case R.id.tv_add:
                // tv_add lowers the count with a floor of 1: 3 becomes 2, and 1 stays 1.
                mNum = mNum - 1 > 1 ? mNum - 1 : 1;
                numTv.setText(String.valueOf(mNum));
                break;
            case R.id.tv_reduce:
                // tv_reduce raises the count only while it is below stock: with stock 5, 4 becomes
                // 5, and at 5 a toast is shown instead.
                if (goodsItem != null && mNum < goodsItem.getEnable_store()) {
                    mNum = mNum + 1;
                    numTv.setText(String.valueOf(mNum));
                } else {
                    CToast.showShort(mContext, "您已经购买最大商品数量");
                }
                break;
            default:
                break;
        }
    }

    /** 设置窗口的相关属性 */
    private void setPopupWindow() {

        this.setContentView(mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获取焦点
        this.setOutsideTouchable(false);// 设置弹出窗口外不可点击
        this.setAnimationStyle(R.style.mypopwindow_anim_style);// 设置弹出窗口的动画
        // Alpha is 0, so the background is fully transparent and the layout's own drawing shows.
        ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
        this.setBackgroundDrawable(dw);// 透明背景

    }



    public interface CartPanelListener {

        /**
         * Receives the chosen market item, the count, and the item's carriage and weight; this
         * panel passes null for clubLevel and recordtype.
         */
        void onConfirm(ShopGoodMarket shopGoodMarket, int num, String clubLevel, String recordtype,String carriage, int site_score);
    }

    public void setListener(CartPanelListener listener) {
        this.listener = listener;
    }


}
