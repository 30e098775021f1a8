/*
 * Posted by ListDialog after building its list. Once the list has been laid out, this caps its
 * height at 500 scaled units in compact mode or 800 otherwise, and leaves shorter lists at their
 * wrapped height.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.widget.LinearLayout;
import android.widget.ListView;

class ListHeightAdjuster implements Runnable {
    private final ListView listView;
    final ListDialog dialog;


    ListHeightAdjuster(ListDialog dialog, ListView listView) {
        this.dialog = dialog;
        this.listView = listView;
    }

    @Override
    public void run() {
        if(dialog.compact){
            // Example: heightScale 2.0 in compact mode gives a 1000 px cap, so a list measuring
            // 1200 px is fixed at 1000 and then scrolls.
            if(listView != null && listView.getHeight() >= (int)(dialog.heightScale * 500)){
                listView.setLayoutParams( new LinearLayout.LayoutParams((int)(dialog.widthScale * 640), (int)(dialog.heightScale*500) ));
            }
        }else{
            if(listView != null && listView.getHeight() >= (int)(dialog.heightScale * 800)){
                listView.setLayoutParams( new LinearLayout.LayoutParams((int)(dialog.widthScale * 640), (int)(dialog.heightScale*800) ));
            }
        }
    }
}
