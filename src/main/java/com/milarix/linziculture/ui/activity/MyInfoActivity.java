/*
 * Edits the user's avatar, nickname and phone, then submits all three in one save. initViews asks
 * the presenter for the current values, which onGetDataSuccess puts into the views. Tapping the
 * avatar opens a single-image picker; onActivityResult uploads the picked file, and
 * onUpImageSuccess keeps the returned image id in img. The nickname and phone rows change only the
 * text views through Edit_Info_Dialog, and nothing is sent until the save button passes the three
 * values to editData. When that succeeds, the screen posts a MyEvent and closes.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.linziculture.Event.MyEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.MyInfoBean;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.MyInfoView;
import com.milarix.linziculture.presenter.MyInfoPresenter;
import com.milarix.linziculture.ui.widget.Edit_Info_Dialog;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyInfoActivity extends BaseActivity<MyInfoPresenter> implements MyInfoView {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.ll_nick)
    LinearLayout ll_nick;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.ll_tel)
    LinearLayout ll_tel;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.but_save)
    Button but_save;

    /**
     * Holds the image id from the last successful upload on this screen. It stays "" when no new
     * avatar has been uploaded, and save sends whatever value it has.
     */
    private String img = "";

    private Edit_Info_Dialog edit_info_dialog; // 修改用户信息的 dialog

    @Override
    protected MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("基本信息");

        mPresenter.getData();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_info;
    }

    @OnClick({R.id.iv_head, R.id.ll_nick, R.id.ll_tel, R.id.but_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // Allows a single selection, camera capture and compression, and excludes GIFs.
                // The result returns to onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_nick:
                // Type "0" selects the nickname. showEditDialog and its callback treat any other
                // type as the phone.
                showEditDialog("0");
                break;
            case R.id.ll_tel:
                showEditDialog("1");
                break;
            case R.id.but_save:
                showLodingHub("正在提交");
                // The values are read back from the text views, so edits made through the dialog
                // are included even though none of them was sent on its own.
                mPresenter.editData(tv_nick.getText().toString().trim(), img, tv_tel.getText().toString().trim());
                break;
        }
    }

    private void showEditDialog(String type) {
        if (type.equals("0")) {
            // A new dialog is built on every call and replaces the field. It starts with the
            // current text of the row being edited.
            edit_info_dialog = new Edit_Info_Dialog(this, type, tv_nick.getText().toString().trim());
        } else {
            edit_info_dialog = new Edit_Info_Dialog(this, type, tv_tel.getText().toString().trim());
        }

        edit_info_dialog.setClicklistener(new Edit_Info_Dialog.ClickListenerInterface() {
            @Override
            public void doEdit(String content, String type) {
                // This type is the callback's own parameter, which shadows the method argument.
                if (type.equals("0")) {
                    tv_nick.setText(content);
                } else {
                    tv_tel.setText(content);
                }
                edit_info_dialog.dismiss();
            }
        });
        edit_info_dialog.show();
    }

    @Override
    public void onGetDataSuccess(BaseModel<MyInfoBean> baseModel) {
        GlideUtil.loadBorderRadiusImg(mContext, baseModel.getData().getImg(), iv_head);
        tv_nick.setText(baseModel.getData().getNickname());
        tv_tel.setText(baseModel.getData().getPhone());
    }

    @Override
    public void onEditDataSuccess(BaseModel<String> stringBaseModel) {
        cancelHub();
        showToast("修改成功");
        // Posts a MyEvent with an empty string on the default EventBus to any registered
        // subscribers before the screen closes.
        EventBus.getDefault().post(new MyEvent(""));
        finish();
    }

    @Override
    public void onUpImageSuccess(BaseModel<UpImgBean> baseModel, String imagePath) {
        // Only the id is stored for the later save. The preview loads from the local path passed
        // through upImage, not from the server.
        img = baseModel.getData().getImgid();
        GlideUtil.loadBorderRadiusImg(MyInfoActivity.this, imagePath, iv_head);
    }

    @Override
    public void onGetLiveStatusSuccess(BaseModel<MyInfoBean> myInfoBeanBaseModel) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // Uses the compressed file when the picker produced one and the original path
                // otherwise. The same path goes to upImage as imagePath, so onUpImageSuccess can
                // show it.
                if (selectList.get(0).isCompressed()) {
                    File file = new File(selectList.get(0).getCompressPath());
                    mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(file, "file"), selectList.get(0).getCompressPath());
                } else {
                    File file = new File(selectList.get(0).getPath());
                    mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(file, "file"), selectList.get(0).getPath());
                }
            }
        }
    }
}
