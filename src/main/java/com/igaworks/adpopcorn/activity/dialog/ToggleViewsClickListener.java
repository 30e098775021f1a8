/*
 * On click, shows the owning video dialog's primary view and hides its secondary and image views.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.view.View;

class ToggleViewsClickListener
        implements android.view.View.OnClickListener
{

    ToggleViewsClickListener(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    public void onClick(View view)
    {
        try
        {
            // INVISIBLE keeps the hidden views' layout space. Any exception, such as one from a
            // view that does not exist yet, is ignored.
            owner.primaryView.setVisibility(View.VISIBLE);
            owner.secondaryView.setVisibility(View.INVISIBLE);
            owner.imageView.setVisibility(View.INVISIBLE);
        }
        catch(Exception e) { }
    }

    final VideoCampaignDialog owner;
}
