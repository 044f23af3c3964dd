/*
 * Gives fragments a common base that routes service results onto the UI thread, manages one
 * reusable progress dialog, and offers an MD5 hex helper and a toast shortcut. Results enter
 * through handleUiUpdate, which moves to the host BaseActivity's UI thread and calls the
 * subclass's updateUi first, then the activity's updateUiDelegate. When the host is not a
 * BaseActivity or is finishing, getBaseActivity yields null and the result is dropped.
 */
package com.brivetec.bhojpurivideos.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import com.brivetec.bhojpurivideos.FrameWork.Utills.ToastUtils;
import com.brivetec.bhojpurivideos.activity.BaseActivity;
import com.brivetec.bhojpurivideos.widget.IScreen;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class BaseFragment extends Fragment implements IScreen {

    private ProgressDialog mProgressDialog;

    protected String hash;
    protected String timeStamp;

    /**
     * Yields null when detached, since instanceof fails on null, when the host is another activity
     * type, or when it is finishing, so callers must check the result.
     */
    protected BaseActivity getBaseActivity() {

        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            if (!activity.isFinishing()) {
                return (BaseActivity) activity;
            }
        }
        return null;
    }

    @Override
    public abstract void updateUi(boolean status, int action, Object response);

    /**
     * Final so subclasses keep the thread switch and the call order and customise only updateUi.
     */
    @Override
    public final void handleUiUpdate(final boolean status, final int action,
                                     final Object serviceResponse) {

        final BaseActivity baseActivity = getBaseActivity();

        if (baseActivity == null)
            return;
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because the activity may start finishing
                // between posting and running.
                final BaseActivity activity = getBaseActivity();
                if (activity == null)
                    return;
                // An exception from updateUi is logged and swallowed so the activity delegate
                // still receives the same result.
                try {

                    updateUi(status, action, serviceResponse);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "updateUi()", e);
                }
                activity.updateUiDelegate(status, action, serviceResponse);
            }
        });

    }

    /**
     * Needs an attached fragment because getActivity() is dereferenced. The dialog is created once
     * and reused; later calls only change its message and show it if hidden.
     */
    public void showProgressDialog(String message) {
        if (getActivity().isFinishing())
            return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so the back key cannot close it and only removeProgressDialog
            // dismisses it here.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Camera and search keys are swallowed while the dialog shows; other keys get
                    // default dialog handling.
                    if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_SEARCH)
                        return true;
                    else
                        return false;
                }
            });
        }
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Does nothing if no dialog was ever created or it is already hidden.
     */
    public void removeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Replaces the dialog that later show and remove calls act on; a dialog already showing is not
     * dismissed by this.
     */
    public void setProgressDialog(ProgressDialog mProgressDialog) {
        this.mProgressDialog = mProgressDialog;
    }

    public static final String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so text outside ASCII can hash
            // differently where that charset differs.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0 to 255 before hex conversion: byte
                // -1 becomes 255, written ff, and byte 10 becomes a, padded below to 0a, so the 16
                // digest bytes always give 32 lowercase hex digits.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, in which case callers get an empty string.
        return "";
    }

    public void showToast(String message) {
        ToastUtils.showToast(getActivity(), message);
    }
}
