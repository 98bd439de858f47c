/*
 * Supplies a row view for each VelitesList, reusing recycled rows through a binding stored in the
 * row's tag. Each row shows the list's image, a title built from a string resource and the list
 * name, and its description. A lock overlay appears when the list is pro and the stored user is
 * not. No click handlers are set here.
 */
package com.caldevik.app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.databinding.RowVeliteslistBinding;
import com.caldevik.app.model.VelitesList;
import com.caldevik.app.storage.VelitesPreferences;

import java.util.List;

public class VelitesListAdapter extends ArrayAdapter<VelitesList> {

    private final List<VelitesList> items;
    private final Context context;

    public VelitesListAdapter(Context context, List<VelitesList> items) {
        super(context, R.layout.row_chapter, items);
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        RowVeliteslistBinding binding;

        View rowView;

        // Inflate once and keep the binding as the tag, so recycled rows skip inflating.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = RowVeliteslistBinding.inflate(inflater);
            rowView = binding.getRoot();
            rowView.setTag(binding);
        } else {
            binding = (RowVeliteslistBinding) convertView.getTag();
            rowView = convertView;
        }

        VelitesList list = items.get(position);
        Picasso.get().load(list.getCompleteImageUrl()).into(binding.rowVeliteslistBackground);
        // The name is inserted into the row_veliteslist_title string and the result is parsed as
        // HTML, so markup in that resource styles the title.
        binding.rowVeliteslistTitle.setText(Html.fromHtml(context.getString(R.string.row_veliteslist_title, list.getName())));
        binding.rowVeliteslistDescription.setText(list.getDescription());

        // Pro lists are locked for users without a pro account
        if (list.getIs_pro() == 1 && VelitesPreferences.getUserInfo(context).getIs_pro() == 0) {
            // Both branches set the visibility, so a recycled row never keeps the overlay of an
            // earlier list.
            binding.rowVeliteslistLockContainer.setVisibility(View.VISIBLE);
        } else {
            binding.rowVeliteslistLockContainer.setVisibility(View.GONE);
        }

        return rowView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

}
