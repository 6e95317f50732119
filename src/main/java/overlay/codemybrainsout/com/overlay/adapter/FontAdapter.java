/*
 * Shows a list of Font models in a RecyclerView, one text row per font, drawn in that font's own
 * typeface. Each bind colors the text from the font's selected flag. It shows a lock icon only
 * when the font is locked and Utils.checkPurchases reports no "all_fonts" purchase. A row click
 * passes the bound position and that font's typeface to the OnFontClickListener given at
 * construction. The adapter never changes any Font's selected flag itself, so the blue highlight
 * moves only after those flags change and the rows are rebound.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.model.Font;
import overlay.codemybrainsout.com.overlay.utility.Utils;

/**
 * This is the adapter class for fonts
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    Context context;
    OnFontClickListener onFontClickListener;
    private LayoutInflater inflater;
    ArrayList<Font> fontList;

    public FontAdapter(Context context, ArrayList<Font> fontList, OnFontClickListener onFontClickListener) {
        this.context = context;
        this.fontList = fontList;
        this.onFontClickListener = onFontClickListener;
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, final int position) {
        holder.textView.setText(fontList.get(position).getTitle());
        holder.textView.setTypeface(fontList.get(position).getTypeface());
        holder.textView.setTextColor(fontList.get(position).isSelected() ? ContextCompat.getColor(context, R.color.blue) : ContextCompat.getColor(context, R.color.white));
        // Once the all_fonts purchase is found, the lock stays hidden for every font, including
        // fonts marked locked. Visibility is set in both branches because recycled holders keep
        // the previous row's state.
        if (fontList.get(position).isLocked() && !Utils.checkPurchases(context, "all_fonts")) {
            holder.lock.setVisibility(View.VISIBLE);
        } else {
            holder.lock.setVisibility(View.GONE);
        }
        // A new listener is set on every bind and captures that bind's position, so a recycled
        // holder reports the position it was last bound to.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, clicks do nothing.
                if (null != onFontClickListener) {
                    onFontClickListener.onFontClicked(position, fontList.get(position).getTypeface());
                }
            }
        });

    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with parent but not attached (false), because RecyclerView
        // attaches the row itself.
        inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_options_text, parent, false);
        return new FontViewHolder(v);
    }

    /**
     * Looks up the row's text view and lock icon once per inflated row so each bind can reuse
     * them.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView lock;
        public TextView textView;

        public FontViewHolder(View view) {
            super(view);
            this.view = view;
            textView = (TextView) view.findViewById(R.id.item_options_text_textview);
            lock = (ImageView) view.findViewById(R.id.item_options_text_lock);
        }

    }

    /**
     * Receives the clicked row's position and the typeface of the font at that position.
     */
    public interface OnFontClickListener {
        void onFontClicked(int pos, Typeface typeface);
    }

}
