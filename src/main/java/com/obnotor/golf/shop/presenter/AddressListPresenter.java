/*
 * Abstract contract for address screens: subclasses implement loading a user's address list,
 * loading AddressThree data, and changing an address.
 */
package com.obnotor.golf.shop.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class AddressListPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getAddressList(String userId);

    public abstract void getAddressThree();

    public abstract void getChangeAddress(String userId, String form, String memberAddress);
}
