package com.igaworks.adpopcorn.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays a reward video (extra "videoURL") and closes when it ends.
 */
public class ApVideoAdActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		VideoView video = new VideoView(this);
		setContentView(video);
		String url = getIntent().getStringExtra("videoURL");
		if (url == null || url.length() == 0) {
			finish();
			return;
		}
		video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				finish();
			}
		});
		video.setVideoURI(Uri.parse(url));
		video.start();
	}
}
