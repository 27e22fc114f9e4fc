/*
 * Shows a title-less dialog that edits one value: type "0" titles it for a nickname, and any other
 * type switches the field to phone input. Cancel just dismisses. Confirm hands the trimmed text
 * and the same type back through the listener and leaves dismissal to the caller. setClicklistener
 * must be called before the confirm button is tapped.
 */
package com.milarix.linziculture.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.milarix.linziculture.R;

/**
 * 修改用户信息：type "0" 昵称，其它为手机号
 */
public class Edit_Info_Dialog extends Dialog {
    private String type;
    private String content;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doEdit(String content, String type);
    }

    public Edit_Info_Dialog(Context context, String type, String content) {
        super(context);
        this.type = type;
        this.content = content;
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit_info);
        final EditText et_content = findViewById(R.id.et_content);
        ((TextView) findViewById(R.id.tv_title)).setText("0".equals(type) ? "修改昵称" : "修改手机号");
        if (!"0".equals(type)) {
            et_content.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        // Pre-fills the field with the current value; the text is only trimmed on confirm, not
        // here.
        et_content.setText(content);
        findViewById(R.id.but_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.but_qd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListenerInterface.doEdit(et_content.getText().toString().trim(), type);
            }
        });
    }
}
