/*
 * Serializer that only reports its type parameters: typeParameterSerializers returns a new
 * one-element array holding the wrapped serializer, while deserialize, serialize and getDescriptor
 * throw IllegalStateException("unsupported").
 */
package unnamed;

public final class SerializerAdapter implements Serializer {
   public final ElementSerializer serializer;

   public SerializerAdapter(ElementSerializer serializer) {
      this.serializer = serializer;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      throw new IllegalStateException("unsupported");
   }

   @Override
   public final ElementSerializer[] typeParameterSerializers() {
      return new ElementSerializer[]{this.serializer};
   }

   @Override
   public final void serialize(kotlinx.serialization.json.internal.b encoder, Object value) {
      throw new IllegalStateException("unsupported");
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      throw new IllegalStateException("unsupported");
   }
}
