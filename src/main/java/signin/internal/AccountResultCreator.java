/*
 * Rebuilds an AccountResult by walking safe-parcel fields until the end position recorded in the
 * object header, dispatching on each field id. Ids 1, 2 and 3 fill version, connection and
 * account. Any other id is skipped, so extra fields do not break reading. A field that never
 * appears keeps its default: version 0, and connection and account null.
 */
package signin.internal;

import com.google.android.gms.common.internal.zav;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountResultCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      ConnectionResult connection = null;
      zav account = null;
      int version = 0;

      // Each pass reads one field header and consumes exactly that field. This moves dataPosition
      // forward until it reaches end.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  account = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
               }
            } else {
               connection = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            }
         } else {
            version = SafeParcelReader.readInt(parcel, header);
         }
      }

      // The end from validateObjectHeader is checked against the position reached after the loop.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AccountResult(version, connection, account);
   }

   @Override
   public final Object[] newArray(int size) {
      // Supports the Parcelable array contract with a typed AccountResult array of the requested
      // length.
      return new AccountResult[size];
   }
}
