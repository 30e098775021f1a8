/*
 * Restarts the video from a clean state: playback is stopped, the dialog's state is reset, then
 * play begins. The steps run in that order so play starts fresh.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class ResetClickListener
        implements android.view.View.OnClickListener
{

    ResetClickListener(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    public void onClick(View view)
    {
        owner.stopVideo();
        owner.resetState();
        owner.playVideo();
    }

    final VideoCampaignDialog owner;
}
