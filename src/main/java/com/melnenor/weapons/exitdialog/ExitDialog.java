/*
 * Builds one dialog per instance from the exit layout and colours it with colour strings from
 * BuildConfig; showExitDialog and closeExitDialog reuse that same dialog. Both button listeners
 * dismiss the dialog before they act on the activity.
 */
package com.melnenor.weapons.exitdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melnenor.weapons.BuildConfig;
import com.melnenor.weapons.R;
import com.melnenor.weapons.UnityPlayerActivity;

/**
 * Asks whether to leave the game: exit finishes the activity, and the other choice returns to the
 * game and asks for the banner again.
 */
public class ExitDialog {

    private final Dialog dialog;

    public ExitDialog(final UnityPlayerActivity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_exit_dialog);
        // Not cancelable, so the back key and outside touches leave it open; only the two buttons
        // close it.
        dialog.setCancelable(false);

        // Color.parseColor throws IllegalArgumentException on a malformed string, so each of these
        // build values must be a valid colour such as #RRGGBB.
        dialog.findViewById(R.id.exit_root).setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BACKGROUND_COLOR));
        TextView title = dialog.findViewById(R.id.exit_title);
        title.setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR));
        title.setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_TITLE_COLOR));
        for (int id : new int[]{R.id.button1, R.id.button3}) {
            TextView button = dialog.findViewById(id);
            button.setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_COLOR));
            button.setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR));
        }
        // With button2 gone, button1 exits and button3 continues.
        dialog.findViewById(R.id.button2).setVisibility(View.GONE);

        dialog.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishing the activity after dismissing means the dialog's window is closed
                // before the activity it belongs to goes away.
                activity.finish();
            }
        });
        dialog.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.ShowBanner("str");
            }
        });
    }

    public void showExitDialog() {
        dialog.show();
    }

    public void closeExitDialog() {
        dialog.dismiss();
    }
}
