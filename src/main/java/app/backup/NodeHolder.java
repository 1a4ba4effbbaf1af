package app.backup;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/** Holds six callbacks and the mounting state. */
public final class NodeHolder {
   public final Function1 parentRef;
   public final Function1 childRef;
   public final Function1 leftRef;
   public final Function1 rightRef;
   public final Function1 endRef;
   public final Function1 factoryRef;
   public final State mountingState;

   /**
    * All six callbacks have the same type, so swapped arguments still compile.
    */
   public NodeHolder(Function1 parentRef, Function1 childRef, Function1 leftRef, Function1 rightRef, Function1 endRef, Function1 factoryRef, MutableState mounting) {
      this.parentRef = parentRef;
      this.childRef = childRef;
      this.leftRef = leftRef;
      this.rightRef = rightRef;
      this.endRef = endRef;
      this.factoryRef = factoryRef;
      this.mountingState = mounting;
   }
}
