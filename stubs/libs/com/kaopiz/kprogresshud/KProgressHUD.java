// Stand-in for KProgressHUD (com.kaopiz:kprogresshud): a small dialog with a spinner and an optional details label.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog mDialog;
    private final TextView mDetailsLabel;

    private KProgressHUD(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        mDetailsLabel = new TextView(context);
        mDetailsLabel.setTextColor(Color.WHITE);
        mDetailsLabel.setVisibility(View.GONE);
        box.addView(mDetailsLabel);
        mDialog.setContentView(box);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * Only the spinning style exists here; the platform spinner is what it shows.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        mDetailsLabel.setText(detailsLabel);
        mDetailsLabel.setVisibility(detailsLabel == null ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * The platform spinner turns at its own pace, so the speed is taken and not applied.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    /**
     * Any value reaches the window unchecked in this stub, unlike KProgressHUD, which ignores an
     * amount outside 0 to 1.
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        mDialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mDialog.setCancelable(isCancellable);
        return this;
    }

    public KProgressHUD show() {
        mDialog.show();
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
