/*
 * Shows a dimmed dialog with a title bar, a thin rule and a ListView of AppInfoItem rows drawn by
 * ItemAdapter. onCreate first computes the screen scales and background drawables, then builds the
 * view tree. The adapter and the posted ListHeightAdjuster read the package-private scale and
 * compact fields, so that order matters. Row clicks go straight to the listener passed to the
 * constructor, and the window can be flagged to show over the lock screen.
 */
package com.igaworks.adpopcorn.pluslock.csdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.common.BitmapUtils;

import java.util.ArrayList;

/* ListDialog is a custom dialog that shows a title and a list of items with icons. */

public class ListDialog extends Dialog {
    private Context context;
    /**
     * Multiplied into design sizes by this dialog, its adapter and the height adjuster; zero until
     * setupDrawables runs.
     */
    double widthScale;
    double heightScale;
    private String title;
    private  ArrayList items;
    private GradientDrawable topBackground, bottomBackground;
    private GradientDrawable normalBackground , pressedBackground;
    private StateListDrawable itemBackground;
    private boolean showWhenLocked;
    /**
     * When true the list is capped at 500 scaled units of height, otherwise at 800; read by
     * ListHeightAdjuster.
     */
    boolean compact;
    private AdapterView.OnItemClickListener itemClickListener;


    public ListDialog(Context context, int theme, String title, ArrayList items, boolean compact, AdapterView.OnItemClickListener itemClickListener, boolean showWhenLocked) {
        super(context, theme);
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Dims whatever lies behind the dialog to half strength; getWindow is usable here because
        // the Dialog constructor has already created the window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        this.context = context;
        this.items = items;
        this.title = title;
        this.itemClickListener = itemClickListener;
        this.compact = compact;
        this.showWhenLocked = showWhenLocked;

    }

    private void setupDrawables() {
        // Reads the scales without calling BitmapUtils.init; the corner radius is 12 scaled units,
        // e.g. 18 px at widthScale 1.5.
        widthScale = BitmapUtils.getWidthScale();
        heightScale = BitmapUtils.getHeightScale();
        int cornerRadius = (int)(12 * widthScale );
        topBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {  Color.WHITE, Color.WHITE });
        topBackground.setShape(GradientDrawable.RECTANGLE);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the two top corners are rounded.
        topBackground.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        topBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        bottomBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.WHITE, Color.WHITE });
        bottomBackground.setShape(GradientDrawable.RECTANGLE);
        bottomBackground.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        bottomBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        normalBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { Color.WHITE, Color.WHITE });
        normalBackground.setShape(GradientDrawable.RECTANGLE);
        normalBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        pressedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { -0x161617, -0x161617 });
        pressedBackground.setShape(GradientDrawable.RECTANGLE);
        pressedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // Pressed must be added before the wildcard: a StateListDrawable uses the first matching
        // entry, and the wildcard matches every state.
        itemBackground = new StateListDrawable();
        itemBackground.addState(new int[] { android.R.attr.state_pressed }, pressedBackground);
        itemBackground.addState(StateSet.WILD_CARD, normalBackground);
    }

    /**
     * Shared text styling, also used by ItemAdapter. Size is taken as pixels scaled by heightScale
     * and truncated, e.g. 30 at 1.25 gives 37 px; a max_width of 0 sets no limit, and a null font
     * means the default typeface. The fake-bold flag is only ever added, never cleared, so it
     * stays on a reused view.
     */
    final void styleText(TextView view, String text, int size, int max_width, int color, Typeface font, int style, boolean singleLine, TextUtils.TruncateAt ellipsize, boolean fakeBold) {
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size * heightScale));
        if ( max_width != 0 )
            view.setMaxWidth(max_width);
        view.setTextColor(color);
        if(font == null)
        {
            view.setTypeface(Typeface.DEFAULT, style);
        }
        else
        {
            view.setTypeface(font, style);
        }
        view.setSingleLine(singleLine);
        view.setEllipsize(ellipsize);
        if ( fakeBold )
            view.setPaintFlags(view.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }


    private View buildLayout() {

        final LinearLayout background = new LinearLayout(context);
        background.setOrientation(LinearLayout.VERTICAL);
        // Root width is 658 scaled units, a little wider than the 640-unit children centered
        // inside it.
        AbsListView.LayoutParams backgroundParams =
                new AbsListView.LayoutParams((int)(658 * widthScale),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        background.setLayoutParams(backgroundParams);
        background.setGravity(Gravity.CENTER);


        final TextView titleView = new TextView(context);
        LinearLayout.LayoutParams titleViewParams =
                new LinearLayout.LayoutParams((int)(640 * widthScale),
                (int)(90 * heightScale));
        titleView.setLayoutParams(titleViewParams);
        titleView.setBackgroundDrawable(topBackground);
        titleView.setGravity(Gravity.CENTER);
        // INVISIBLE keeps the title's 90-unit height in the layout while hiding it.
        titleView.setVisibility(View.INVISIBLE);
        styleText(titleView,this.title,34,0,Color.parseColor("#ffffff"),null,Typeface.NORMAL,true,TextUtils.TruncateAt.END, true);
        background.addView(titleView);

        ImageView lineView = new ImageView(context);
        LinearLayout.LayoutParams lineViewParams =
                new LinearLayout.LayoutParams((int)(640 * widthScale), 1);
        lineView.setLayoutParams(lineViewParams);
        lineView.setBackgroundColor(Color.parseColor("#cdcdcd"));
        background.addView(lineView);


        final ListView listView = new ListView(context);
        LinearLayout.LayoutParams listViewParams =
                new LinearLayout.LayoutParams((int)(640 * widthScale),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(listViewParams);
        // The adapter reads widthScale and heightScale from this dialog, so setupDrawables must
        // already have run.
        listView.setAdapter(new ItemAdapter(this, this.context,this.items));
        listView.setDivider(new ColorDrawable(-0x323233));
        listView.setDividerHeight(1);
        listView.setBackgroundColor(Color.WHITE);
        // The state-list selector draws the pressed color behind a touched row.
        listView.setSelector(this.itemBackground);
        listView.setCacheColorHint(Color.WHITE);
        // Posted so the check runs after layout; at this point the list has no measured height and
        // getHeight returns 0.
        listView.post(new ListHeightAdjuster(this, listView));
        listView.setOnItemClickListener(itemClickListener);
        background.addView(listView);


        return background;
    }

    @Override
    public void onAttachedToWindow() {
        if (this.showWhenLocked) {
            // Added on attach only when requested in the constructor, letting the dialog appear
            // above the keyguard.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupDrawables must run before buildLayout, which uses the scales and drawables it sets.
        super.onCreate(savedInstanceState);
        setupDrawables();
        setContentView(buildLayout());
    }


}
