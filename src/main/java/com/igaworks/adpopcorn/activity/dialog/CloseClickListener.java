/*
 * On click, only stops playback in the owning video dialog; the dialog stays open and its views
 * are left as they are.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class CloseClickListener
        implements android.view.View.OnClickListener
{

    CloseClickListener(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    public void onClick(View view)
    {
        owner.stopVideo();
    }

    final VideoCampaignDialog owner;
}
