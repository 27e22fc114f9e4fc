/*
 * Bottom-anchored text entry dialog in which every edit is forwarded to inputText. Either the
 * keyboard's send action or the send button goes through send(), which passes non-blank trimmed
 * text to SendText. The dialog neither clears nor closes itself after sending; callers use
 * hideKeyboard and dismiss as they need.
 */
package com.milarix.linziculture.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.milarix.linziculture.R;

/**
 * 底部的文字输入框：输入变化交给 inputText，发送交给 SendText
 */
public class InputTextMsgDialog extends Dialog {
    /**
     * Initial text, copied into the field when the view is created.
     */
    private String text;
    private EditText et_input;
    private InputListenerInterface inputListenerInterface;

    public interface InputListenerInterface {
        void inputText(String text);

        void SendText(String text);
    }

    public InputTextMsgDialog(Context context, String text) {
        super(context, R.style.ShopTabDialog);
        this.text = text;
    }

    public void setInputlistener(InputListenerInterface inputListenerInterface) {
        this.inputListenerInterface = inputListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        et_input = findViewById(R.id.et_input);
        // Setting the text before the watcher is attached keeps the initial value from being
        // reported to inputText.
        et_input.setText(text);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener may still be unset when the text changes, so inputText is skipped
                // in that case.
                if (inputListenerInterface != null) {
                    inputListenerInterface.inputText(s.toString());
                }
            }
        });
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    send();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.but_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String msg = et_input.getText().toString().trim();
        // Empty or whitespace-only input is dropped; for example, "  " trims to "" and nothing is
        // sent.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        inputListenerInterface.SendText(msg);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so it only works after onCreate has set et_input.
        imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
    }
}
