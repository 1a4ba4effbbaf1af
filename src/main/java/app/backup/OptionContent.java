package app.backup;

/**
 * Draws one button per index, pairing onClick with a fixed content slot. Indexes 0 to 10 each have
 * their own case; any other value, including a negative one, gets the full-width default.
 */
public final class OptionContent implements r3.f_2 {
    public final int index;
    public final r3.a_2 onClick;

    public OptionContent(r3.a_2 onClick, int index) {
        this.index = index;
        this.onClick = onClick;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        switch (this.index) {
            case 0:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    // As in every case here, an arg2 with low bits 2 (for example 2 or 6),
                    // together with C() being true, calls S() and emits nothing.
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        c0.f_2 content = BackupComposables.backupSlot22;
                        // 510 is used where the modifier slot gets null. Cases that pass a
                        // modifier use 508, which differs only in the bit of value 2.
                        R.t1_2.g(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                    return d3.m_2.a;
                }
            case 1:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        c0.f_2 content = BackupComposables.backupSlot01;
                        R.t1_2.g(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                    return d3.m_2.a;
                }
            case 2:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        g0.o_2 baseModifier = g0.o_2.b;
                        // The semantics object is created on the first pass, when M() returns
                        // U.k.a, and reused after that. No key is compared, so it is never
                        // replaced.
                        composer.Y(245737874);
                        Object cached = composer.M();
                        if (cached == U.k.a) {
                            cached = new SemanticsSetter(11);
                            composer.j0(cached);
                        }
                        r3.d_2 semantics = (r3.d_2) cached;
                        composer.p(false);
                        g0.r_2 modifier = N0.k.a(baseModifier, false, semantics);
                        c0.f_2 content = BackupComposables.backupSlot19;
                        R.t1_2.g(onClick, modifier, false, null, null, null, null, null, null, content, composer, 805306368, 508);
                    }
                    return d3.m_2.a;
                }
            case 3:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        c0.f_2 content = BackupComposables.backupSlot34;
                        R.t1_2.g(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                    return d3.m_2.a;
                }
            case 4:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        c0.f_2 content = ComposeLambdas.composableSlot4;
                        R.t1_2.g(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                    return d3.m_2.a;
                }
            case 5:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        c0.f_2 content = ComposeLambdas.composableSlot8;
                        // Case 5 alone calls R.t1_2.e, with a shorter argument list and its own
                        // flag values, 196608 and 30.
                        R.t1_2.e(onClick, null, false, null, null, content, composer, 196608, 30);
                    }
                    return d3.m_2.a;
                }
            case 6:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        c0.f_2 content = ScheduleLambdas.lambdaKey4;
                        R.t1_2.g(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                    return d3.m_2.a;
                }
            case 7:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        g0.o_2 baseModifier = g0.o_2.b;
                        // This uses the same create-once cache as case 2, under its own Y key.
                        composer.Y(1911545680);
                        Object cached = composer.M();
                        if (cached == U.k.a) {
                            cached = new TestTagProvider(22);
                            composer.j0(cached);
                        }
                        r3.d_2 semantics = (r3.d_2) cached;
                        composer.p(false);
                        g0.r_2 modifier = N0.k.a(baseModifier, false, semantics);
                        c0.f_2 content = ScheduleLambdas.lambdaKey6;
                        R.t1_2.g(onClick, modifier, false, null, null, null, null, null, null, content, composer, 805306368, 508);
                    }
                    return d3.m_2.a;
                }
            case 8:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        c0.f_2 content = ScheduleLambdas.lambdaKey7;
                        R.t1_2.g(onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
                    }
                    return d3.m_2.a;
                }
            case 9:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        g0.o_2 baseModifier = g0.o_2.b;
                        // This uses the same create-once cache, with TestTagProvider built with 29
                        // instead of 22.
                        composer.Y(335065135);
                        Object cached = composer.M();
                        if (cached == U.k.a) {
                            cached = new TestTagProvider(29);
                            composer.j0(cached);
                        }
                        r3.d_2 semantics = (r3.d_2) cached;
                        composer.p(false);
                        g0.r_2 modifier = N0.k.a(baseModifier, false, semantics);
                        c0.f_2 content = BackupLambdas.lambdaKey5;
                        R.t1_2.g(onClick, modifier, false, null, null, null, null, null, null, content, composer, 805306368, 508);
                    }
                    return d3.m_2.a;
                }
            case 10:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        g0.o_2 baseModifier = g0.o_2.b;
                        // This uses the same create-once cache, with SemanticsDispatcher built
                        // with 0.
                        composer.Y(-1992412891);
                        Object cached = composer.M();
                        if (cached == U.k.a) {
                            cached = new SemanticsDispatcher(0);
                            composer.j0(cached);
                        }
                        r3.d_2 semantics = (r3.d_2) cached;
                        composer.p(false);
                        g0.r_2 modifier = N0.k.a(baseModifier, false, semantics);
                        c0.f_2 content = BackupLambdas.lambdaKey8;
                        R.t1_2.g(onClick, modifier, false, null, null, null, null, null, null, content, composer, 805306368, 508);
                    }
                    return d3.m_2.a;
                }
            default:
                {
                    U.o_2 composer = (U.o_2) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.C()) {
                        composer.S();
                    } else {
                        // The default case alone is full width and calls R.t1_2.b; its semantics
                        // are cached once, the same way as the cases above.
                        g0.r_2 fullWidth = androidx.compose.foundation.layout.c_2.d(g0.o_2.b, 1.0F);
                        composer.Y(-27647218);
                        Object cached = composer.M();
                        if (cached == U.k.a) {
                            cached = new app.mount.SemanticsLambda(21);
                            composer.j0(cached);
                        }
                        r3.d_2 semantics = (r3.d_2) cached;
                        composer.p(false);
                        g0.r_2 modifier = N0.k.a(fullWidth, false, semantics);
                        c0.f_2 content = app.mount.ComposeLambdas.cachedLambdaY;
                        R.t1_2.b(onClick, modifier, false, null, null, null, null, null, null, content, composer, 805306368, 508);
                    }
                    return d3.m_2.a;
                }
        }
    }
}
