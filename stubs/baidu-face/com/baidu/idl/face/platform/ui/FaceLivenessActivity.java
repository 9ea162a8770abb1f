// Plain stand-in for the Baidu face-liveness screen: no camera here, so once resumed it reports a passed check with one image made in code.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    private static final long CHECK_MILLIS = 1000;

    /** Set once a check has passed. */
    protected boolean mIsCompletion;
    /** A cover over the camera area, hidden while collecting. */
    protected View mViewBg;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::reportCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0xCC000000);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    /** Collecting runs while resumed: the check passes after a moment unless paused first. */
    @Override
    protected void onResume() {
        super.onResume();
        handler.removeCallbacks(completion);
        if (!mIsCompletion) {
            handler.postDelayed(completion, CHECK_MILLIS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(completion);
    }

    /**
     * Called when a check ends. The maps are keyed "kind_index_score"; a passed check marks the
     * screen complete.
     */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
            HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap,
            int currentLivenessCount) {
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }

    /** Returns null for a null or undecodable string. */
    public Bitmap base64ToBitmap(String base64) {
        if (base64 == null) return null;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** One solid picture stands in for the face; its secured copy is the same picture (no encryption here). */
    private void reportCompletion() {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE0B89A);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);

        HashMap<String, ImageInfo> crop = new HashMap<>();
        crop.put("crop_0_1.0", new ImageInfo(base64, base64));
        HashMap<String, ImageInfo> src = new HashMap<>();
        src.put("src_0_1.0", new ImageInfo(base64, base64));
        onLivenessCompletion(FaceStatusNewEnum.OK, "活体检测通过", crop, src, 1);
    }
}
