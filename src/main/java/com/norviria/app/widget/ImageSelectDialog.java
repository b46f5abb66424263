/*
 * Shows a bottom dialog with an album button and a cancel button. A dialog cannot receive activity
 * results, so the album button adds a headless fragment to the hosting activity and starts the
 * picker from it. That fragment passes the chosen image's file path to the listener and then
 * removes itself. The context given to the constructor is cast to FragmentActivity for that step.
 */
package com.norviria.app.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norviria.app.liwushuo.utils.RealPathFromUriUtils;

/**
 * Bottom sheet that picks a picture from the album and hands back its file path.
 */
public class ImageSelectDialog extends Dialog {
    /**
     * Read when the album button is tapped, so only the listener set by that moment reaches the
     * fragment.
     */
    private onImageSelectDialogListener listener;

    public interface onImageSelectDialogListener {
        void onImageSelectResult(String file_path);
    }

    public ImageSelectDialog(final Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button album = new Button(context);
        album.setText("从相册选择");
        album.setOnClickListener(v -> {
            dismiss();
            PickFragment fragment = new PickFragment();
            // The fragment keeps its own reference to the listener because the dialog has already
            // been dismissed when the result arrives.
            fragment.listener = listener;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "image_select").commitNow();
            // commitNow just before this line has already attached the fragment, which
            // startActivityForResult needs; the result handler never checks request code 1.
            fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        });
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(album);
        layout.addView(cancel);
        setContentView(layout);
        // Pins the dialog window to the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setOnImageSelectDialogListener(onImageSelectDialogListener listener) {
        this.listener = listener;
    }

    /** Receives the album's answer for the dialog, which cannot receive results itself. */
    public static class PickFragment extends Fragment {
        /**
         * Set only by the dialog; a fragment the system recreates starts with this null, and the
         * result handler allows for that.
         */
        onImageSelectDialogListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A cancelled pick, missing data or a missing listener skips the callback, but the
            // fragment is removed in every case.
            if (resultCode == Activity.RESULT_OK && data != null && listener != null) {
                listener.onImageSelectResult(RealPathFromUriUtils.getRealPathFromUri(getActivity(), data.getData()));
            }
            // Removing the one-off fragment keeps repeated picks from piling fragments up in the
            // activity.
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
