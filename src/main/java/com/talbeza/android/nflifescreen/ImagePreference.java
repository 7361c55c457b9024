/*
 * Settings row built in code as a horizontal LinearLayout. An icon sits at the left, next to a
 * vertical column holding the title above the summary. Clicks are routed through performClick to
 * one listener set by the owner. The item id is a free long the owner can store and read back to
 * tell rows apart.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * A settings row with an icon from the assets, a title and a summary. A click on the row goes to
 * its click listener; the item id tells RSS rows apart.
 */
public final class ImagePreference extends LinearLayout {
	private final ImageView imageView;
	private final TextView titleView;
	private final TextView summaryView;
	private OnClickListener clickListener = null;
	/**
	 * Stays -1 until setItemId is called, so -1 marks a row that was never given an id.
	 */
	private long itemId = -1;

	public ImagePreference(Context context) {
		// LinearLayout defaults to horizontal orientation, which places the icon to the left of
		// the text column.
		super(context);
		imageView = new ImageView(context);
		addView(imageView);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		titleView = new TextView(context);
		summaryView = new TextView(context);
		texts.addView(titleView);
		texts.addView(summaryView);
		addView(texts);
	}

	/**
	 * The name is a path inside the app's assets. A missing asset throws IOException, which is
	 * ignored, so the previous image stays.
	 */
	public final void setImage(String assetName) {
		try {
			InputStream in = getContext().getAssets().open(assetName);
			// decodeStream returns null for data it cannot decode, which leaves the ImageView
			// empty.
			imageView.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
		}
	}

	public final void setTitle(String text) {
		titleView.setText(text);
	}

	public final void setSummary(String text) {
		summaryView.setText(text);
	}

	public final void setClickListener(OnClickListener listener) {
		clickListener = listener;
	}

	public final void setItemId(long id) {
		itemId = id;
	}

	public final long getItemId() {
		return itemId;
	}

	@Override
	public final boolean performClick() {
		if (clickListener != null)
			clickListener.onClick(this);
		// The result is false even when a listener ran.
		return false;
	}
}
