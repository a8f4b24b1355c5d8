/*
 * Builds a black full-screen frame holding a centered VideoView, then plays the Uri from the
 * intent with a MediaController attached; playback is stopped in onStop.
 */
package com.tencent.qcloud.uikit.common.component.video;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a chat video full screen: extra "camera_video_path" is its Uri ("camera_image_path" its
 * cover picture). A tap shows the playback controls; the back key closes it.
 */
public class VideoViewActivity extends Activity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);
        // With no video Uri there is nothing to play, so the activity closes at once, before any
        // controller is set up.
        Uri videoUri = getIntent().getParcelableExtra("camera_video_path");
        if (videoUri == null) {
            finish();
            return;
        }
        MediaController controller = new MediaController(this);
        // The controller positions itself over the video view it is anchored to.
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        mVideoView.setVideoURI(videoUri);
        mVideoView.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mVideoView != null) {
            // Stopping releases the media player whenever the activity leaves the screen.
            mVideoView.stopPlayback();
        }
    }
}
