/*
 * Backs a list view with a list of strings and applies remove and drag-drop reorder callbacks
 * directly to that list. Each row is inflated from the first layout in the layout array. Its text
 * goes into the view found by the first id and its icon into the view found by the second id. The
 * flag decides whether that icon is shown or taken out of the layout. The caller's list is stored
 * as given, so remove and drop calls change it in place.
 */
package com.galsaren.DragNDrop;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class DragNDropAdapter extends BaseAdapter implements RemoveListener, DropListener {

    private int[] mIds;
    private int[] mLayouts;
    private LayoutInflater mInflater;
    private ArrayList<String> mContent;
    Boolean mFlag;
    Activity mcontext;

    /**
     * Uses the platform activity_list_item layout and its text1 and icon ids.
     */
    public DragNDropAdapter(Context context, ArrayList<String> content,
            Boolean flag) {

        init(context, new int[] {android.R.layout.activity_list_item},
                new int[] {android.R.id.text1, android.R.id.icon}, content,
                flag);
    }

    public DragNDropAdapter(Context context, int[] itemLayouts, int[] itemIDs,
            ArrayList<String> content, Boolean Flag) {
        init(context, itemLayouts, itemIDs, content, Flag);
    }

    private void init(Context context, int[] layouts, int[] ids,
            ArrayList<String> content, Boolean Flag) {
        mInflater = LayoutInflater.from(context);
        mIds = ids;
        mLayouts = layouts;
        mContent = content;
        mFlag = Flag;
        // The cast means a context that is not an Activity throws ClassCastException here.
        this.mcontext = (Activity) context;
    }

    public int getCount() {
        return mContent.size();
    }

    public String getItem(int position) {
        return mContent.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are removed or moved.
        return position;
    }

    static class ViewHolder {
        TextView text1;
        ImageView Img;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated only on first use, and its views are cached in the tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(mLayouts[0], null);

            holder = new ViewHolder();
            holder.text1 = (TextView) convertView.findViewById(mIds[0]);

            holder.Img = (ImageView) convertView.findViewById(mIds[1]);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text1.setText(mContent.get(position));

        if (mFlag == true) {
            holder.Img.setVisibility(View.VISIBLE);

        } else {
            holder.Img.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void onRemove(int which) {
        // An out-of-range index is ignored silently.
        if (which < 0 || which >= mContent.size())
            return;
        mContent.remove(which);
    }

    public void onDrop(int from, int to) {
        String item = mContent.get(from);

        // The item is removed before it is inserted, so `to` counts against the shortened list.
        // For example, [a,b,c] with from 0 and to 2 becomes [b,c] and then [b,c,a].
        mContent.remove(from);
        mContent.add(to, item);
    }
}
