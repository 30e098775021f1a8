/*
 * A click only stops playback in the owning video dialog; it does not reset state or start the
 * video again.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class ReplayClickListener
        implements android.view.View.OnClickListener
{

    ReplayClickListener(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    public void onClick(View view)
    {
        owner.stopVideo();
    }

    final VideoCampaignDialog owner;
}
