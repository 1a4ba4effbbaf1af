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
    * The parameters have narrower types than the Function1 fields. endRef takes the same type as
    * parentRef, and leftRef and rightRef share SideCallback, so swapped arguments of equal type
    * still compile.
    */
   public NodeHolder(ParentCallback parentRef, ChildCallback childRef, SideCallback leftRef, SideCallback rightRef, ParentCallback endRef, FactoryCallback factoryRef, MutableState mounting) {
      this.parentRef = parentRef;
      this.childRef = childRef;
      this.leftRef = leftRef;
      this.rightRef = rightRef;
      this.endRef = endRef;
      this.factoryRef = factoryRef;
      this.mountingState = mounting;
   }
}
