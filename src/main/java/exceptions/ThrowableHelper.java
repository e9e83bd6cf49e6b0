/*
 * Reaches Throwable's suppressed-exception methods through reflection and supplies a Kotlin Random
 * backed by java.util.Random. The nested holder scans Throwable's public methods once, when its
 * class is first used, and keeps the handles it finds in static fields. addSuppressedException
 * reads the addSuppressed handle and silently does nothing when it is null. Anything the
 * reflective call throws is rethrown unchanged and unchecked. An exception raised inside
 * addSuppressed therefore surfaces as the InvocationTargetException that Method.invoke wraps it
 * in.
 */
package exceptions;

import kotlin.collections.ArraysKt;

import java.lang.reflect.Method;

import kotlin.random.PlatformRandomKt;
import kotlin.random.Random;

public class ThrowableHelper {
   public void addSuppressedException(Throwable cause, Throwable exception) {
      try {
         // Reading this static field triggers the holder's class initialisation on first use, and
         // that initialisation runs the method scan.
         Method addSuppressed = ThrowableMethods.addSuppressedMethod;
         if (addSuppressed != null) {
            addSuppressed.invoke(cause, exception);
         }
      } catch (Throwable thrown) {
         // The throwable is passed on as-is, not wrapped, even when it is a checked exception.
         throw rethrow(thrown);
      }
   }

   public Random defaultPlatformRandom() {
      // A new java.util.Random is created and wrapped on each call; nothing is cached between
      // calls.
      return PlatformRandomKt.asKotlinRandom(new java.util.Random());
   }

   // Rethrows any throwable without declaring it as checked.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Looks up Throwable.addSuppressed and Throwable.getSuppressed reflectively, if present.
   private static final class ThrowableMethods {
      public static final ThrowableMethods INSTANCE = new ThrowableMethods();
      public static final Method addSuppressedMethod;
      public static final Method getSuppressedMethod;

      static {
         Method[] throwableMethods = Throwable.class.getMethods();
         int length = throwableMethods.length;
         int index = 0;
         Method found;
         Method method;
         // Linear search for the first public method named addSuppressed whose single parameter is
         // exactly Throwable. The search ends with method set to null if nothing matches.
         while (true) {
            found = null;
            if (index >= length) {
               method = null;
               break;
            }
            method = throwableMethods[index];
            boolean matches;
            if ("addSuppressed".equals(method.getName())) {
               Class<?>[] parameterTypes = method.getParameterTypes();
               // singleOrNull yields null for zero or several parameters, so only a one-parameter
               // overload can match.
               matches = Throwable.class.equals(ArraysKt.singleOrNull(parameterTypes));
            } else {
               matches = false;
            }
            if (matches) {
               break;
            }
            index++;
         }
         addSuppressedMethod = method;

         // getSuppressed is matched by name alone, and the first hit wins. found keeps the null
         // set inside the loop above when no method has that name.
         for (Method candidate : throwableMethods) {
            if ("getSuppressed".equals(candidate.getName())) {
               found = candidate;
               break;
            }
         }
         getSuppressedMethod = found;
      }
   }
}
