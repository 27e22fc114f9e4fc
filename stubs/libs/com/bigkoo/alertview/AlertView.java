// Stand-in for AlertView (com.bigkoo.alertview.AlertView): a dialog with a title, a message and buttons; Alert puts
// the cancel button first in one row when there are at most two buttons, ActionSheet lists them with cancel last.
// A button closes the dialog and reports its position to the OnItemClickListener (cancel = -1).
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        // This stub shows a platform Dialog, whereas the library adds its views to the activity's
        // decor view, so Dialog lookups find it only here.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        addText(root, title, 18, padding);
        addText(root, msg, 15, padding);

        List<String> texts = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        if (destructive != null) {
            texts.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            texts.addAll(Arrays.asList(others));
        }
        for (int i = 0; i < texts.size(); i++) {
            positions.add(i);
        }
        if (cancel != null) {
            int at = style == Style.Alert ? 0 : texts.size();
            texts.add(at, cancel);
            positions.add(at, -1);
        }

        boolean row = style == Style.Alert && texts.size() <= 2;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        buttons.setPadding(0, padding, 0, 0);
        for (int i = 0; i < texts.size(); i++) {
            final int position = positions.get(i);
            Button button = new Button(context);
            button.setText(texts.get(i));
            button.setTextColor(position == -1 ? Color.GRAY : destructive != null && position < destructive.length ? Color.RED : Color.BLUE);
            button.setBackgroundColor(Color.TRANSPARENT);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(AlertView.this, position);
                    }
                }
            });
            buttons.addView(button, row ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(buttons);
        dialog.setContentView(root);
        if (style == Style.ActionSheet) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static void addText(LinearLayout root, String text, int size, int padding) {
        if (text != null) {
            TextView textView = new TextView(root.getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, padding, padding, 0);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            root.addView(textView);
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * This stub closes at once; the library first plays an exit animation, so isShowing there
     * stays true until it ends.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
