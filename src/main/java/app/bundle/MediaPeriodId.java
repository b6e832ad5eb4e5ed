/*
 * A value object that identifies a media period by its uid, ad position, sequence number and next
 * group index, with equality and hashing over all five fields.
 */
package app.bundle;

import androidx.annotation.Nullable;

public class MediaPeriodId {
    public final Object uid;
    public final int adGroupIndex;
    public final int adIndexInGroup;
    public final long sequenceNumber;
    public final int nextGroupIndex;

    public MediaPeriodId(MediaPeriodId mediaPeriodId) {
        this.uid = mediaPeriodId.uid;
        this.adGroupIndex = mediaPeriodId.adGroupIndex;
        this.adIndexInGroup = mediaPeriodId.adIndexInGroup;
        this.sequenceNumber = mediaPeriodId.sequenceNumber;
        this.nextGroupIndex = mediaPeriodId.nextGroupIndex;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId mediaPeriodId = (MediaPeriodId) object;
        // uid is dereferenced here and in hashCode, so it must be non-null on the receiving
        // object.
        return this.uid.equals(mediaPeriodId.uid) && this.adGroupIndex == mediaPeriodId.adGroupIndex && this.adIndexInGroup == mediaPeriodId.adIndexInGroup && this.sequenceNumber == mediaPeriodId.sequenceNumber && this.nextGroupIndex == mediaPeriodId.nextGroupIndex;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 hash, but sequenceNumber is cut to its low 32 bits, so ids
        // that differ only in the high bits hash alike yet still compare unequal.
        return ((((((((this.uid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInGroup) * 31) + ((int) this.sequenceNumber)) * 31) + this.nextGroupIndex;
    }

    public final boolean isAd() {
        // An adGroupIndex of -1 means the period is not an ad; any other value, including other
        // negatives, counts as an ad.
        return this.adGroupIndex != -1;
    }

    public MediaPeriodId(Object uid, int adGroupIndex, int adIndexInGroup, long sequenceNumber, int nextGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInGroup = adIndexInGroup;
        this.sequenceNumber = sequenceNumber;
        this.nextGroupIndex = nextGroupIndex;
    }
}
