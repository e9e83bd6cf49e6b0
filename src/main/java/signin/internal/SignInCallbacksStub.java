/*
 * Receives incoming binder transactions for the sign-in callback interface under its interface
 * descriptor and turns them into Java calls. dispatchTransaction decodes the arguments of each
 * known transaction code from data. Only code 8 reaches a subclass, through onAccountResolved.
 */
package signin.internal;

import android.os.Parcel;

import base.BaseStub;
import base.ParcelHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;

public abstract class SignInCallbacksStub extends BaseStub implements SignInCallbacks {
   public SignInCallbacksStub() {
      super("com.google.android.gms.signin.internal.ISignInCallbacks");
   }

   // Only account resolution is delivered; the other callbacks are read and ignored.
   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      switch (code) {
      case 3: {
         // Arguments must be read in the order the caller wrote them, because each read advances
         // the parcel for the next one.
         ConnectionResult connectionResult = ParcelHelper.createParcelable(data, ConnectionResult.CREATOR);
         SignInResponse response = ParcelHelper.createParcelable(data, SignInResponse.CREATOR);
         break;
      }
      case 4:
      case 6: {
         Status status = ParcelHelper.createParcelable(data, Status.CREATOR);
         break;
      }
      case 7: {
         Status status = ParcelHelper.createParcelable(data, Status.CREATOR);
         GoogleSignInAccount account = ParcelHelper.createParcelable(data, GoogleSignInAccount.CREATOR);
         break;
      }
      case 8:
         // The decoded AccountResult is handed to the subclass, for example
         // DefaultSignInCallbacks, which ignores it.
         this.onAccountResolved(ParcelHelper.createParcelable(data, AccountResult.CREATOR));
         break;
      case 9: {
         ScopeResponse scopeResponse = ParcelHelper.createParcelable(data, ScopeResponse.CREATOR);
         break;
      }
      default:
         // Returning false reports the code as unhandled, and no reply header is written.
         return false;
      }

      // Every handled code, including those whose arguments are discarded, is answered with a
      // no-exception reply and true.
      reply.writeNoException();
      return true;
   }
}
