/*
 * Runs one ad-unit exposure step against the owner's AdManager: kind 0 begins exposure of adUnitId
 * and every other kind ends it, both passing the inherited exposure value.
 */
package unnamed;

import java.util.Objects;

public final class AdExposureTask extends BaseExposureTask {
   public final byte kind;
   public final String adUnitId;
   public final AdOwner owner;

   public AdExposureTask(AdOwner owner, String adUnitId, byte kind) {
      // Objects.requireNonNull throws NullPointerException for a null owner before any field is
      // assigned.
      super(Objects.requireNonNull(owner), true);
      this.kind = kind;
      this.adUnitId = adUnitId;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            AdManager manager = this.owner.manager;
            Checks.ensureNotNull(manager);
            manager.beginAdUnitExposure(this.adUnitId, this.exposure);
            return;
         }
         default: {
            AdManager manager = this.owner.manager;
            Checks.ensureNotNull(manager);
            manager.endAdUnitExposure(this.adUnitId, this.exposure);
            return;
         }
      }
   }
}
