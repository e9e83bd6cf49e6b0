/*
 * Computes the last value an integer progression really reaches within its bound, for positive or
 * negative steps. A helper modulo always returns a non-negative result, so negative operands give
 * correct offsets.
 */
package exceptions;

public final class ProgressionUtilsKt {
   private static final int differenceModulo(int a, int b, int modulus) {
      return mod(mod(a, modulus) - mod(b, modulus), modulus);
   }

   public static final int getProgressionLastElement(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            // Example: start 1, end 10, step 4 gives (10 mod 4 − 1 mod 4) mod 4 = 1, so the result
            // is 9, the last of 1, 5, 9.
            end -= differenceModulo(end, start, step);
         }
      } else {
         if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
         }

         if (start > end) {
            // Example: start 10, end 1, step −4 gives an offset of 1, so the result is 2, the last
            // of 10, 6, 2.
            end += differenceModulo(start, end, -step);
         }
      }

      return end;
   }

   private static final int mod(int value, int modulus) {
      value %= modulus;
      if (value < 0) {
         value += modulus;
      }

      return value;
   }
}
