/*
 * Gives each fragment a one-time lazy load and shared helpers. The load runs from whichever of
 * onViewCreated and setUserVisibleHint finds both the view created and the fragment visible, and
 * the loaded flag stops it from running again. onCreate registers a receiver for the user-message
 * broadcast that passes the action and intent to ReceiverBroadCastMessage for subclasses to
 * override. The context saved in onAttach serves that receiver and every helper.
 */
package com.norviria.app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.norviria.app.liwushuo.dialog.LoadingDialog;
import com.norviria.app.utils.BroadcastContants;
import com.norviria.app.utils.BroadcastManager;

import java.io.Serializable;

/**
 * Base of the app's fragments: lazyload runs once, when the view exists and the fragment is
 * first visible; the profile broadcast reaches ReceiverBroadCastMessage.
 */
public abstract class BaseLazyFragment extends Fragment {
    protected Context context;
    private boolean viewCreated;
    private boolean loaded;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the context from onAttach, which the fragment lifecycle always runs before
        // onCreate.
        BroadcastManager.getInstance(context).addAction(BroadcastContants.sendUserMessage, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ReceiverBroadCastMessage(intent.getAction(), null, null, intent);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLazyLoad();
    }

    /**
     * The pager can call this before the view exists; then tryLazyLoad skips, and onViewCreated
     * tries again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    /**
     * Example: the hint turns true before the view exists, so nothing happens; onViewCreated then
     * sets viewCreated and loads; a later hint change finds loaded true and skips.
     */
    private void tryLazyLoad() {
        if (viewCreated && getUserVisibleHint() && !loaded) {
            // The flag is set before the call, so a visibility change made during lazyload cannot
            // start a second load.
            loaded = true;
            lazyload();
        }
    }

    protected abstract void lazyload();

    protected void ReceiverIsLoginMessage() {
    }

    protected void ReceiverBroadCastMessage(String broadcastKey, String key, Serializable value, Intent intent) {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        // With null extras the intent carries no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        // The title is set on every call, so the dialog shows the latest message.
        loadingDialog.setTitle(message);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
