/*
 * Fills each card from the AdItem at its position, finding the card's children by fixed ids: 4 is
 * the title, 7 the reward, 8 the cover and 1 the image. Each campaign is marked finished by a
 * boolean stored under its campaign key.
 */
package com.igaworks.adpopcorn.activity.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.igaworks.adpopcorn.activity.layout.card.AdCardView;
import com.igaworks.adpopcorn.core.model.AdItem;
import com.igaworks.adpopcorn.image.AdConfig;
import com.igaworks.adpopcorn.image.BitmapCache;

import java.util.ArrayList;

/**
 * The offer list's rows: one AdCardView a campaign, with its image, title and reward. Campaigns
 * completed (the "completeFlag" preference) show the card's cover.
 */
public class OfferAdapter extends RowAdapter {
	private final AdConfig config;
	private final boolean landscape;

	public OfferAdapter(Context context, int width, ArrayList items, AdConfig config, boolean landscape) {
		super(context, items);
		this.config = config;
		this.landscape = landscape;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Only an AdCardView is reused. Otherwise a new card is made in the adapter's orientation.
		AdCardView card = convertView instanceof AdCardView ? (AdCardView) convertView : AdCardView.create(this.context, false, this.landscape);
		AdItem item = (AdItem) this.items.get(position);
		((TextView) card.findViewById(4)).setText(item.getTitle());
		((TextView) card.findViewById(7)).setText(this.config.maxRewardPrefix + item.getReward() + " " + item.getRewardName());
		// A key missing from the preferences reads as false, so a campaign never recorded there
		// shows no cover.
		boolean completed = this.context.getSharedPreferences("completeFlag", 0).getBoolean(item.getCampaignKey(), false);
		card.findViewById(8).setVisibility(completed ? View.VISIBLE : View.GONE);
		card.findViewById(8).setBackgroundColor(0xb3d9d9d9);
		// The image is loaded at 128 by 128 with no callback.
		BitmapCache.loadImage(item.getImageUrl(), (ImageView) card.findViewById(1), 128, 128, null);
		return card;
	}

	/** Drops the cached campaign images. */
	public void release() {
		BitmapCache.release();
	}
}
