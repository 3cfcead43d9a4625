/*
 * Starts the preview once both a camera is set and the surface exists, whichever comes second:
 * setCamera checks mSurfaceReady, and surfaceCreated checks mCamera. A size change restarts the
 * preview and surface loss stops it. Continuous-picture focus is chosen when the camera supports
 * it.
 */
package com.solvavel.crop.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;
import java.util.List;

/**
 * Shows the camera preview on the layout's SurfaceView. It is laid over that view and listens to
 * its surface; setCamera(null) detaches the camera.
 */
public class DSPreview extends View implements SurfaceHolder.Callback {

    private final SurfaceHolder mHolder;
    /**
     * True between surfaceCreated and surfaceDestroyed.
     */
    private boolean mSurfaceReady = false;
    private Camera mCamera;

    public DSPreview(Context context, SurfaceView surfaceView) {
        super(context);
        mHolder = surfaceView.getHolder();
        mHolder.addCallback(this);
    }

    public void setCamera(Camera camera) {
        mCamera = camera;
        // A null camera only clears the field, so later surface callbacks leave every camera
        // alone.
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(params);
        }
        if (mSurfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            // The display is attached before starting; on IOException the trace is printed and the
            // preview stays off.
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCamera != null) {
            // Stopped before re-attaching, so the preview restarts on the changed surface.
            mCamera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
