/*
 * Client-side binder proxy for the sign-in service. signIn writes a ConnectionResponse and then
 * the callbacks binder, in that order, and sends them as transaction 12 through BaseProxy.
 */
package signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import base.BaseProxy;
import base.ParcelHelper;

public final class SignInServiceProxy extends BaseProxy {
   SignInServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.signin.internal.ISignInService");
   }

   public final void signIn(ConnectionResponse request, SignInCallbacks callbacks) throws RemoteException {
      Parcel data = this.obtainData();
      ParcelHelper.writeParcelable(data, request);
      // The callbacks travel as a binder, so the service can invoke them later through a
      // SignInCallbacksStub.
      ParcelHelper.writeStrongBinder(data, callbacks);
      this.sendTransaction(12, data);
   }
}
