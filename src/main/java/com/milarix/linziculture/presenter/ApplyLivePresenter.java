/*
 * Drives the live-streaming application form: getData loads this user's earlier application,
 * getCity loads region data, upImage uploads one picture per call, and applyLive submits
 * everything. The image fields of applyLive take the ids that UpImgBean.getImgid() returns, so the
 * matching uploads have to succeed first. All four methods use typed BaseObserver replies and send
 * failures to showError.
 */
package com.milarix.linziculture.presenter;

import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.base.mvp.BaseObserver;
import com.milarix.linziculture.base.mvp.BasePresenter;
import com.milarix.linziculture.bean.AddressLinkBean;
import com.milarix.linziculture.bean.ApplyLiveBean;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.ApplyLiveView;
import com.milarix.linziculture.utils.PreferenceHelper;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * 申请开播
 */
public class ApplyLivePresenter extends BasePresenter<ApplyLiveView> {

    public ApplyLivePresenter(ApplyLiveView baseView) {
        super(baseView);
    }

    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        // The echo is keyed by the stored uid only.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        addDisposable(apiServer.broadcast_Echo(map), new BaseObserver<BaseModel<ApplyLiveBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ApplyLiveBean> model) {
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getCity() {
        HashMap<String, String> map = new HashMap<>();
        // The reply is typed as AddressLinkBean here, unlike the raw observer in
        // AddAddressPresenter.
        addDisposable(apiServer.address_Link(map), new BaseObserver<BaseModel<AddressLinkBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AddressLinkBean> model) {
                baseView.onGerCitySuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * The licence and id card fields are upload ids; province, city and area are region ids.
     */
    public void applyLive(String name, String contacts, String contact_information, String contact_address,
                          String business_license, String id_card_z, String id_card_f, String other_licenses,
                          String province, String city, String area) {
        HashMap<String, String> map = new HashMap<>();
        // uid is added from PreferenceHelper rather than passed in, so the application is filed
        // for the stored user.
        map.put("uid", PreferenceHelper.getString("uid", ""));
        map.put("name", name);
        map.put("contacts", contacts);
        map.put("contact_information", contact_information);
        map.put("contact_address", contact_address);
        map.put("business_license", business_license);
        // Each image slot gets its own upload id.
        map.put("id_card_z", id_card_z);
        map.put("id_card_f", id_card_f);
        map.put("other_licenses", other_licenses);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        // The reply body is typed as a String, not a bean.
        addDisposable(apiServer.broadcast_Info(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.onApplySuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * type and path are not sent; they are handed back so the view knows which image finished.
     */
    public void upImage(MultipartBody.Part file, final String type, final String path) {
        // Each call sends a single multipart file part, so several images mean several calls,
        // matched up on return by type and path.
        addDisposable(apiServer.up_Img(file), new BaseObserver<BaseModel<UpImgBean>>(baseView) {
            @Override
            public void onSuccess(BaseModel<UpImgBean> model) {
                // Replies can come back in any order, which is why type and path travel along in
                // the callback.
                baseView.onUpImageSuccess(model, type, path);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
