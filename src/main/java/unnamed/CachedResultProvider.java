/*
 * Each getResult call forwards to provider.resolve(); this class keeps no result of its own.
 */
package unnamed;

public final class CachedResultProvider extends BaseProvider {

   public final ResultSource provider;

   public CachedResultProvider(ResultSource provider) {
      this.provider = provider;
   }

   @Override
   public final Result getResult() {
      return this.provider.resolve();
   }
}
