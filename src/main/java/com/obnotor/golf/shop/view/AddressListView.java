/*
 * Declares the callbacks a base view implements to receive a list of AddressBean, a CollectionBean
 * after an address change, and AddressThreeBean data.
 */
package com.obnotor.golf.shop.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.AddressThreeBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface AddressListView extends IBaseView {
    void onAddressList(List<AddressBean> datas);
    void onChangeAddressSuc(CollectionBean datas);
    void onAddressThreeList(AddressThreeBean datas);
}
