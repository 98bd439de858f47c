/*
 * Supplies a title-only row for each VelitesList, reusing recycled rows through the binding kept
 * in each row's tag. The title is the list name placed into the row_veliteslist_title string
 * resource and parsed as HTML. No image, description, lock state or click handling is bound.
 */
package com.caldevik.app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.caldevik.app.R;
import com.caldevik.app.databinding.RowVeliteslistListsBinding;
import com.caldevik.app.model.VelitesList;

import java.util.List;

public class VelitesListListsAdapter extends ArrayAdapter<VelitesList> {

    private final List<VelitesList> items;
    private final Context context;

    public VelitesListListsAdapter(Context context, List<VelitesList> items) {
        super(context, R.layout.row_chapter, items);
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        RowVeliteslistListsBinding binding;

        View rowView;

        // Inflate a new row only when none is recycled, and store its binding as the tag for later
        // reuse.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = RowVeliteslistListsBinding.inflate(inflater);
            rowView = binding.getRoot();
            rowView.setTag(binding);
        } else {
            binding = (RowVeliteslistListsBinding) convertView.getTag();
            rowView = convertView;
        }

        VelitesList list = items.get(position);
        // Markup in the formatted string is rendered, so the title takes its styling from the
        // resource.
        binding.rowVeliteslistListsTitle.setText(Html.fromHtml(context.getString(R.string.row_veliteslist_title, list.getName())));

        return rowView;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return items != null ? items.size() : 0;
    }

}
