// Stand-in for Android-PickerView 3.x's BasePickerView (com.bigkoo.pickerview.view): a dialog with a title bar
// (cancel, title, submit) over a row of wheels (NumberPickers); submit hands the wheels' values to returnData and
// closes the dialog. Shown centred with isDialog(true), else along the bottom of the screen.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    private final Dialog dialog;
    protected final Context context;
    protected final LinearLayout wheelsLayout;
    private final float contentTextSize;

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final Context context;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String titleText = "";
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.BLUE;
        private int titleColor = Color.BLACK;
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = Color.WHITE;
        private int subCalSize = 17;
        private int titleSize = 18;
        protected int contentSize = 18;
        private boolean outSideCancelable = true;
        private boolean isDialog;

        protected Builder(Context context) {
            this.context = context;
        }

        public B setSubmitText(String submitText) {
            this.submitText = submitText;
            return (B) this;
        }

        public B setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return (B) this;
        }

        public B setTitleText(String titleText) {
            this.titleText = titleText;
            return (B) this;
        }

        public B setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return (B) this;
        }

        public B setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return (B) this;
        }

        public B setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return (B) this;
        }

        public B setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return (B) this;
        }

        public B setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return (B) this;
        }

        /**
         * Text size (sp) of the submit and cancel buttons.
         */
        public B setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return (B) this;
        }

        public B setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return (B) this;
        }

        public B setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return (B) this;
        }

        public B isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return (B) this;
        }
    }

    protected BasePickerView(Builder<?> builder) {
        context = builder.context;
        contentTextSize = builder.contentSize;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        Button cancel = button(builder.cancelText, builder.cancelColor, builder.subCalSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        final Button submit = button(builder.submitText, builder.submitColor, builder.subCalSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(submit);
                dialog.dismiss();
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setGravity(Gravity.CENTER_VERTICAL);
        root.addView(wheelsLayout);
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (builder.isDialog) {
            window.setGravity(Gravity.CENTER);
        } else {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Button button(String text, int color, int size) {
        Button button = new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return button;
    }

    /**
     * Adds a wheel that shares the row with the others.
     */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker.setTextSize exists only from API 29, so on older devices the builder's
        // content size is ignored here and the wheels keep the platform text size; the library's
        // own wheel view applies the content size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize, context.getResources().getDisplayMetrics()));
        }
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Reports the wheels' values to the listener; clicked is the submit button.
     */
    protected abstract void returnData(View clicked);

    public void show() {
        dialog.show();
    }
}
