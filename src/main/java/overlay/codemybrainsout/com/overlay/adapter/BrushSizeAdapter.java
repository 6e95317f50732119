/*
 * Shows five brush-size rings in a RecyclerView and reports the size of a tapped ring. The rings
 * are built once in the constructor. Each bind attaches a click listener that first passes the
 * ring's size to the listener, if one is set. It then marks that ring as the only selected one and
 * rebinds every row, so each RingView is handed its ring again.
 */
package overlay.codemybrainsout.com.overlay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.customviews.RingView;
import overlay.codemybrainsout.com.overlay.model.Ring;

public class BrushSizeAdapter extends RecyclerView.Adapter<BrushSizeAdapter.BrushSizeViewHolder> {

    private OnSizeSelectedListener listener;
    private ArrayList<Ring> rings;
    private LayoutInflater inflater;
    private Context context;

    public BrushSizeAdapter(Context context, OnSizeSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        createRings();
    }

    /**
     * Builds the fixed list of five unselected rings; only the constructor calls this, so the list
     * is never replaced afterwards.
     */
    private void createRings() {
        rings = new ArrayList<>();

        int size = 6;

        for (int i = 0; i < 5; i++) {
            Ring ring = new Ring();
            ring.setSize(size);
            // The size grows after it is stored, by 2, 4, 6, 8 and 10 in turn, so the rings get
            // sizes 6, 8, 12, 18 and 26.
            size += (i + 1) * 2;
            ring.setSelected(false);
            rings.add(ring);
        }
    }

    @Override
    public BrushSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_brush_size, parent, false);
        return new BrushSizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BrushSizeViewHolder holder, final int position) {

        // The click listener below captures this bind-time position and ring, and selectSize uses
        // the position to mark that same ring.
        final Ring ring = rings.get(position);
        holder.ringView.setRing(ring);

        holder.ringView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSizeSelected(ring.getSize());
                }

                selectSize(position);
            }
        });
    }

    /**
     * Leaves exactly one ring selected, the one at position, and rebinds every row so each
     * RingView gets its ring again.
     */
    private void selectSize(int position) {
        //first unselect all
        for (int i = 0; i < rings.size(); i++) {
            rings.get(i).setSelected(false);
        }

        //then select the ring that is chosen
        rings.get(position).setSelected(true);

        //update
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rings.size();
    }

    public interface OnSizeSelectedListener {
        void onSizeSelected(int size);
    }

    public class BrushSizeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ring_view)
        RingView ringView;

        public BrushSizeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

}
