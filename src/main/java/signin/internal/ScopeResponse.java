/*
 * Safe-parcel result carrying a list of scope strings and a token, written as fields 1 and 2.
 * ScopeResponseCreator reads it back, and SignInCallbacksStub decodes it for transaction 9.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ScopeResponse extends AbstractSafeParcelable implements Result {
   public static final Parcelable.Creator<ScopeResponse> CREATOR = new ScopeResponseCreator();
   private final List<String> scopes;
   private final String token;

   public ScopeResponse(List<String> scopes, String token) {
      this.scopes = scopes;
      this.token = token;
   }

   @Override
   public final Status getStatus() {
      // Status depends on the token alone. Any non-null token reports success and a null one
      // reports canceled; the scopes list plays no part.
      return this.token != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      // The field ids written here must match the cases in ScopeResponseCreator.
      SafeParcelWriter.writeStringList(parcel, 1, this.scopes, false);
      SafeParcelWriter.writeString(parcel, 2, this.token, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
