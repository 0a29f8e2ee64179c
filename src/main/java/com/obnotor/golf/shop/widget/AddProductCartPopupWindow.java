/*
 * Shows a popup panel where the user picks one item per tag row and a quantity for a
 * ShopDetailRes, then hands the chosen ShopGoodMarket to a CartPanelListener. The constructor
 * inflates and binds the layout. It then asks ShopUtils for the tag rows, an initial per-row
 * selection and the first valid market item, and builds the header and tag rows before configuring
 * the window. Tag clicks update tagIndex and, once ShopUtils reports every row chosen, re-resolve
 * goodsItem and refresh the header. The bound buttons change mNum (never below 1, incremented only
 * up to enable_store), confirm through the listener, or dismiss.
 */
package com.obnotor.golf.shop.widget;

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
import com.obnotor.golf.shop.ShopUtils;
import com.obnotor.golf.shop.bean.GoodsTagBean;
import com.obnotor.golf.shop.bean.ShopDetailRes;
import com.obnotor.golf.shop.bean.ShopGoodMarket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProductCartPopupWindow extends PopupWindow {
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
    @BindView(R.id.i_close)
    ImageView closeIv;

    @BindView(R.id.ll_cart_tag_container)
    LinearLayout tagContainerLl;
    @BindView(R.id.tv_cart_panel_add)
    TextView tv_cart_panel_add;
    private String currSelTag;
    private ShopGoodMarket goodsItem;
    /**
     * Chosen item index for each tag row, in the same order as tags; written by tag clicks and
     * passed to ShopUtils to resolve goodsItem.
     */
    private List<Integer> tagIndex;
    private List<GoodsTagBean> tags;
    /**
     * Maps each item's "row:item" key to its TextView, so a click can find and deselect the row's
     * previous choice.
     */
    private Map<String, TextView> tagsMap;
    private Context mContext;
    private View mPopView;
    /**
     * Quantity shown in numTv; freshHead resets it to 1 whenever it shows a resolved item,
     * including after a tag change.
     */
    public int mNum = 1;

    private ShopDetailRes goods;
    private int type;
    LayoutInflater inflater;
    /**
     * init must inflate mPopView before setPopupWindow installs it as the content view, so this
     * order is required.
     */
    public AddProductCartPopupWindow(Context context, ShopDetailRes goods,int type) {
        super(context);
        this.goods = goods;
        this.type = type;
        init(context);
        setPopupWindow();
    }
    private void init(Context context){
        tags = new ArrayList<>();
        mContext = context;
        //LayoutInflater是用来找layout文件夹下的xml布局文件，并且实例化
        inflater = LayoutInflater.from(context);
        mPopView = inflater.inflate(R.layout.layout_shop_add_panel,null);
        // Binding must come before initView, since freshHead and freshTagView write to the bound
        // views.
        ButterKnife.bind(this, mPopView);
        initData();
        initView();
    }

    private void initData() {
        tags = ShopUtils.getTags(goods);
        // If ShopUtils yields no tags, tagIndex, tagsMap and goodsItem stay null, so initView
        // builds nothing and the confirm button only shows the warning toast.
        if (tags == null) return;
        tagIndex = ShopUtils.getInitTagIndex(tags.size());
        goodsItem = ShopUtils.getFirstValidGoodsItem(goods.getMarketList(), tags, tagIndex);
        tagsMap = new HashMap<>();
    }

    private void initView() {
        // Without a first valid item, neither the header nor the tag rows are filled in.
        if (goodsItem == null) return;
        freshHead();
        freshTagView();
    }

    private void freshHead() {
        try {
            if (goodsItem != null) {
                GlideApp.with(mContext)
                        .load(goodsItem.getThumbnail())
                        .transform(new CircleCornerTransform(20))
                        .error(R.mipmap.bg_default)
                        .placeholder(R.mipmap.bg_default).
                        into(goodsIv);

                nameTv.setText(goodsItem.getName());
                priceTv.setText("¥" + goodsItem.getPrice());

                leftNumTv.setText(mContext.getString(R.string.shop_cart_left, goodsItem.getEnable_store()));
                // Zero stock turns the confirm button into a disabled label using
                // R.string.yishouqin.
                if (goodsItem.getEnable_store() == 0) {
                    tv_cart_panel_add.setText(R.string.yishouqin);
                    tv_cart_panel_add.setEnabled(false);
                } else {
                    tv_cart_panel_add.setText(R.string.queding);
                    tv_cart_panel_add.setEnabled(true);
                }
                // onClick never lowers mNum below 1, so in practice this resets the quantity to 1
                // for the newly shown item.
                if (mNum >= 1) {
                    mNum = 1;
                    numTv.setText(String.valueOf(mNum));
                } else {
                    mNum = 0;
                    numTv.setText(String.valueOf(mNum));
                }
            } else {
                // Reached when a tag combination resolves to no item: the stock line reads 0 and
                // the confirm button is disabled.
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
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds one titled FlowLayout row per tag group. Each item view carries its position as a
     * tag string and is registered in tagsMap under that same key. The item matching tagIndex
     * starts out selected.
     */
    private void freshTagView() {
        tagContainerLl.removeAllViews();
        View view;
        TextView titleTv;
        FlowLayout layout;
        for (int i = 0; i < tags.size(); i++) {
            view = inflater.inflate(R.layout.item_cart_tag, null);
            titleTv = (TextView) view.findViewById(R.id.tv_cart_tag_title);
            layout = (FlowLayout) view.findViewById(R.id.fl_cart_tags);

            titleTv.setText(tags.get(i).getTitle());
            if (!CollectionUtil.isEmpty(tags.get(i).getItems())) {
                for (int j = 0; j < tags.get(i).getItems().size(); j++) {
                    TextView itemTv = (TextView) inflater.inflate(R.layout.item_shop_tag_item, layout, false);
                    itemTv.setText(tags.get(i).getItems().get(j).getValue());
                    // tag format "tagRow:itemIndex"
                    itemTv.setTag(i + ":" + j);
                    if (tagIndex.get(i) == j) {
                        itemTv.setSelected(true);
                    }
                    itemTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String tag = (String) v.getTag();
                            if (StringUtil.isEmpty(tag)) return;
                            // For the tag "1:2" the split gives ss[0]="1", the row stored in
                            // iindex, and ss[1]="2", the item stored in tindex.
                            String[] ss = tag.split(":");
                            if (ss == null || ss.length <= 0) return;
                            int tindex = -1;
                            int iindex = -1;
                            try {
                                iindex = Integer.parseInt(ss[0]);
                                tindex = Integer.parseInt(ss[1]);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // A parse failure leaves both indexes at -1, so the click is ignored.
                            if (tindex < 0 || iindex < 0) return;
                            // Only a non-negative entry has a selected view to clear. Deselecting
                            // it first keeps one choice per row; clicking the current choice
                            // deselects and then reselects the same view.
                            if (tagIndex.get(iindex) >= 0) {
                                TextView curItemTv = tagsMap.get(iindex + ":" + tagIndex.get(iindex));
                                if (curItemTv != null) {
                                    curItemTv.setSelected(false);
                                }
                            }
                            tagIndex.set(iindex, tindex);
                            v.setSelected(true);
                            // The header follows the tags only once ShopUtils.isAllTagSel accepts
                            // tagIndex; until then goodsItem keeps its earlier value.
                            if (ShopUtils.isAllTagSel(tagIndex)) {
                                goodsItem = ShopUtils.getGoodsItemByTag(goods.getMarketList(), tags, tagIndex);
                                freshHead();
                            }

                        }
                    });
                    tagsMap.put(i + ":" + j, itemTv);
                    layout.addView(itemTv);
                }
            }

            tagContainerLl.addView(view);
        }
    }

    /**
     * Receives the confirmed market item and quantity. From onClick, tagName and tagItemValue are
     * passed as null, while ficht and weight come from the first entry of goods.getGoods().
     */
    public interface CartPanelListener  {
        void onConfirm(ShopGoodMarket goodItem, int buyNum, String tagName, String tagItemValue, String ficht, int weight);
    }

    /**
     * Set through setListener. If unset, confirming passes the stock checks but does nothing, and
     * the popup stays open either way.
     */
    CartPanelListener listener;
    @OnClick({R.id.tv_add, R.id.tv_reduce, R.id.tv_cart_panel_add,R.id.i_close,})
    public void onClick(View view) {
        int minNum  = 1;
        switch (view.getId()) {
            case R.id.tv_add:
                // tv_add lowers the quantity with a floor of minNum: 3 becomes 2, while 2 and 1
                // both become 1.
                mNum = mNum - 1 > 1 ? mNum - 1 : minNum;
                numTv.setText(String.valueOf(mNum));
                break;
            case R.id.tv_reduce:
                // Stops once mNum reaches the item's enable_store, or when there is no item.
                if (goodsItem == null || mNum >= goodsItem.getEnable_store()) {
                    CToast.showShort(mContext, "您已经购买最大商品数量");
                    return;
                }
                mNum = mNum + 1;
                numTv.setText(String.valueOf(mNum));
                break;
            case R.id.tv_cart_panel_add:
                // Blocks confirming when there is no item or its stock is 0, showing
                // shop_cart_warn.
                if (goodsItem == null || goodsItem.getEnable_store() == 0) {
                    CToast.showShort(mContext, mContext.getString(R.string.shop_cart_warn));
                    return;
                }
                // Stops a quantity above stock, e.g. mNum 3 against enable_store 2.
                if (goodsItem == null || mNum > goodsItem.getEnable_store()) {
                    CToast.showShort(mContext, "商品超过购买最大数量");
                    return;
                }
                if (listener != null) {
                    // goods.getGoods() must have at least one entry here, since carriage and
                    // weight are read from get(0); the weight is narrowed to int by the cast.
                    listener.onConfirm(goodsItem, mNum,null,null,goods.getGoods().get(0).getCarriage(),(int)goods.getGoods().get(0).getWeight());
                }
                break;
            case R.id.i_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Full-width, content-height window that takes focus; it is called from the constructor after
     * init, so mPopView is already inflated.
     */
    private void setPopupWindow() {
        this.setContentView(mPopView);// 设置View
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);// 设置弹出窗口可获取焦点
        this.setOutsideTouchable(false);
        this.setAnimationStyle(R.style.mypopwindow_anim_style); // 设置动画
        this.setBackgroundDrawable(new ColorDrawable(0x00ffffff));// 设置背景透明
    }

    public void setListener(CartPanelListener listener) {
        this.listener = listener;
    }
}
