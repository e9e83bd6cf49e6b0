/*
 * Binder interface whose one callback delivers an AccountResult.
 */
package signin.internal;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
   void onAccountResolved(AccountResult result);
}
