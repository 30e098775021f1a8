/*
 * Stops playback in the owning video dialog when clicked and does nothing else, so the dialog and
 * its views stay as they are.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class PauseClickListener
        implements android.view.View.OnClickListener
{

    PauseClickListener(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    public void onClick(View view)
    {
        owner.stopVideo();
    }

    final VideoCampaignDialog owner;
}
