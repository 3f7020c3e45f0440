/*
 * Node named "#data" that appends its getData() value straight to the output accumulator; clone
 * and copy both return the superclass copy cast to DataNode.
 */
package unnamed;

public final class DataNode extends BaseNode {
   @Override
   public final void emit(NodeUtils accum, Writer settings) {
      accum.append(getData());
   }

   @Override
   public final Object clone() {
      return (DataNode)super.copy();
   }

   @Override
   public final Copyable copy() {
      return (DataNode)super.copy();
   }

   @Override
   public final String getNodeName() {
      return "#data";
   }

   public DataNode(String data) {
      super(data);
   }
}
