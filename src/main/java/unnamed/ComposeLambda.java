/*
 * Shared two-argument functions, each picked by a type byte. Types 0 to 8 render nothing. Type 9
 * turns a color value into a Boolean or an ARGB Integer, so callers must handle both. Type 10
 * merges two labeled actions. Any other byte emits one layout node that fills by weight and holds
 * fixed content. Each static instance is built once and reused.
 */
package unnamed;

public final class ComposeLambda implements TwoArgFunction {
   public static final ComposeLambda EMPTY_CONTENT_0 = new ComposeLambda((byte)0);

   public static final ComposeLambda EMPTY_CONTENT_1 = new ComposeLambda((byte)1);

   public static final ComposeLambda EMPTY_CONTENT_2 = new ComposeLambda((byte)2);

   public static final ComposeLambda EMPTY_CONTENT_3 = new ComposeLambda((byte)3);

   public static final ComposeLambda EMPTY_CONTENT_4 = new ComposeLambda((byte)4);

   public static final ComposeLambda EMPTY_CONTENT_5 = new ComposeLambda((byte)5);

   public static final ComposeLambda EMPTY_CONTENT_6 = new ComposeLambda((byte)6);

   public static final ComposeLambda EMPTY_CONTENT_7 = new ComposeLambda((byte)7);

   public static final ComposeLambda EMPTY_CONTENT_8 = new ComposeLambda((byte)8);

   public static final ComposeLambda COLOR_TO_ARGB = new ComposeLambda((byte)9);

   public static final ComposeLambda MERGE_LABELED_ACTION = new ComposeLambda((byte)10);

   /**
    * Chooses the branch in invoke; the statics use 0 to 10.
    */
   public final byte type;

   public ComposeLambda(byte type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte type = this.type;
      UnitValue unit = UnitValue.INSTANCE;
      switch(type) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8: {
            // Content that renders nothing; only skips when allowed.
            UiComposer composer = (UiComposer)first;
            int changed = ((Number)second).intValue();
            // shouldCompose gets bit 0 of changed and whether the low two bits differ from 2. When
            // it declines, the whole group is skipped.
            if (!composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         case 9: {
            // A color value of 16 maps to false, any other to its ARGB int.
            long color = ((ColorValue)second).value;
            return color == 16L ? (Object)Boolean.FALSE : Integer.valueOf(ColorUtils.toArgb(color));
         }
         case 10: {
            // Keeps the current label and action, falling back to the incoming ones.
            LabeledAction current = (LabeledAction)first;
            LabeledAction incoming = (LabeledAction)second;
            String label;
            // A null current, or a current with no label, takes the incoming label; the action is
            // chosen the same way. For example, current (null, a) and incoming ("x", b) give ("x",
            // a). incoming must be non-null whenever current lacks a field.
            if (current == null || (label = current.label) == null) {
               label = incoming.label;
            }

            ActionFunction action;
            if (current == null || (action = current.action) == null) {
               action = incoming.action;
            }

            return new LabeledAction(label, action);
         }
         default: {
            UiComposer composer = (UiComposer)first;
            int changed = ((Number)second).intValue();
            if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
               UiModifier modifier = Modifiers.padding(new WeightElement(1.0F, true), 0.0F, 0.0F, 0.0F, 0.0F, 10);
               ComposableContent content = ContentSingletons.content;
               LayoutPolicy policy = BoxLayouts.boxPolicy(UiNodes.DEFAULT_ALIGNMENT, false);
               int keyHash = RuntimeSupport.compositeKeyHash(composer);
               LocalsMap locals = composer.currentLocals();
               UiModifier materialized = CoreUtils.materializeModifier(composer, modifier);
               composer.startNode();
               // A new layout node is created only while inserting; otherwise the existing node is
               // reused.
               if (composer.inserting) {
                  composer.createNode(NodeFactories.LAYOUT_NODE);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(UiNodes.SET_MEASURE_POLICY, composer, policy);
               NodeUpdater.set(UiNodes.SET_LOCALS, composer, locals);
               NodeSetter setKeyHash = UiNodes.SET_COMPOSITE_KEY_HASH;
               // The key hash is applied on insert or when it differs from the remembered value,
               // so unchanged recompositions skip the write.
               if (composer.inserting || !KotlinSupport.areEqual(composer.rememberedValue(), keyHash)) {
                  NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               NodeUpdater.set(UiNodes.SET_MODIFIER, composer, materialized);
               // Content is invoked with no changed bits, between startNode and endNode.
               content.invoke(composer, 0);
               composer.endNode(true);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
