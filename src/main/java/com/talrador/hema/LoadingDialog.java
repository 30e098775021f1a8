/*
 * Dialog that shows an animated loading image; create builds it with the Dialog style, the
 * custom_dialog layout and centered gravity, and the animation starts on focus changes.
 */
package com.talrador.hema;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.talrador.hemagrow.R;

public class LoadingDialog extends Dialog {
   public LoadingDialog(Context context, int theme) {
      super(context, theme);
   }

   public static LoadingDialog create(Context context, String title, String msg) {

        LoadingDialog dialog;
        // Both branches use the same style, and a null or empty title simply leaves the title
        // unset.
        if (title != null && title.length() != 0) {
           dialog = new LoadingDialog(context, R.style.Dialog);
           dialog.setTitle(title);
        }
        else
           dialog = new LoadingDialog(context, R.style.Dialog);

       dialog.setContentView(R.layout.custom_dialog);
       dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

       return dialog;
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      ImageView imageView = (ImageView) findViewById(R.id.imageView1);
      // The cast expects imageView1's background to be an AnimationDrawable, and start runs on
      // every focus change, whether focus is gained or lost.
      AnimationDrawable animationDrawable = (AnimationDrawable)imageView.getBackground();
      animationDrawable.start();
   }
}
