/*
 * Array adapter whose items are themselves views: getView returns the stored item at the position
 * and ignores any recycled view passed in.
 */
package com.talbeza.android.nflifescreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

final class ViewItemAdapter extends ArrayAdapter {

    public ViewItemAdapter(Context context) {
        super(context, R.layout.textview);        
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        return (View)getItem(i);
    }

}
