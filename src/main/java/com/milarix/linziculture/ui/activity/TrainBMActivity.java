/*
 * Collects a sign-up form for one training activity: a name, a phone number and three photos,
 * which are two sides of an ID card and a qualification certificate. Tapping a photo slot sets
 * upType and opens a single-image picker. onActivityResult uploads the chosen file through the
 * presenter with that tag. onUpImageSuccess uses the tag it gets back to store the server's image
 * id in the matching field and show a preview. The submit button checks that every field is
 * filled, calls SignUp, and on success posts TrainBMEvent so the detail screen reloads before this
 * one finishes.
 */
package com.milarix.linziculture.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.linziculture.Event.TrainBMEvent;
import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.UpImgBean;
import com.milarix.linziculture.contract.TrainBMView;
import com.milarix.linziculture.presenter.TrainBMPresenter;
import com.milarix.linziculture.utils.GlideUtil;
import com.milarix.linziculture.utils.RetrofitUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainBMActivity extends BaseActivity<TrainBMPresenter> implements TrainBMView {


    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.iv_sfz_a)
    ImageView iv_sfz_a;
    @BindView(R.id.iv_sfz_b)
    ImageView iv_sfz_b;
    @BindView(R.id.iv_zgz)
    ImageView iv_zgz;
    @BindView(R.id.but_bm)
    Button but_bm;


    /**
     * Tag for the slot the next picked image belongs to: "0" is the ID front, "1" the ID back, "2"
     * the certificate. It is read when the picker result arrives, so it holds whichever slot was
     * tapped last.
     */
    private String upType = "0";
    /**
     * Image ids returned by the upload call for each slot; they stay empty until that slot's
     * upload succeeds, and the submit check uses the empty state.
     */
    private String sfz_a = "";
    private String sfz_b = "";
    private String zgz = "";
    /**
     * Training id passed in by TrainDetailActivity under the "id" extra; getStringExtra gives null
     * if the extra is absent.
     */
    private String id = "";

    @Override
    protected TrainBMPresenter createPresenter() {
        return new TrainBMPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_train_bm;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("培训报名");
        id = getIntent().getStringExtra("id");
    }


    @OnClick({R.id.iv_sfz_a, R.id.iv_sfz_b, R.id.iv_zgz, R.id.but_bm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sfz_a:
                upType = "0";
                showPic();
                break;
            case R.id.iv_sfz_b:
                upType = "1";
                showPic();
                break;
            case R.id.iv_zgz:
                upType = "2";
                showPic();
                break;
            case R.id.but_bm:
                // The checks run in the form's order and stop at the first gap, so only one prompt
                // is shown per tap. Name and phone are trimmed, so input of only spaces counts as
                // empty.
                if(TextUtils.isEmpty(et_name.getText().toString().trim())){
                    showToast("请输入姓名");
                    return;
                }
                if(TextUtils.isEmpty(et_tel.getText().toString().trim())){
                    showToast("请输入手机号码");
                    return;
                }
                if(TextUtils.isEmpty(sfz_a)){
                    showToast("请上传身份证正面");
                    return;
                }
                if(TextUtils.isEmpty(sfz_b)){
                    showToast("请上传身份证反面");
                    return;
                }
                if(TextUtils.isEmpty(zgz)){
                    showToast("请上传相关资格证");
                    return;
                }
                showLodingHub("正在上传");
                // Argument order is id, name, phone, certificate id, ID front id, ID back id; the
                // image arguments are the server ids, not local paths.
                mPresenter.SignUp(id,et_name.getText().toString().trim(),et_tel.getText().toString().trim(),zgz,sfz_a,sfz_b);
                break;
        }
    }

    /**
     * 相册
     */
    private void showPic() {
        // Allows one image from the gallery or the camera, excludes GIFs and asks for compression;
        // the pick comes back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .compress(true)// 是否压缩 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * type is the upType sent with the upload, so a reply lands in the slot chosen when that file
     * was picked. A type outside "0" to "2" changes nothing. The preview loads the local path, not
     * a server URL.
     */
    @Override
    public void onUpImageSuccess(BaseModel<UpImgBean> data, String type, String path) {
        if (type.equals("0")) {
            sfz_a = data.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(this,path,iv_sfz_a);
        } else if (type.equals("1")) {
            sfz_b = data.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(this,path,iv_sfz_b);

        } else if (type.equals("2")) {
            zgz = data.getData().getImgid();
            GlideUtil.loadBorderRadiusImg(this,path,iv_zgz);
        }
    }

    @Override
    public void onBMSuccess(BaseModel<String> data) {
        cancelHub();
        // TrainDetailActivity subscribes to this event and fetches its data again, so its count
        // and button state reflect the new sign-up.
        EventBus.getDefault().post(new TrainBMEvent(""));
        showToast("报名成功");
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored, which leaves the slot's
        // earlier image in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // When compression produced a file, that smaller file is uploaded and its
                        // path is used for the preview; otherwise the original path is used.
                        if (selectList.get(0).isCompressed()) {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getCompressPath()), "file"), upType, selectList.get(0).getCompressPath());
                        } else {
                            mPresenter.upImage(RetrofitUtil.filesToMultipartBodyParts(new File(selectList.get(0).getPath()), "file"), upType, selectList.get(0).getPath());
                        }
                    }
                    break;
            }
        }
    }
}
