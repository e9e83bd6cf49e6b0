/*
 * Carries a version number, a ConnectionResult and a zav object across a binder boundary in the
 * safe-parcel format. writeToParcel emits them as fields 1, 2 and 3 inside one object header.
 * AccountResultCreator reads the same ids back into the package-private constructor.
 * SignInCallbacksStub uses this class for transaction 8.
 */
package signin.internal;

import com.google.android.gms.common.internal.zav;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountResult extends AbstractSafeParcelable {
   public static final Parcelable.Creator<AccountResult> CREATOR = new AccountResultCreator();
   final int version;
   private final ConnectionResult connection;
   private final zav account;

   AccountResult(int version, ConnectionResult connection, zav account) {
      this.version = version;
      this.connection = connection;
      this.account = account;
   }

   public final ConnectionResult getConnection() {
      return this.connection;
   }

   public final zav getAccount() {
      return this.account;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObjectHeader returns a position that must be handed to finishObjectHeader. The two
      // calls bracket every field write.
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // Field ids must stay in step with AccountResultCreator. A mismatched id falls into its
      // skipUnknownField branch, and that value is lost.
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      SafeParcelWriter.writeParcelable(parcel, 2, this.connection, flags, false);
      SafeParcelWriter.writeParcelable(parcel, 3, this.account, flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
