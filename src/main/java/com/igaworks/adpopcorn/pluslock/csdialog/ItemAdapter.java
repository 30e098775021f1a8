/*
 * Builds the rows of the ListDialog's list, one per AppInfoItem in the given list, each an icon
 * followed by a single-line label. Rows are built in code, sized by the dialog's widthScale and
 * heightScale, and recycled through an ItemViewHolder kept as the row's tag. Labels are styled
 * through the dialog's styleText, so the dialog's scales must be set before the list asks for
 * views.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.model.AppInfoItem;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list; getView casts each element to AppInfoItem, so any other element type throws
     * ClassCastException when its row is drawn.
     */
    private ArrayList items;
    final ListDialog dialog;


    public ItemAdapter(ListDialog dialog, Context context, ArrayList items) {
        this.dialog = dialog;
        this.context = context;
        this.items = items;
    }

    /**
     * A null list counts as empty, so the list shows no rows.
     */
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Returns null for every position, so AdapterView.getItemAtPosition yields null instead of the
     * AppInfoItem.
     */
    public  Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    public  View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A recycled view without a holder tag is rebuilt rather than cast, so only rows made here
        // are reused.
        if (convertView == null || convertView.getTag() == null) {
            LinearLayout linearLayout = new LinearLayout(this.context);
            convertView = linearLayout;
            // ListView children take AbsListView.LayoutParams; row height is 110 scaled units,
            // e.g. 165 px when heightScale is 1.5.
            linearLayout.setLayoutParams(
                    new AbsListView.LayoutParams(
                            AbsListView.LayoutParams.MATCH_PARENT,
                            (int) (110*dialog.heightScale)
                    ));
            linearLayout.setPadding(
                    (int) (26*dialog.widthScale),
                    0,
                    (int) (10*dialog.widthScale),
                    0);

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            ((int)(56*dialog.widthScale)),
                            ((int)(56*dialog.heightScale)
                    )));


            TextView textView = new TextView(context);
            // Zero width with weight 1 lets the label take all the width left after the icon and
            // its margin.
            LinearLayout.LayoutParams textViewParams =
                    new LinearLayout.LayoutParams(
                            0, (int) (60*dialog.heightScale), 1);
            textViewParams.leftMargin = (int) (15*dialog.widthScale);
            textView.setLayoutParams(textViewParams);
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();

            linearLayout.addView(imageView);
            linearLayout.addView(textView);

            holder = new ItemViewHolder(this);
            holder.layout = linearLayout;
            holder.icon = imageView;
            holder.label = textView;
            convertView.setTag(holder);

        }
        else {
            holder = (ItemViewHolder)convertView.getTag();
        }

        // Text, size and color are set on every call, for new and recycled rows alike, so a reused
        // row never keeps the previous item's label.
        dialog.styleText(holder.label,
                ((AppInfoItem)this.items.get(position)).getLabel(),
                30,
                0,
                Color.parseColor("#262626"),
                null,
                Typeface.NORMAL,
                true,
                TextUtils.TruncateAt.END,
                false);


        holder.icon.setImageDrawable
                (
                   ((AppInfoItem) this.items.get(position)).getIcon()
                );
        return convertView;
    }
}
