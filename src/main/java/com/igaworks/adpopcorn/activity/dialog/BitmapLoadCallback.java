/*
 * Receives an image once it has loaded and puts it in the owning video dialog's image view. If
 * loading yields null, the view is left unchanged.
 */
package com.igaworks.adpopcorn.activity.dialog;

import android.graphics.Bitmap;

import com.igaworks.adpopcorn.image.ImageLoadListener;

class BitmapLoadCallback
        implements ImageLoadListener
{

    BitmapLoadCallback(VideoCampaignDialog videocampaigndialog)
    {
        owner = videocampaigndialog;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap)
    {
        if(bitmap != null)
            owner.imageView.setImageBitmap(bitmap);
    }

    final VideoCampaignDialog owner;
}
