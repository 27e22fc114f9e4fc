/*
 * An AppCompatEditText subclass that adds nothing yet, keeping only the constructor that layout
 * inflation uses.
 */
package com.milarix.linziculture.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 输入框（搜索框、手机号、验证码）
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
