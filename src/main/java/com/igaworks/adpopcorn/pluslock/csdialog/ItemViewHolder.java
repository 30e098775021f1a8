/*
 * Holds the row layout, icon and label views of an ItemAdapter row so a recycled row can be
 * refilled without rebuilding its views.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemViewHolder{

    final ItemAdapter adapter;
    LinearLayout layout;
    ImageView icon;
    TextView label;
    public ItemViewHolder(ItemAdapter itemAdapter) {

        adapter = itemAdapter;
    }
}
