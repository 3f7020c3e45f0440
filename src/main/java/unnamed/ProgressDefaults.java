/*
 * Holds a composable helper that remembers a size state, a channel and two effects, then returns
 * either an override value or the size state's own value.
 */
package unnamed;

import java.util.Map;

public abstract class ProgressDefaults {

   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      Map emptyMap = MapDefaults.EMPTY;
      Float.floatToRawIntBits(1.0F);
      Float.floatToRawIntBits(1.0F);
      Float.floatToRawIntBits(1.0F);
      Float.floatToRawIntBits(1.0F);
   }

   /**
    * Remembered slots are read by position, so the order of the rememberedValue and
    * updateRememberedValue calls must stay the same on every call. Bit 8 of defaults marks
    * threshold as not supplied.
    */
   public static final SizeValue rememberSizedValue(Object target, AnimationSpec spec, Modifier modifier, Float threshold, String label, Composer composer, int changed, int defaults) {
      if ((defaults & 8) != 0) {
         threshold = null;
      }

      Object rememberedOverride = composer.rememberedValue();
      EmptyMarker empty = ComposerKt.EMPTY;
      if (rememberedOverride == empty) {
         rememberedOverride = Snapshots.mutableStateOf(null);
         composer.updateRememberedValue(rememberedOverride);
      }

      State override = (State) rememberedOverride;
      Object rememberedState = composer.rememberedValue();
      if (rememberedState == empty) {
         rememberedState = new SizeState(target, spec, threshold);
         composer.updateRememberedValue(rememberedState);
      }

      SizeState sizeState = (SizeState) rememberedState;
      State listenerState = Snapshots.remember(null, composer);
      // Carry the threshold into the modifier when it differs.
      if (threshold != null && modifier instanceof SizeModifier) {
         SizeModifier sizeModifier = (SizeModifier) modifier;
         if (!Equality.equals(sizeModifier.size, threshold)) {
            float width = sizeModifier.width;
            float height = sizeModifier.height;
            modifier = new SizeModifier(width, height, threshold);
         }
      }

      // modifierState holds the modifier as it stands after the threshold step, so a changed
      // threshold yields a new SizeModifier that keeps the old width and height.
      State modifierState = Snapshots.remember(modifier, composer);
      Object rememberedChannel = composer.rememberedValue();
      if (rememberedChannel == empty) {
         rememberedChannel = ChannelFactory.create(-1, 6, null);
         composer.updateRememberedValue(rememberedChannel);
      }

      Channel channel = (Channel) rememberedChannel;
      // The non-short-circuit | makes every changed() call run, which keeps the composer's slot
      // reads aligned even when an earlier check is already true.
      boolean targetChanged = composer.changed(channel) | composer.changed(target);
      Object rememberedEffect = composer.rememberedValue();
      // The effect is rebuilt when the channel or the target changes, and on the first call.
      if (targetChanged || rememberedEffect == empty) {
         rememberedEffect = new ChannelEffect(channel, target, (byte) 3);
         composer.updateRememberedValue(rememberedEffect);
      }

      Effects.launch((SuspendBlock) rememberedEffect, composer);
      boolean inputsChanged = composer.changed(channel) | composer.changed(sizeState) | composer.changedInstance(modifierState) | composer.changedInstance(listenerState);
      Object rememberedJob = composer.rememberedValue();
      // The job is rebuilt when channel, sizeState, modifierState or listenerState changes, and on
      // the first call.
      if (inputsChanged || rememberedJob == empty) {
         SizeEffectJob job = new SizeEffectJob(channel, sizeState, modifierState, listenerState, null, (byte) 0);
         composer.updateRememberedValue(job);
         rememberedJob = job;
      }

      Effects.run((DisposableBlock) rememberedJob, composer, channel);
      SizeValue value = (SizeValue) override.getValue();
      // override starts as null, so until a value is stored in it the result is
      // sizeState.valueState.
      return value == null ? sizeState.valueState : value;
   }

}
