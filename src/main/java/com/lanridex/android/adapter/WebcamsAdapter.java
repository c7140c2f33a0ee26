/*
 * Feeds a ListView from one mixed list, in which String entries render as header rows and Webcam
 * entries as two-line rows. The view type of a position is chosen by the entry's runtime class,
 * and the same test decides whether the row is enabled and which layout getView inflates or
 * recycles. Tapping a webcam row starts WebcamActivity with the Serializable Webcam as the
 * WEBCAM_EXTRA extra.
 */
package com.lanridex.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanridex.android.LanriDexConstants;
import com.lanridex.android.R;
import com.lanridex.android.activity.WebcamActivity;
import com.lanridex.android.bo.Webcam;

import java.util.List;

/**
 * The webcams list: a String is a header row (an initial), a Webcam a row that opens it.
 */
public final class WebcamsAdapter extends BaseAdapter {

    /**
     * The view type of a String entry; together with WEBCAM it gives the two types that
     * getViewTypeCount reports.
     */
    private static final int HEADER = 0;

    private static final int WEBCAM = 1;

    private final Activity activity;

    /**
     * The entries in display order, for example "B", Bastille, "C", Concorde.
     */
    private final List<Object> content;

    public WebcamsAdapter(final Activity activity, final List<Object> content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public Object getItem(final int position) {
        return content.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so an id only holds while the list stays unchanged.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(final int position) {
        // Anything that is not a Webcam counts as a header, and getView will then cast it to
        // String.
        return content.get(position) instanceof Webcam ? WEBCAM : HEADER;
    }

    /**
     * Headers can't be tapped.
     */
    @Override
    public boolean isEnabled(final int position) {
        return getItemViewType(position) == WEBCAM;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        if (getItemViewType(position) == HEADER) {
            // The view is reused without a type check because the ListView only passes back a
            // convertView of the same view type.
            final TextView header = (TextView) (convertView != null ? convertView
                    : activity.getLayoutInflater().inflate(R.layout.item_header, parent, false));
            header.setText((String) content.get(position));
            return header;
        }

        final Webcam webcam = (Webcam) content.get(position);
        final View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(webcam.name);
        final TextView description = (TextView) row.findViewById(android.R.id.text2);
        description.setText(webcam.description);
        // A null description hides the second line, so the row holds the name alone instead of
        // showing a blank line.
        description.setVisibility(webcam.description == null ? View.GONE : View.VISIBLE);
        // The listener is set again on every bind, so a recycled row opens the webcam it now
        // shows, not the one it showed before.
        row.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                activity.startActivity(new Intent(activity, WebcamActivity.class).putExtra(LanriDexConstants.WEBCAM_EXTRA, webcam));
            }
        });
        return row;
    }
}
