/*
 * Shows HTML text in a WebView inside a dialog that back presses and outside taps cannot cancel,
 * so it ends only through its two buttons. Each button calls its listener method, and neither
 * button dismisses the dialog. setClicklistener must be called before either button is tapped.
 */
package com.milarix.linziculture.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.milarix.linziculture.R;

/**
 * 用户协议弹窗：同意(qd) / 不同意(qx)
 */
public class Xy_Dialog extends Dialog {
    private String content;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void qd();

        void qx();
    }

    public Xy_Dialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_xy);
        // Per Dialog, this blocks both the back key and outside touches.
        setCancelable(false);
        ((WebView) findViewById(R.id.web_content)).loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        findViewById(R.id.but_qd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.qd();
            }
        });
        findViewById(R.id.but_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.qx();
            }
        });
    }
}
