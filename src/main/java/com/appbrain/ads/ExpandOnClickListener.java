/*
 * Overlays a label view on a text view inside a shared container when clicked, then animates the
 * label. The text view's position is turned into margins relative to the container, so the label,
 * added at match-parent size with those margins, covers the same rectangle. A label that already
 * has a parent counts as shown, so repeat clicks do nothing.
 */
package com.appbrain.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ui.ViewHelper;
import app.core2.AutoSizeTextView;

final class ExpandOnClickListener implements View.OnClickListener {

  ExpandOnClickListener(TextView textview, AutoSizeTextView autosizetextview, RelativeLayout relativelayout, ViewHelper animator) {
    label = textview;
    content = autosizetextview;
    container = relativelayout;
    callback = animator;
  }

  public final void onClick(View view) {
    View view1 = label;
    if(view1.getParent() != null)
      return;
    TextView textview = content;
    ViewGroup viewgroup = (ViewGroup)textview.getParent();
    int i = textview.getLeft();
    int j = textview.getTop();
    int k = viewgroup.getWidth() - textview.getRight();
    int l = viewgroup.getHeight() - textview.getBottom();
    // Sum up the offsets of all parents up to the container.
    do{
      if(viewgroup == container)
        break;
      ViewGroup viewgroup1 = (ViewGroup)viewgroup.getParent();
      i += viewgroup.getLeft();
      j += viewgroup.getTop();
      k += viewgroup1.getWidth() - viewgroup.getRight();
      l += viewgroup1.getHeight() - viewgroup.getBottom();
      viewgroup = viewgroup1;
    } while(true);
    RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(-1, -1);
    layoutparams.leftMargin = i;
    layoutparams.topMargin = j;
    layoutparams.rightMargin = k;
    layoutparams.bottomMargin = l;
    view1.setLayoutParams(layoutparams);
    RelativeLayout relativelayout = container;
    relativelayout.addView(view1);
    view1.requestLayout();
    String s = relativelayout.getResources().getConfiguration().locale.getLanguage();
    String s1 = textview.getText().toString();
    String s2 = LocalizedStrings.get(17, s);
    ViewHelper.animate((TextView)view1, 0, 0, 0, 0, new TextAnimationListener(this, s2, s1));
  }

  final TextView label;
  final TextView content;
  final RelativeLayout container;
  final ViewHelper callback;

}
