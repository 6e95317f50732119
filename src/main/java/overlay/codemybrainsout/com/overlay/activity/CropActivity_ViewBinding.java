/*
 * Connects CropActivity's fields and click handlers to the inflated layout, in the form
 * ButterKnife generates. The constructor looks up each required view in source, stores five of
 * them in the activity's fields and attaches a debouncing listener to six more. It keeps those six
 * so that unbind can detach them. unbind reverses all of this, then sets target to null, so a
 * second call throws.
 */
package overlay.codemybrainsout.com.overlay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

import overlay.codemybrainsout.com.overlay.R;

public class CropActivity_ViewBinding<T extends CropActivity> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewDone;

  private View viewFlipHorizontal;

  private View viewFlipVertical;

  private View viewRotateLeft;

  private View viewRotateRight;

  public CropActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, and puts the quoted description in the message. A layout that loses an id therefore
    // fails at bind time.
    target.layoutCropNavigationRL = Utils.findRequiredViewAsType(source, R.id.activity_crop_navigation_RL, "field 'layoutCropNavigationRL'", RelativeLayout.class);
    target.activityCropContainerRL = Utils.findRequiredViewAsType(source, R.id.activity_crop_container_RL, "field 'activityCropContainerRL'", RelativeLayout.class);
    target.activityCropNavigationBottomLL = Utils.findRequiredViewAsType(source, R.id.activity_crop_navigation_bottom_LL, "field 'activityCropNavigationBottomLL'", LinearLayout.class);
    target.activityCropImageView = Utils.findRequiredViewAsType(source, R.id.activity_crop_image_view, "field 'activityCropImageView'", CropImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    // One local variable is reused for each clickable view. Its value is copied to a field first,
    // because unbind needs each view again.
    view = Utils.findRequiredView(source, R.id.activity_crop_cancel, "method 'cancel'");
    viewCancel = view;
    // The debouncing listener drops a click that arrives before its re-enabling post has run on
    // the main thread. This keeps fast repeated taps from reaching the handler more than once in
    // that span.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_crop_done, "method 'done'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.done();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_crop_flip_horizontal_LL, "method 'flipHorizontal'");
    viewFlipHorizontal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.flipHorizontal();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_crop_flip_vertical_LL, "method 'flipVertical'");
    viewFlipVertical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.flipVertical();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_crop_rotate_left_LL, "method 'rotateLeft'");
    viewRotateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rotateLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_crop_rotate_right_LL, "method 'rotateRight'");
    viewRotateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rotateRight();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here, before it would call setOnClickListener
    // on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutCropNavigationRL = null;
    target.activityCropContainerRL = null;
    target.activityCropNavigationBottomLL = null;
    target.activityCropImageView = null;
    target.parent = null;

    // Each listener is cleared before its reference is dropped, so the views no longer call back
    // into the activity.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewFlipHorizontal.setOnClickListener(null);
    viewFlipHorizontal = null;
    viewFlipVertical.setOnClickListener(null);
    viewFlipVertical = null;
    viewRotateLeft.setOnClickListener(null);
    viewRotateLeft = null;
    viewRotateRight.setOnClickListener(null);
    viewRotateRight = null;

    this.target = null;
  }
}
