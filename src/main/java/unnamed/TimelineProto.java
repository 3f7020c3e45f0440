/*
 * Message type whose dispatch method answers framework requests by code, and which registers its
 * shared default instance when the class loads.
 */
package unnamed;

public final class TimelineProto extends BaseProtoMessage {
   private static volatile Parser PARSER;
   private static final TimelineProto DEFAULT_INSTANCE = new TimelineProto();
   private ItemList items = ItemLists.EMPTY;

   @Override
   public final Object dispatch(int method) {
      // Codes 1, 3, 4, 5, 6 and 7 are handled; any other code, including 2, ends in throw null,
      // which raises NullPointerException.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = new Object[]{""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new TimelineProto();
         case 4:
            return new DefaultBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // The volatile field plus a second read under the class lock means only one LazyParser
            // is created even when threads race.
            Parser parser = PARSER;
            if (parser == null) {
               Parser created;
               synchronized (TimelineProto.class) {
                  created = PARSER;
                  if (created == null) {
                     created = new LazyParser(DEFAULT_INSTANCE);
                     PARSER = created;
                  }
               }

               return created;
            }

            return parser;
         default:
            throw null;
      }
   }

   static {
      BaseProtoMessage.registerDefaultInstance(TimelineProto.class, DEFAULT_INSTANCE);
   }
}
