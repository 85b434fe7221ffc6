/*
 * Scans a QR code with the legacy Camera API. Camera permission is asked on each resume, the
 * camera previews into the surface view, and each preview frame goes to ZXing's QRCodeReader until
 * one decodes. sendResult is the only path that sets a result: it releases the camera, packs
 * result_type and result_string, and finishes. onPause releases the camera and onResume opens it
 * again, so the camera is held only while the screen is in front.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.utils.PermissionsUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * QR scanner, started for a result. Camera preview frames are decoded until one holds a QR code;
 * the result Bundle carries result_type 1 and result_string, or result_type 2 when the camera
 * cannot be used. Started with extra input (from the home), it also offers manual entry of the
 * device number, which replaces the scanner with InputDevicesActivity.
 */
public class SecondActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    /**
     * Non-null only between openCamera and releaseCamera; openCamera uses it to avoid opening
     * twice.
     */
    private Camera camera;
    private SurfaceView surfaceView;
    /**
     * One reader serves all frames and is reset after every attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        surfaceView = findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);
        View input = findViewById(R.id.tv_input);
        // The manual-entry link appears only when the caller passes input true. It finishes
        // without setting a result, so the caller's onActivityResult gets no data.
        input.setVisibility(getIntent().getBooleanExtra("input", false) ? View.VISIBLE : View.GONE);
        input.setOnClickListener(v -> {
            startActivity(new Intent(this, InputDevicesActivity.class));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PermissionsUtil.requestSingle(Manifest.permission.CAMERA, this, () -> {
            if (!PermissionsUtil.lacksPermission(SecondActivity.this, Manifest.permission.CAMERA)) {
                openCamera();
            } else {
                Toast.makeText(SecondActivity.this, "未获得相机权限，无法扫码", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openCamera() {
        // Skips when the camera is already open or the screen is finishing, for example after the
        // manual-entry link.
        if (camera != null || isFinishing()) {
            return;
        }
        try {
            // Camera.open takes the first back-facing camera. If it or setPreviewDisplay throws,
            // the camera is released and the caller gets result_type 2 with no text.
            camera = Camera.open();
            // The holder may not have its surface yet; surfaceCreated attaches it again once it
            // exists.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            sendResult(2, null);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size gives the frame's dimensions, and the first width × height bytes are
        // the luminance plane. A 640×480 frame needs at least 307200 bytes; shorter buffers are
        // skipped.
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (data == null || size == null || data.length < size.width * size.height) {
            return;
        }
        // Reads the whole frame, unrotated and not mirrored, as greyscale.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            // decode throws when no QR code is found or a check fails; any exception just drops
            // this frame.
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            sendResult(1, result.getText());
        } catch (Exception e) {
            // No code in this frame: wait for the next one.
        } finally {
            // Clears the reader's state before the next frame.
            reader.reset();
        }
    }

    private void sendResult(int type, String text) {
        // Releasing first stops further preview callbacks, so no later frame can send a second
        // result. Both types return RESULT_OK, and result_string is null for type 2.
        releaseCamera();
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", type);
        bundle.putString("result_string", text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clearing the callback before stopping keeps onPreviewFrame from running on a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is given up whenever the screen leaves the front; the next onResume reopens
        // it.
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the preview to the new surface when the camera was opened before the surface
        // existed.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
