package overlay.codemybrainsout.com.overlay.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar for values on both sides of a start point.
 */
public class StartPointSeekBar extends SeekBar {

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
