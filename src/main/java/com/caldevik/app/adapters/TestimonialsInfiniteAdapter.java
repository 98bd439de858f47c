/*
 * Feeds a RecyclerView with testimonial cards that seem to repeat without end: the reported item
 * count is the list size times LOOPS_COUNT, and each adapter position is mapped back to a
 * testimonial by taking it modulo the list size. Each ViewHolder looks up the eight card views
 * once, and binding fills them with the image, name, five stars and an optional comment. A null or
 * empty list still reports one item, which is left unbound.
 */
package com.caldevik.app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.caldevik.app.R;
import com.caldevik.app.model.programs.Testimonial;

import java.util.List;

public class TestimonialsInfiniteAdapter extends RecyclerView.Adapter {
    /**
     * Read on every getItemCount call; with 4 testimonials the adapter reports 4 × 1000 = 4000
     * positions.
     */
    public static int LOOPS_COUNT = 1000;
    private final List<Testimonial> testimonials;
    private Context context;

    /**
     * Caches the views of view_testimonial so a bind does not search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;
        public ImageView star1;
        public ImageView star2;
        public ImageView star3;
        public ImageView star4;
        public ImageView star5;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.view_testimonial_image);
            text = itemView.findViewById(R.id.view_testimonial_text);
            star1 = itemView.findViewById(R.id.view_testimonial_stars_1);
            star2 = itemView.findViewById(R.id.view_testimonial_stars_2);
            star3 = itemView.findViewById(R.id.view_testimonial_stars_3);
            star4 = itemView.findViewById(R.id.view_testimonial_stars_4);
            star5 = itemView.findViewById(R.id.view_testimonial_stars_5);
            name = itemView.findViewById(R.id.view_testimonial_name);
        }
    }

    public TestimonialsInfiniteAdapter(Context context, List<Testimonial> testimonials) {
        this.context = context;
        this.testimonials = testimonials;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_testimonial, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The single placeholder row shown for an empty list has nothing to bind
        if (testimonials == null || testimonials.isEmpty()) return;
        // Positions wrap around the list to make it scroll endlessly
        int realIndex = position % testimonials.size();
        // With 4 testimonials, position 9 gives 9 % 4 = 1, the second testimonial.
        Testimonial item = testimonials.get(realIndex);
        // Every holder comes from onCreateViewHolder, so the cast always finds this ViewHolder
        // type.
        final ViewHolder vh = (ViewHolder) holder;

        // fit() sizes the image to the ImageView bounds and centerInside() scales it to lie wholly
        // within them.
        Picasso.get().load(item.getCompleteImageUrl()).fit().centerInside().into(vh.image);

        vh.name.setText(item.getName());
        // A star is green once the rating reaches its index, so a rating of 2 lights stars 1 and
        // 2.
        vh.star1.setImageResource(item.getStars()>=1?R.drawable.ic_star_green:R.drawable.ic_star_gray);
        vh.star2.setImageResource(item.getStars()>=2?R.drawable.ic_star_green:R.drawable.ic_star_gray);
        vh.star3.setImageResource(item.getStars()>=3?R.drawable.ic_star_green:R.drawable.ic_star_gray);
        vh.star4.setImageResource(item.getStars()>=4?R.drawable.ic_star_green:R.drawable.ic_star_gray);
        vh.star5.setImageResource(item.getStars()>=5?R.drawable.ic_star_green:R.drawable.ic_star_gray);
        // The comment view is shown again in the else branch so a card recycled from an empty
        // comment reappears.
        if (TextUtils.isEmpty(item.getComment()))
            vh.text.setVisibility(View.GONE);
        else {
            vh.text.setVisibility(View.VISIBLE);
            vh.text.setText(item.getComment());
        }

    }

    @Override
    public int getItemCount() {
        // An empty or null list reports one row, and onBindViewHolder skips it.
        if (testimonials == null || testimonials.size() <= 0) return 1;
        return testimonials.size() * LOOPS_COUNT;
    }

}
