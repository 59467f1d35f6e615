/*
 * Immutable value holding three float channels, red, green and blue, compared field by field.
 * equals and hashCode read the same three fields, and toString lists them in that order.
 */
package app.imagefilter;

import support.Support;

public final class ImageTransformValues {
   public final float red;
   public final float green;
   public final float blue;

   public ImageTransformValues(float red, float green, float blue) {
      this.red = red;
      this.green = green;
      this.blue = blue;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageTransformValues)) {
         return false;
      } else {
         ImageTransformValues values = (ImageTransformValues)other;
         // Float.compare rather than == makes NaN equal to NaN and 0.0f unequal to -0.0f, which
         // keeps equals consistent with Float.hashCode.
         return Float.compare(this.red, values.red) != 0 ? false : (Float.compare(this.green, values.green) != 0 ? false : Float.compare(this.blue, values.blue) == 0);
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.blue) + Support.mix(this.green, Float.hashCode(this.red) * 31, 31);
   }

   @Override
   public final String toString() {
      return "ImageTransformValues(red=" + this.red + ", green=" + this.green + ", blue=" + this.blue + ")";
   }
}
