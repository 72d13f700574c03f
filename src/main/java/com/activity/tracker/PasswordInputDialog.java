/*
 * Shows a non-cancelable password prompt whose title joins a decoded prefix with the given name,
 * and reports the user's choice to an optional DialogItemClickListener. The constructor loads the
 * layout and wires four views to static handlers that receive the dialog instance. Confirm, cancel
 * and close each pass a view, the current input text and a code (1, 2 or 3) to the listener when
 * one is set, then dismiss the dialog. The show-password control switches the field between masked
 * and plain text, driven by the passwordVisible flag.
 */
package com.activity.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("")
public final class PasswordInputDialog extends BaseDialog {
    /**
     * Read by the toggle handler before it is inverted: true makes the next click reveal the text,
     * false makes it mask the text again.
     */
    private boolean passwordVisible = true;

    /**
     * Optional; when null the buttons still dismiss the dialog but report nothing.
     */
    private DialogItemClickListener dialogItemClickListener;

    public PasswordInputDialog(Context context, String name) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.setContentView(2131492928);
        // With cancelling off, back presses and outside touches do not close the dialog, leaving
        // the button handlers below as the ways this code dismisses it.
        this.setCancelable(false);
        TextView titleView = (TextView)this.findViewById(R.id.tv_title);
        // Intrinsics.stringPlus joins the parts through String.valueOf; name is checked non-null
        // above.
        titleView.setText(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), name));
        ((TextView) this.findViewById(R.id.tv_confirm_btn)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                PasswordInputDialog.onConfirmClick(PasswordInputDialog.this, it);
            }
        }));
        ((TextView) this.findViewById(R.id.tv_cancel_btn)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                PasswordInputDialog.onCancelClick(PasswordInputDialog.this, it);
            }
        }));
        ((ImageView) this.findViewById(R.id.img_close)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                PasswordInputDialog.onCloseClick(PasswordInputDialog.this, it);
            }
        }));

        ((TextView) this.findViewById(R.id.tv_show_pwd)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                PasswordInputDialog.onTogglePasswordClick(PasswordInputDialog.this, it);
            }
        }));

    }

    /**
     * Reports code 3 with the cancel button, not the close image, as the clicked view, so a
     * listener tells close from cancel only by the code. The dialog dismisses whether or not a
     * listener is set.
     */
    private static final void onCloseClick(PasswordInputDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this$0.getDialogItemClickListener() != null) {
            DialogItemClickListener listener = this$0.getDialogItemClickListener();
            Intrinsics.checkNotNull(listener);
            TextView cancelButton = (TextView) this$0.findViewById(R.id.tv_cancel_btn);
            EditText input = (EditText) this$0.findViewById(R.id.et_input);
            listener.onItemClick(cancelButton, (input).getText().toString(), 3);
        }

        this$0.dismiss();
    }

    private static final void onTogglePasswordClick(PasswordInputDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int inputId = R.id.et_input;
        ((EditText) this$0.findViewById(inputId)).setTransformationMethod(this$0.isPasswordVisible() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        TextView showPasswordView = (TextView) this$0.findViewById(R.id.tv_show_pwd);
        CharSequence label;
        // The label also follows the old flag value, so the button text and the field state change
        // together.
        if (this$0.isPasswordVisible()) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        showPasswordView.setText(label);
        // Example: starting at true, the first click reveals the text and leaves false; a second
        // click masks it and restores true.
        this$0.setPasswordVisible(!this$0.isPasswordVisible());
        ((EditText) this$0.findViewById(inputId)).postInvalidate();
        // Keep the cursor at the end of the text after switching the transformation
        Editable text = ((EditText) this$0.findViewById(inputId)).getText();
        Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Selection.setSelection needs a Spannable; passing the length places the cursor after the
        // last character.
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, ((Spannable) text).length());
        }

    }

    private static final void onConfirmClick(PasswordInputDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int inputId = R.id.et_input;
        Object inputText = ((EditText) this$0.findViewById(inputId)).getText();
        StringBuilder sb = new StringBuilder();
        sb.append(inputText);
        sb.append(' ');
        inputText = sb.toString();
        // The listener receives the text read directly from the EditText together with code 1; the
        // dialog then dismisses in every case.
        if (this$0.getDialogItemClickListener() != null) {
            DialogItemClickListener listener = this$0.getDialogItemClickListener();
            Intrinsics.checkNotNull(listener);
            TextView confirmButton = (TextView) this$0.findViewById(R.id.tv_confirm_btn);
            EditText input = (EditText) this$0.findViewById(inputId);
            listener.onItemClick(confirmButton, (input).getText().toString(), 1);
        }

        this$0.dismiss();
    }

    /**
     * Follows the same flow as the close handler, but reports code 2.
     */
    private static final void onCancelClick(PasswordInputDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this$0.getDialogItemClickListener() != null) {
            DialogItemClickListener listener = this$0.getDialogItemClickListener();
            Intrinsics.checkNotNull(listener);
            TextView cancelButton = (TextView) this$0.findViewById(R.id.tv_cancel_btn);
            EditText input = (EditText) this$0.findViewById(R.id.et_input);
            listener.onItemClick(cancelButton, (input).getText().toString(), 2);
        }

        this$0.dismiss();
    }

    public final boolean isPasswordVisible() {
        return this.passwordVisible;
    }

    public final void setPasswordVisible(boolean visible) {
        this.passwordVisible = visible;
    }

    public final DialogItemClickListener getDialogItemClickListener() {
        return this.dialogItemClickListener;
    }

    public final void setDialogItemClickListener(DialogItemClickListener listener) {
        this.dialogItemClickListener = listener;
    }
}
