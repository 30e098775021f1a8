package com.igaworks.adpopcorn.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lets the user pick what an inquiry is about: a title over the list of campaign titles. A click on
 * a row runs itemListener with the row's position.
 */
public class CsListDialog extends Dialog {

    public CsListDialog(Context context, int theme, String title, ArrayList titles, boolean landscape, AdapterView.OnItemClickListener itemListener) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(24, 24, 24, 24);
        layout.addView(titleView);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(itemListener);
        layout.addView(list);
        setContentView(layout);
    }
}
