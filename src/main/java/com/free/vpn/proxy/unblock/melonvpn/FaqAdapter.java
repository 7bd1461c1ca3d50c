/*
 * Feeds an ExpandableListView from a list of question titles and a map from each title to its
 * answer strings. Group positions index the titles, and child positions index the list that the
 * map holds for that title. Both kinds of row are single TextViews, inflated from two layouts or
 * reused from convertView, and filled with the string that getGroup or getChild returns.
 */
package com.free.vpn.proxy.unblock.melonvpn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class FaqAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> titles;
    /**
     * Every entry of titles must be a key here, because a missing key makes HashMap.get return
     * null and getChildrenCount and getChild then throw a NullPointerException.
     */
    private final HashMap<String, List<String>> answersByTitle;

    public FaqAdapter(Context context, List<String> titles, HashMap<String, List<String>> answersByTitle) {
        this.context = context;
        this.titles = titles;
        this.answersByTitle = answersByTitle;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, a title mapped to a list of two answers gives that group two child rows, in
        // list order.
        return answersByTitle.get(titles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return answersByTitle.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the child's index, so the first child of every group has id 0;
        // hasStableIds returning false tells the list not to treat these ids as following an item
        // when the data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(R.layout.faq_group, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(R.layout.faq_item, getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true makes child rows clickable, which FAQActivity relies on to react to a
        // tapped answer.
        return true;
    }

    private View row(int layout, Object text, View convertView, ViewGroup parent) {
        // Both layouts must have a TextView as their root, or this cast throws ClassCastException;
        // inflating with attachToRoot false borrows the parent's layout params and leaves
        // attaching the row to the list.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        // The cast holds because getGroup and getChild only return elements of the String lists.
        row.setText((String) text);
        return row;
    }
}
