package app.backup;

/** Holds six callbacks and the mounting state. */
public final class NodeHolder {
   public final r3.d_2 parentRef;
   public final r3.d_2 childRef;
   public final r3.d_2 leftRef;
   public final r3.d_2 rightRef;
   public final r3.d_2 endRef;
   public final r3.d_2 factoryRef;
   public final U.V0_2 mountingState;

   /**
    * The parameters have narrower types than the r3.d_2 fields. endRef takes the same type as
    * parentRef, and leftRef and rightRef share SideCallback, so swapped arguments of equal type
    * still compile.
    */
   public NodeHolder(ParentCallback parentRef, ChildCallback childRef, SideCallback leftRef, SideCallback rightRef, ParentCallback endRef, FactoryCallback factoryRef, U.Y_2 mounting) {
      this.parentRef = parentRef;
      this.childRef = childRef;
      this.leftRef = leftRef;
      this.rightRef = rightRef;
      this.endRef = endRef;
      this.factoryRef = factoryRef;
      this.mountingState = mounting;
   }
}
