/*
 * On click, stops the owning video dialog's playback first and then dismisses it, so the video
 * does not keep playing after the dialog closes.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class CloseAndDismissClickListener
        implements android.view.View.OnClickListener
{

    CloseAndDismissClickListener(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    public void onClick(View view)
    {
        owner.stopVideo();
        owner.dismiss();
    }

    final VideoCampaignDialog owner;
}
