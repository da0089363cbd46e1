/*
 * Builder collects texts and listeners, and create turns them into a fresh CustomDialog whose
 * layout is made in code: a vertical column of an optional title, the message and a horizontal
 * button bar. Buttons appear only for texts that were set, positive before negative, sharing the
 * bar width equally. A button set without a listener dismisses the dialog on its own.
 */
package com.evneren.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * App alert: an optional title, a message and two buttons, built in code. Each button hands the
 * dialog itself to its listener, which dismisses it when it wants to.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Setters return the builder so calls chain; nothing is built until create, so a later setting
     * replaces an earlier one.
     */
    public static class Builder {
        private Context context;
        /**
         * Unset texts stay null: a null title adds no view, a null message shows an empty line,
         * and a null button text leaves that button out.
         */
        private String title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** Builds a new dialog from the current settings; may be called more than once. */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // The title feature is dropped before setContentView, because requestWindowFeature
            // must come before any content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 16dp in pixels, e.g. 32 at density 2; the root gets half of it at the bottom, and
            // the message gets half above and the full value below.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            // TextUtils.isEmpty treats null and "" alike, so an empty title adds no view either.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = new TextView(context);
                tvTitle.setText(title);
                tvTitle.setTextSize(18);
                root.addView(tvTitle);
            }
            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextSize(16);
            tvMessage.setPadding(0, pad / 2, 0, pad);
            root.addView(tvMessage);
            LinearLayout bar = new LinearLayout(context);
            // The order of these two calls sets the button order: positive first, then negative.
            addButton(bar, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            addButton(bar, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            root.addView(bar);
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(LinearLayout bar, final CustomDialog dialog, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A null text, not a null listener, is what leaves a button out; an empty string still
            // makes a blank button.
            if (text == null) return;
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // which carries BUTTON_POSITIVE or BUTTON_NEGATIVE, so one listener can serve
                    // both buttons.
                    if (listener != null) listener.onClick(dialog, which);
                    else dialog.dismiss();
                }
            });
            // Width 0 with weight 1 splits the bar equally: one button fills it, two get half
            // each.
            bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
