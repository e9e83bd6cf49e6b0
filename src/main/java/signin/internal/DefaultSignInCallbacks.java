/*
 * Sign-in callback stub whose account-resolution handler discards the result.
 */
package signin.internal;

public class DefaultSignInCallbacks extends SignInCallbacksStub {
   @Override
   public void onAccountResolved(AccountResult result) {
   }
}
