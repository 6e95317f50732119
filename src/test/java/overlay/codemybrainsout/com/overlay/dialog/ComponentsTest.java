/*
 * Drives the app's dialogs, the image list adapter and the text sticker view inside a
 * StoreActivity run under Robolectric, and checks what each one reports to its listener. Every
 * listener appends to the shared reported list, and the tests read or remove index 0, so each
 * interaction must produce exactly one report, in order. Dialogs go through show(), which idles
 * the main looper before any view is tapped. RecyclerViews are measured and laid out by hand at
 * 320x470 so their rows exist before Pump.row picks one.
 */
package overlay.codemybrainsout.com.overlay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mata1.simpledroidcolorpicker.pickers.linear.LinearColorPicker;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import overlay.codemybrainsout.com.overlay.Pump;
import overlay.codemybrainsout.com.overlay.R;
import overlay.codemybrainsout.com.overlay.activity.StoreActivity;
import overlay.codemybrainsout.com.overlay.adapter.ImageAdapter;
import overlay.codemybrainsout.com.overlay.model.ImageItem;
import overlay.codemybrainsout.com.overlay.text.StickerTextView;
import overlay.codemybrainsout.com.overlay.utility.SharedPreferencesHelper;

/** The classes from other versions, each shown in a running screen of the app. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    /**
     * A fresh StoreActivity for each test, created in start() and used as the Context for every
     * dialog and view.
     */
    private StoreActivity activity;
    /**
     * Listener callbacks in arrival order. Depending on the test it holds Strings, Integers,
     * Typefaces or Uris, so it is typed as Object.
     */
    private final ArrayList<Object> reported = new ArrayList<>();

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so dialogs have a running
        // window to attach to.
        activity = Robolectric.buildActivity(StoreActivity.class).setup().get();
    }

    /** Shows a dialog and lets it lay out, as it has before anyone can tap it. */
    private static void show(android.app.Dialog dialog) {
        dialog.show();
        // Runs the tasks queued on the main looper, so the work that show() posts is done before
        // the caller looks up views.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Shows an AddTextDialog whose placeholder is "Double Tap To Edit", types the given text, taps
     * done and returns the single string the listener got. The dialog must be closed by then.
     */
    private String addText(String typed) {
        AddTextDialog dialog = new AddTextDialog(activity, "Double Tap To Edit", new AddTextDialog.OnTextDoneListener() {
            @Override
            public void onTextDone(String text) {
                reported.add(text);
            }
        });
        show(dialog);
        EditText field = dialog.findViewById(R.id.edit_text_options_edittext);
        // The placeholder is not filled into the field. It only comes back when the typed text is
        // blank.
        assertEquals("", field.getText().toString());
        field.setText(typed);
        Pump.click(dialog.findViewById(R.id.add_text_done));
        assertFalse(dialog.isShowing());
        // remove(0) empties the list again, so a second call in the same test reads its own
        // report.
        return (String) reported.remove(0);
    }

    @Test
    public void addTextReportsTrimmedTextOrThePlaceholder() {
        // Leading spaces and a trailing space plus newline are stripped. Whitespace-only input
        // yields the placeholder given to the constructor.
        assertEquals("Hello there", addText("  Hello there \n"));
        assertEquals("Double Tap To Edit", addText("   "));
    }

    @Test
    public void colorPickerReportsItsPickersOrNothing() {
        ColorPickerDialog.OnColorPickedListener listener = new ColorPickerDialog.OnColorPickedListener() {
            @Override
            public void onColorPicked(int color) {
                reported.add(color);
            }
        };
        ColorPickerDialog dialog = new ColorPickerDialog(activity, Color.RED, listener);
        show(dialog);
        ((LinearColorPicker) dialog.findViewById(R.id.lcp_val)).setValue(0.5f);
        Pump.click(dialog.findViewById(R.id.dialog_color_done_LL));
        // The expected colour keeps red's hue 0 and saturation 1 and takes the value 0.5 set on
        // the lcp_val picker, so done reports HSV(0, 1, 0.5).
        assertEquals(Color.HSVToColor(new float[]{0, 1, 0.5f}), reported.get(0));

        dialog = new ColorPickerDialog(activity, Color.RED, listener);
        show(dialog);
        Pump.click(dialog.findViewById(R.id.dialog_color_cancel_LL));
        assertFalse(dialog.isShowing());
        // Still one report: cancel closes the dialog without calling onColorPicked.
        assertEquals(1, reported.size());
    }

    /**
     * Opens a FontSelectDialog, taps the row at the given position and returns what the listener
     * got: a Typeface or a font name String. The list is laid out by hand first so its rows exist.
     */
    private Object pickFont(int position) {
        FontSelectDialog dialog = new FontSelectDialog(activity, new FontSelectDialog.OnFontSelectedListener() {
            @Override
            public void onTypefaceSelected(Typeface typeface) {
                reported.add(typeface);
            }

            @Override
            public void onFontNameSelected(String fontName) {
                reported.add(fontName);
            }
        });
        show(dialog);
        RecyclerView list = dialog.findViewById(R.id.dialog_select_font_RV);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        Pump.click(Pump.row(list, position));
        assertFalse(dialog.isShowing());
        return reported.remove(0);
    }

    @Test
    public void fontSelectReportsFreeTypefacesAndAllFontsForLockedOnes() {
        assertTrue(pickFont(0) instanceof Typeface);
        // Row 28 is locked, so it reports the name "all_fonts" instead of a Typeface.
        assertEquals("all_fonts", pickFont(28));
        // Once the "all_fonts" preference holds a value, the same row reports a Typeface.
        SharedPreferencesHelper.putString(activity, "all_fonts", "owned");
        assertTrue(pickFont(28) instanceof Typeface);
    }

    @Test
    public void overlayStickerReportsTheTappedStickerAndCloses() {
        ArrayList<ImageItem> stickers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ImageItem item = new ImageItem();
            item.setUrl("drawable://" + (R.drawable.sticker_ahoy0 + i));
            stickers.add(item);
        }
        OverlayStickerDialog dialog = new OverlayStickerDialog(activity, stickers, new OverlayStickerDialog.OnStickerSelectedListener() {
            @Override
            public void onStickerSelected(Uri uri) {
                reported.add(uri);
            }
        });
        show(dialog);
        Pump.click(Pump.row((RecyclerView) dialog.findViewById(R.id.dialog_overlay_sticker_RV), 2));
        // The reported Uri must equal Uri.parse of the third item's url.
        assertEquals(Uri.parse(stickers.get(2).getUrl()), reported.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imageAdapterReportsTheTappedImage() {
        ImageAdapter adapter = new ImageAdapter(activity);
        adapter.setListener(new ImageAdapter.OnImageSelectedListener() {
            @Override
            public void onImageSelected(String image) {
                reported.add(image);
            }
        });
        // A detached RecyclerView with a vertical LinearLayoutManager. The images are added after
        // the adapter is set, and the manual measure and layout then create rows for both.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.addImage("file:///one.png");
        adapter.addImage("file:///two.png");
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        Pump.click(Pump.row(list, 1));
        // Tapping row 1 reports the second string added, so positions follow insertion order.
        assertEquals("file:///two.png", reported.get(0));
    }

    @Test
    public void stickerTextViewTakesTextStyleShadowAndStroke() {
        StickerTextView sticker = new StickerTextView(activity);
        sticker.setText("Hi");
        sticker.setTextColor(Color.WHITE);
        sticker.setTextSize(60);
        sticker.setTextGravity(Gravity.CENTER);
        sticker.setTextShadow(Color.BLACK, 5);
        sticker.setTextStroke(Color.RED, 6);
        assertEquals("Hi", sticker.getText());
        TextView text = (TextView) sticker.getMainView();
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(Gravity.CENTER, text.getGravity());
        // The inner TextView reports its size in pixels: 60 scaled by scaledDensity, so
        // setTextSize(60) is taken as sp.
        assertEquals(60 * activity.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
        // The second argument of setTextShadow becomes the shadow radius.
        assertEquals(5f, text.getShadowRadius(), 0);

        // Lays the inner TextView out at 300x150 and draws it into a bitmap of the same size.
        text.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 300, 150);
        Bitmap drawn = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(drawn));
        // Counts pixels near red, the stroke colour, and near white, the fill colour. More than 50
        // of each shows that both the stroke and the fill were drawn.
        int red = 0, white = 0;
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 150; y++) {
                if (Pump.near(Color.RED, drawn.getPixel(x, y), 40)) red++;
                if (Pump.near(Color.WHITE, drawn.getPixel(x, y), 40)) white++;
            }
        }
        assertTrue(red > 50);
        assertTrue(white > 50);
    }
}
