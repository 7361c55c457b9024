/*
 * A preference row with a title, a summary and a check box, inflated from the check_pref layout
 * and added as this frame's only child. A click on the row goes through performClick, which first
 * notifies the stored click listener and then flips the box. Every change of the box, whether from
 * that flip, from setChecked or from a direct tap, arrives at onCheckedChanged and is passed on to
 * the listener given to setOnCheckedListener, if one is set.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class CheckPrefView extends FrameLayout implements CompoundButton.OnCheckedChangeListener {
	private final View rootView;
	private final TextView titleView;
	private final TextView summaryView;
	private final CheckBox checkBox;
	
	private OnClickListener clickListener = null;
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
	
	public CheckPrefView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A null parent means the layout's root parameters are not applied, so the row view is
		// sized by the frame's defaults.
		rootView = inflater.inflate(R.layout.check_pref, null);
		addView(rootView);
		titleView = (TextView)rootView.findViewById(R.id.check_pref_title);
		summaryView = (TextView)rootView.findViewById(R.id.check_pref_summary);
		checkBox = (CheckBox)rootView.findViewById(R.id.check_pref_check);
		// With the box not focusable, focus and key presses stay with the row, whose performClick
		// does the toggling.
		checkBox.setFocusable(false);
		checkBox.setOnCheckedChangeListener(this);
	}
	
	private void setClickListener(OnClickListener listener) {
		clickListener = listener;
	}
	
	private void setSummary(String text) {
		summaryView.setText(text);
	}
	
	public final void removeSummary() {
		// Requires the summary to still be in the layout, so this is meant to be called once.
		ViewGroup parent = (ViewGroup)summaryView.getParent();
		parent.removeView(summaryView);
	}
	
	public final void setOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
	}
	
	public final void setTitle(String text) {
		titleView.setText(text);
	}
	
	public final void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (checkedChangeListener != null)
			checkedChangeListener.onCheckedChanged(buttonView, isChecked);
	}
	
	@Override
	public final boolean performClick() {
		if (clickListener != null)
			clickListener.onClick(this);
		// Flipping the box here fires onCheckedChanged, so the checked listener hears about row
		// clicks as well.
		checkBox.setChecked(!checkBox.isChecked());
		return false;
	}
}
