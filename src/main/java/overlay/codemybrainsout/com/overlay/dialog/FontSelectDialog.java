/*
 * Fills a full-screen dialog with a vertical list of the fonts returned by
 * FontsHelper.getFontsList. Taps reported by FontAdapter go to one of the listener's two methods.
 * A tap does nothing when no listener is set.
 */
package overlay.codemybrainsout.com.overlay.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.adapter.FontAdapter;
import overlay.codemybrainsout.com.overlay.helper.FontsHelper;
import overlay.codemybrainsout.com.overlay.model.Font;
import overlay.codemybrainsout.com.overlay.utils.DensityUtils;

/**
 * Full-screen list of fonts from FontsHelper. A tap reports either a typeface or, for a locked
 * font, the name "all_fonts".
 */
public class FontSelectDialog extends AppCompatDialog {

    @BindView(R.id.dialog_select_font_RV)
    RecyclerView dialogSelectFontRV;

    private Context context;
    private FontAdapter fontAdapter;
    private OnFontSelectedListener listener;

    public FontSelectDialog(Context context, OnFontSelectedListener listener) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_font);

        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Must follow setContentView so the RecyclerView exists when it is looked up.
        ButterKnife.bind(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Set on the layout manager before the adapter is attached, so the list opens at its first
        // font.
        layoutManager.scrollToPosition(0);

        dialogSelectFontRV.setLayoutManager(layoutManager);
        // The list is loaded again on each onCreate, and it is final so the click callback can
        // read the tapped entry by position.
        final ArrayList<Font> fonts = FontsHelper.getFontsList(context);
        fontAdapter = new FontAdapter(context, fonts, new FontAdapter.OnFontClickListener() {
            @Override
            public void onFontClicked(int position, Typeface font) {
                if (listener != null) {
                    // The dialog is dismissed before either listener method runs.
                    dismiss();
                    // When the font is locked and DensityUtils.isLocked() is true for its sku, the
                    // listener gets "all_fonts" through onFontNameSelected instead of the typeface.
                    if (fonts.get(position).isLocked() && DensityUtils.isLocked(context, "all_fonts", "sku_fonts", fonts.get(position).getSku())) {
                        listener.onFontNameSelected("all_fonts");
                    } else {
                        listener.onTypefaceSelected(font);
                    }
                }
            }
        });
        dialogSelectFontRV.setAdapter(fontAdapter);
    }

    public interface OnFontSelectedListener {
        void onTypefaceSelected(Typeface typeface);
        void onFontNameSelected(String fontName);
    }

}
