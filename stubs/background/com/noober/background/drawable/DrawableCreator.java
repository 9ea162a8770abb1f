// Stand-in for noober Background's DrawableCreator (com.noober.background.drawable.DrawableCreator): builds a GradientDrawable from a left-to-right gradient and a corner radius.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private int[] gradientColors;
        private float cornersRadius;

        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[]{startColor, endColor};
            return this;
        }

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            if (gradientColors != null) {
                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                drawable.setColors(gradientColors);
            }
            drawable.setCornerRadius(cornersRadius);
            return drawable;
        }
    }
}
