/*
 * Shows one of two HTML pages in a WebView, chosen by the from intent extra: the user agreement or
 * the about page. Both set the toolbar title and ask the presenter for data. The returned HTML
 * content is loaded, prefixed with a style block.
 */
package com.milarix.linziculture.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.milarix.linziculture.R;
import com.milarix.linziculture.base.BaseActivity;
import com.milarix.linziculture.base.mvp.BaseModel;
import com.milarix.linziculture.bean.AboutBean;
import com.milarix.linziculture.contract.AboutView;
import com.milarix.linziculture.presenter.AboutPresenter;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutView {
    @BindView(R.id.web_content)
    WebView web_content;

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    protected void initViews() {
        web_content.getSettings().setJavaScriptEnabled(true);
        // Requires the launching intent to carry the from extra. "0" selects the agreement through
        // getData02; any other value selects the about page through getData.
        if (getIntent().getStringExtra("from").equals("0")) {
            mToolbar.setTitle("用户协议");
            mPresenter.getData02();
        } else {
            mToolbar.setTitle("关于我们");
            mPresenter.getData();
        }

    }

    @Override
    public void onGetDataSuccess(BaseModel<AboutBean> model) {
        // The style block caps every image at the WebView's width and keeps its aspect ratio, so
        // wide images in the content scale down instead of scrolling sideways.
        String css = "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>";
        // A null base URL gives relative links in the content no base to resolve against. The
        // content is loaded as UTF-8 HTML after the style block.
        web_content.loadDataWithBaseURL(null,css +  model.getData().getContent(),"text/html","utf-8",null);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_about;
    }
}
