/*
 * Safe-parcel result holding a version, an integer result code and an optional Intent, written as
 * fields 1, 2 and 3. SignInResponseCreator reads it back, and SignInCallbacksStub decodes it for
 * transaction 3. getStatus derives success or cancellation from the result code.
 */
package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable implements Result {
   public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
   final int version;
   /**
    * Fields are only set in the constructors, since no setters exist.
    */
   private int resultCode;
   private Intent intent;

   public SignInResponse() {
      // The public constructor fixes version 2, result code 0 and no intent, so getStatus reports
      // success.
      this(2, 0, null);
   }

   SignInResponse(int version, int resultCode, Intent intent) {
      this.version = version;
      this.resultCode = resultCode;
      this.intent = intent;
   }

   @Override
   public final Status getStatus() {
      // Only result code 0 counts as success. Any other value, positive or negative, maps to
      // canceled.
      return this.resultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
      SafeParcelWriter.writeParcelable(parcel, 3, this.intent, flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
