/*
 * Holds shared ComposableLambdaImpl instances as static final fields, so every use reads the same
 * object built once when the class initializes. Each entry takes a key, a tracked flag and a
 * block, in that order. The block is taken from ButtonLabelContent (variant0 to variant14) or from
 * a same-named field of ComposeKey. The class is abstract and declares no methods, so it serves
 * only as a holder for these fields.
 */
package app.mount;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each field pairs a lambda from ButtonLabelContent or ComposeKey with an int key equal to the
 * number in the field name, where Neg stands for a minus sign: lambdaNeg800678788 passes
 * -800678788. Renaming a field or changing a key should keep the two in step. Every key in this
 * class is distinct, and every entry passes false as its tracked argument.
 */
public abstract class ComposableSingletons {
    /**
     * Reading any field initializes the whole class, which builds every entry and in turn
     * initializes ButtonLabelContent and ComposeKey to read their blocks.
     */
    public static final ComposableLambdaImpl lambda436163339 = new ComposableLambdaImpl(436163339, false, ButtonLabelContent.variant0);
    public static final ComposableLambdaImpl lambda1365210256 = new ComposableLambdaImpl(1365210256, false, ComposeKey.lambda1365210256);
    public static final ComposableLambdaImpl lambda1251599761 = new ComposableLambdaImpl(1251599761, false, ComposeKey.lambda1251599761);
    public static final ComposableLambdaImpl lambdaNeg1098257313 = new ComposableLambdaImpl(-1098257313, false, ButtonLabelContent.variant1);
    public static final ComposableLambdaImpl lambdaNeg1788088803 = new ComposableLambdaImpl(-1788088803, false, ButtonLabelContent.variant2);
    public static final ComposableLambdaImpl lambdaNeg1840744968 = new ComposableLambdaImpl(-1840744968, false, ComposeKey.lambdaNeg1840744968);
    public static final ComposableLambdaImpl lambdaNeg285781239 = new ComposableLambdaImpl(-285781239, false, ButtonLabelContent.variant3);
    public static final ComposableLambdaImpl lambdaNeg2010389561 = new ComposableLambdaImpl(-2010389561, false, ButtonLabelContent.variant4);
    public static final ComposableLambdaImpl lambdaNeg1239117534 = new ComposableLambdaImpl(-1239117534, false, ComposeKey.lambdaNeg1239117534);
    public static final ComposableLambdaImpl lambdaNeg2101421695 = new ComposableLambdaImpl(-2101421695, false, ComposeKey.lambdaNeg2101421695);
    public static final ComposableLambdaImpl lambdaNeg300031384 = new ComposableLambdaImpl(-300031384, false, ButtonLabelContent.variant5);
    public static final ComposableLambdaImpl lambdaNeg2024639706 = new ComposableLambdaImpl(-2024639706, false, ButtonLabelContent.variant6);
    public static final ComposableLambdaImpl lambdaNeg1253367679 = new ComposableLambdaImpl(-1253367679, false, ComposeKey.lambdaNeg1253367679);
    public static final ComposableLambdaImpl lambdaNeg2115671840 = new ComposableLambdaImpl(-2115671840, false, ComposeKey.lambdaNeg2115671840);
    public static final ComposableLambdaImpl lambda1246903185 = new ComposableLambdaImpl(1246903185, false, ButtonLabelContent.variant7);
    public static final ComposableLambdaImpl lambdaNeg35269101 = new ComposableLambdaImpl(-35269101, false, ButtonLabelContent.variant8);
    public static final ComposableLambdaImpl lambdaNeg194255656 = new ComposableLambdaImpl(-194255656, false, ComposeKey.lambdaNeg194255656);
    public static final ComposableLambdaImpl lambdaNeg835341799 = new ComposableLambdaImpl(-835341799, false, ComposeKey.lambdaNeg835341799);
    public static final ComposableLambdaImpl lambdaNeg1246662750 = new ComposableLambdaImpl(-1246662750, false, ButtonLabelContent.variant9);
    public static final ComposableLambdaImpl lambdaNeg2015014048 = new ComposableLambdaImpl(-2015014048, false, ButtonLabelContent.variant10);
    public static final ComposableLambdaImpl lambda2050166843 = new ComposableLambdaImpl(2050166843, false, ComposeKey.lambda2050166843);
    public static final ComposableLambdaImpl lambda1665991194 = new ComposableLambdaImpl(1665991194, false, ComposeKey.lambda1665991194);
    /**
     * AppBarContent passes this entry as the title slot of its TopAppBar.
     */
    public static final ComposableLambdaImpl lambdaNeg800678788 = new ComposableLambdaImpl(-800678788, false, ComposeKey.lambdaNeg800678788);
    public static final ComposableLambdaImpl lambdaNeg937343533 = new ComposableLambdaImpl(-937343533, false, ComposeKey.lambdaNeg937343533);
    public static final ComposableLambdaImpl lambdaNeg774955674 = new ComposableLambdaImpl(-774955674, false, ButtonLabelContent.variant11);
    public static final ComposableLambdaImpl lambdaNeg211374576 = new ComposableLambdaImpl(-211374576, false, ButtonLabelContent.variant12);
    public static final ComposableLambdaImpl lambdaNeg2066417488 = new ComposableLambdaImpl(-2066417488, false, ComposeKey.lambdaNeg2066417488);
    public static final ComposableLambdaImpl lambda1475626471 = new ComposableLambdaImpl(1475626471, false, ComposeKey.lambda1475626471);
    public static final ComposableLambdaImpl lambda2054328976 = new ComposableLambdaImpl(2054328976, false, ComposeKey.lambda2054328976);
    public static final ComposableLambdaImpl lambdaNeg1415188948 = new ComposableLambdaImpl(-1415188948, false, ComposeKey.lambdaNeg1415188948);
    public static final ComposableLambdaImpl lambda221234146 = new ComposableLambdaImpl(221234146, false, ComposeKey.lambda221234146);
    public static final ComposableLambdaImpl lambda544125756 = new ComposableLambdaImpl(544125756, false, ComposeKey.lambda544125756);
    public static final ComposableLambdaImpl lambda1595743961 = new ComposableLambdaImpl(1595743961, false, ComposeKey.lambda1595743961);
    public static final ComposableLambdaImpl lambdaNeg1963023606 = new ComposableLambdaImpl(-1963023606, false, ComposeKey.lambdaNeg1963023606);
    public static final ComposableLambdaImpl lambdaNeg1542952831 = new ComposableLambdaImpl(-1542952831, false, ComposeKey.lambdaNeg1542952831);
    public static final ComposableLambdaImpl lambda739628530 = new ComposableLambdaImpl(739628530, false, ButtonLabelContent.variant13);
    public static final ComposableLambdaImpl lambda324321749 = new ComposableLambdaImpl(324321749, false, ComposeKey.lambda324321749);
    public static final ComposableLambdaImpl lambda1884761413 = new ComposableLambdaImpl(1884761413, false, ButtonLabelContent.variant14);
    /** Title and text of the notification-permission prompt, and the close icon of the settings panel. */
    public static final ComposableLambdaImpl cachedLambdaB = new ComposableLambdaImpl(-1369036357, false, ComposeKey.promptTitle);
    /**
     * Like cachedLambdaB above, this field and closeButtonContent are named by role rather than
     * key, so the naming rule in the class comment does not cover them and each key appears only
     * in its constructor call.
     */
    public static final ComposableLambdaImpl cachedLambdaC = new ComposableLambdaImpl(1178520414, false, ComposeKey.promptText);
    public static final ComposableLambdaImpl closeButtonContent = new ComposableLambdaImpl(-475923911, false, ComposeKey.closeIcon);
}
