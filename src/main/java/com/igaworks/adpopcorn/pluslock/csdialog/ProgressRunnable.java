package com.igaworks.adpopcorn.pluslock.csdialog;

/**
 * Shows how far the video has played (bar in percent, seconds left beside the clock icon) every half
 * second, until the dialog drops this task.
 */
class ProgressRunnable implements Runnable {
	final VideoCampaignDialog owner;

	ProgressRunnable(VideoCampaignDialog owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.progressTask != this)
			return;
		int duration = owner.videoView.getDuration();
		int position = owner.videoView.getCurrentPosition();
		if (duration > 0) {
			owner.progressBar.setProgress(position * 100 / duration);
			owner.rewardText.setText((duration - position) / 1000 + "s");
		}
		owner.videoView.postDelayed(this, 500);
	}
}
