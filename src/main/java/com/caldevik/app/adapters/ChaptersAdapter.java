/*
 * Renders a list of chapters as rows, each showing a numbered title of the form "n of total", the
 * chapter name, its duration, and a marker shown only when the chapter's completed flag equals 1.
 * A new row view stores its generated binding as the view tag, and a recycled row gets the binding
 * back from that tag, so child views are looked up once per row view.
 */
package com.caldevik.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevik.app.R;
import com.caldevik.app.databinding.RowChapterBinding;
import com.caldevik.app.model.Chapter;

import java.util.List;

public class ChaptersAdapter extends ArrayAdapter<Chapter> {
    private final List<Chapter> items;
    private final Context context;


    public ChaptersAdapter(Context context, List<Chapter> items) {
        super(context, R.layout.row_chapter, items);
        this.items = items;
        this.context = context;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        RowChapterBinding binding;
        // A recycled row carries the binding set at creation; the cast below relies on every row
        // handed back having been built by this method.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = RowChapterBinding.inflate(inflater);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (RowChapterBinding) convertView.getTag();
        }

        Chapter item = items.get(position);

        // Numbering starts at 1, so position 0 of a 5-item list formats chapter_number with 1 and
        // 5.
        binding.academyChapterTitle.setText(context.getString(R.string.chapter_number, position + 1, items.size()));
        binding.academyChapterDescription.setText(item.getName());
        binding.academyChapterDuration.setText(context.getString(R.string.chapter_duration, item.getDuration()));
        // Visibility is set in both cases so a reused row that showed the marker hides it again
        // for a chapter with another flag value.
        binding.rowChapterNewText.setVisibility(item.getCompleted() == 1 ? View.VISIBLE : View.GONE);

        return convertView;
    }


    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return items != null ? items.size() : 0;
    }
}
