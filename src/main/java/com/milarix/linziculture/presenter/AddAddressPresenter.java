/*
 * Backs the add and edit address form: getAddress loads one saved address, getCity loads region
 * data, and addAddress or editAddress submits the form. Each call builds a HashMap of parameters,
 * sends it through apiServer via addDisposable, and routes the reply to its own AddAddressView
 * callback; every error goes to showError. The observers use the raw BaseObserver type, so the
 * view receives an untyped BaseModel.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.AddAddressView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

/**
 * 新增/编辑地址：地址回显、省市区数据、保存
 */
public class AddAddressPresenter extends BasePresenter<AddAddressView> {

    public AddAddressPresenter(AddAddressView baseView) {
        super(baseView);
    }

    public void getAddress(String id) {
        HashMap<String, String> map = new HashMap<>();
        // Only the address id is sent; unlike the save calls, the stored uid is not added here.
        map.put("id", id);
        addDisposable(apiServer.address_echo(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The echo reply goes to onGetDataSuccess, separate from the save callbacks.
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * 省市区三级数据，不带参数
     */
    public void getCity() {
        HashMap<String, String> map = new HashMap<>();
        // Uses the same address_Link call that the other presenters use for region data.
        addDisposable(apiServer.address_Link(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetCitySuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * province, city and area are region codes; def is "1" for the default address, else "0".
     */
    public void addAddress(String name, String mobile, String province, String city, String area, String address, String def) {
        HashMap<String, String> map = new HashMap<>();
        // The user is not a parameter: uid comes from PreferenceHelper as the value stored under
        // the key "uid".
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        map.put("def", def);
        addDisposable(apiServer.address_Add(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Add replies go to onUpDataSuccess and edit replies to onEditDataSuccess, so the
                // view can react to each differently.
                baseView.onUpDataSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    /**
     * Same fields as addAddress, plus the id of the address being edited.
     */
    public void editAddress(String id, String name, String mobile, String province, String city, String area, String address, String def) {
        HashMap<String, String> map = new HashMap<>();
        // Builds the same map as addAddress plus id, which names the address to change; the
        // request goes to address_Edit instead of address_Add.
        map.put("id", id);
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        map.put("def", def);
        addDisposable(apiServer.address_Edit(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onEditDataSuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
