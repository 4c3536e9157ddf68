/* Stands in for Fresco's SimpleDraweeView: an ImageView keeping the URI it is given. */
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import drawee.ControllerBuilderSupplier;

public class SimpleDraweeView extends ImageView {
    public static ControllerBuilderSupplier S;
    public String uri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the string only; Fresco's view fetches and shows the image.
     */
    public void setImageURI(String uri) {
        this.uri = uri;
    }

    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }
}
