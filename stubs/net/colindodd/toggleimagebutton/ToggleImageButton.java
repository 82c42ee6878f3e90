// Stand-in for ToggleImageButton (not served): an ImageButton that flips between a checked and an
// unchecked drawable on each click and tells its listener. Only the members the app calls.
package net.colindodd.toggleimagebutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ToggleImageButton extends ImageButton {

    /** Told with the new state after each change. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleImageButton button, boolean isChecked);
    }

    private boolean checked;
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    private OnCheckedChangeListener listener;

    public ToggleImageButton(Context context, AttributeSet attrs) {
        // Layout XML cannot set the drawables or starting state here; the library reads them from
        // its own attributes, so only the setters give images.
        super(context, attrs);
        setOnClickListener(v -> setChecked(!checked));
    }

    public void setCheckedDrawable(Drawable drawable) {
        checkedDrawable = drawable;
        refresh();
    }

    public void setUncheckedDrawable(Drawable drawable) {
        uncheckedDrawable = drawable;
        refresh();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        refresh();
        if (changed && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        setImageDrawable(checked ? checkedDrawable : uncheckedDrawable);
    }
}
