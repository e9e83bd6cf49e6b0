package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Decodes a ScopeResponse from a safe-parcel object. It reads field 1 as a string list and field 2
 * as the token, and skips every other id. If either field is absent it stays null, and a null
 * token makes getStatus report canceled.
 */
public final class ScopeResponseCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      ArrayList<String> scopes = null;
      String token = null;

      // The loop consumes fields until the end position recorded in the object header.
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               token = SafeParcelReader.createString(parcel, header);
            }
         } else {
            scopes = SafeParcelReader.createStringList(parcel, header);
         }
      }

      // The final position is checked against that recorded end before the object is built.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ScopeResponse(scopes, token);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ScopeResponse[size];
   }
}
