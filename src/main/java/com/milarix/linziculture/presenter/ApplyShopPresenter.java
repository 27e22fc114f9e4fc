/*
 * Drives the merchant application form: getData reloads this user's earlier application, and
 * getCity and getClassData fill the region and category choices. upImage uploads one picture per
 * call, and applyShop submits the form with the returned image ids. Requests send a HashMap
 * through apiServer, replies arrive as a raw BaseModel, and every failure goes to showError.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.contract.ApplyShopView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * 商家入驻：申请回显、省市区、商家分类、图片上传、提交申请
 */
public class ApplyShopPresenter extends BasePresenter<ApplyShopView> {

    public ApplyShopPresenter(ApplyShopView baseView) {
        super(baseView);
    }

    /**
     * 回显当前用户已提交的申请
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        // Keyed only by the stored uid, so the echo belongs to whichever user PreferenceHelper
        // holds.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.shop_Echo(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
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

    public void getCity() {
        HashMap<String, String> map = new HashMap<>();
        // Uses the same region endpoint as getCity in the address and live presenters.
        addDisposable(apiServer.address_Link(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGerCitySuccess(model);
            }

            @Override
            public void onError(String errorMsg) {
                if (baseView != null) {
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    public void getClassData() {
        HashMap<String, String> map = new HashMap<>();
        // store_type takes no parameters and returns the categories whose id later goes into
        // class_type.
        addDisposable(apiServer.store_type(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The category reply goes to onGetShopDataSuccess.
                baseView.onGetShopDataSuccess(model);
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
     * type (which image slot) and path (the local file) are not sent; they go back to the view
     * with the reply.
     */
    public void upImage(MultipartBody.Part file, final String type, final String path) {
        // Only the file part is sent, one upload per call, so a form with several images calls
        // this once for each slot.
        addDisposable(apiServer.up_Img(file), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // Replies may come back in any order; type and path let the view put each imgid in
                // the right slot.
                baseView.onUpImageSuccess(model, type, path);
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
     * The image fields carry the ids returned by upImage; province, city and area are region
     * codes, type the shop type code ("1", "2", "3") and class_type the category id.
     */
    public void applyShop(String shop_name, String address, String contacts, String contact_number, String type,
                          String content, String business_license, String id_card_z, String id_card_f, String img,
                          String province, String city, String area, String class_type) {
        HashMap<String, String> map = new HashMap<>();
        // uid comes from PreferenceHelper rather than from the arguments.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("shop_name", shop_name);
        map.put("address", address);
        map.put("contacts", contacts);
        map.put("contact_number", contact_number);
        map.put("type", type);
        map.put("content", content);
        map.put("business_license", business_license);
        map.put("id_card_z", id_card_z);
        map.put("id_card_f", id_card_f);
        map.put("img", img);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("class_type", class_type);
        // business_Settlement receives all fifteen keys; a null argument still becomes a null
        // value in the map.
        addDisposable(apiServer.business_Settlement(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onApplySuccess(model);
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
