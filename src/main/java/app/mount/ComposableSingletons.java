package app.mount;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Each field pairs a lambda from ButtonLabelContent or ComposeKey with an int key equal to the
 * number in the field name, where Neg stands for a minus sign: lambdaNeg800678788 passes
 * -800678788. Renaming a field or changing a key should keep the two in step. Every key in this
 * class is distinct, and every entry passes false as its third argument.
 */
public abstract class ComposableSingletons {
    /**
     * These are static finals, so each wrapper is built once when the class initializes and the
     * same instance is handed to every caller, such as AppBarContent reading lambdaNeg800678788.
     */
    public static final ComposableLambdaImpl lambda436163339 = new ComposableLambdaImpl(436163339, ButtonLabelContent.lambda436163339, false);
    public static final ComposableLambdaImpl lambda1365210256 = new ComposableLambdaImpl(1365210256, ComposeKey.lambda1365210256, false);
    public static final ComposableLambdaImpl lambda1251599761 = new ComposableLambdaImpl(1251599761, ComposeKey.lambda1251599761, false);
    public static final ComposableLambdaImpl lambdaNeg1098257313 = new ComposableLambdaImpl(-1098257313, ButtonLabelContent.lambdaNeg1098257313, false);
    public static final ComposableLambdaImpl lambdaNeg1788088803 = new ComposableLambdaImpl(-1788088803, ButtonLabelContent.lambdaNeg1788088803, false);
    public static final ComposableLambdaImpl lambdaNeg1840744968 = new ComposableLambdaImpl(-1840744968, ComposeKey.lambdaNeg1840744968, false);
    public static final ComposableLambdaImpl lambdaNeg285781239 = new ComposableLambdaImpl(-285781239, ButtonLabelContent.lambdaNeg285781239, false);
    public static final ComposableLambdaImpl lambdaNeg2010389561 = new ComposableLambdaImpl(-2010389561, ButtonLabelContent.lambdaNeg2010389561, false);
    public static final ComposableLambdaImpl lambdaNeg1239117534 = new ComposableLambdaImpl(-1239117534, ComposeKey.lambdaNeg1239117534, false);
    public static final ComposableLambdaImpl lambdaNeg2101421695 = new ComposableLambdaImpl(-2101421695, ComposeKey.lambdaNeg2101421695, false);
    public static final ComposableLambdaImpl lambdaNeg300031384 = new ComposableLambdaImpl(-300031384, ButtonLabelContent.lambdaNeg300031384, false);
    public static final ComposableLambdaImpl lambdaNeg2024639706 = new ComposableLambdaImpl(-2024639706, ButtonLabelContent.lambdaNeg2024639706, false);
    public static final ComposableLambdaImpl lambdaNeg1253367679 = new ComposableLambdaImpl(-1253367679, ComposeKey.lambdaNeg1253367679, false);
    public static final ComposableLambdaImpl lambdaNeg2115671840 = new ComposableLambdaImpl(-2115671840, ComposeKey.lambdaNeg2115671840, false);
    public static final ComposableLambdaImpl lambda1246903185 = new ComposableLambdaImpl(1246903185, ButtonLabelContent.lambda1246903185, false);
    public static final ComposableLambdaImpl lambdaNeg35269101 = new ComposableLambdaImpl(-35269101, ButtonLabelContent.lambdaNeg35269101, false);
    public static final ComposableLambdaImpl lambdaNeg194255656 = new ComposableLambdaImpl(-194255656, ComposeKey.lambdaNeg194255656, false);
    public static final ComposableLambdaImpl lambdaNeg835341799 = new ComposableLambdaImpl(-835341799, ComposeKey.lambdaNeg835341799, false);
    public static final ComposableLambdaImpl lambdaNeg1246662750 = new ComposableLambdaImpl(-1246662750, ButtonLabelContent.lambdaNeg1246662750, false);
    public static final ComposableLambdaImpl lambdaNeg2015014048 = new ComposableLambdaImpl(-2015014048, ButtonLabelContent.lambdaNeg2015014048, false);
    public static final ComposableLambdaImpl lambda2050166843 = new ComposableLambdaImpl(2050166843, ComposeKey.lambda2050166843, false);
    public static final ComposableLambdaImpl lambda1665991194 = new ComposableLambdaImpl(1665991194, ComposeKey.lambda1665991194, false);
    public static final ComposableLambdaImpl lambdaNeg800678788 = new ComposableLambdaImpl(-800678788, ComposeKey.lambdaNeg800678788, false);
    public static final ComposableLambdaImpl lambdaNeg937343533 = new ComposableLambdaImpl(-937343533, ComposeKey.lambdaNeg937343533, false);
    public static final ComposableLambdaImpl lambdaNeg774955674 = new ComposableLambdaImpl(-774955674, ButtonLabelContent.lambdaNeg774955674, false);
    public static final ComposableLambdaImpl lambdaNeg211374576 = new ComposableLambdaImpl(-211374576, ButtonLabelContent.lambdaNeg211374576, false);
    public static final ComposableLambdaImpl lambdaNeg2066417488 = new ComposableLambdaImpl(-2066417488, ComposeKey.lambdaNeg2066417488, false);
    public static final ComposableLambdaImpl lambda1475626471 = new ComposableLambdaImpl(1475626471, ComposeKey.lambda1475626471, false);
    public static final ComposableLambdaImpl lambda2054328976 = new ComposableLambdaImpl(2054328976, ComposeKey.lambda2054328976, false);
    public static final ComposableLambdaImpl lambdaNeg1415188948 = new ComposableLambdaImpl(-1415188948, ComposeKey.lambdaNeg1415188948, false);
    public static final ComposableLambdaImpl lambda221234146 = new ComposableLambdaImpl(221234146, ComposeKey.lambda221234146, false);
    public static final ComposableLambdaImpl lambda544125756 = new ComposableLambdaImpl(544125756, ComposeKey.lambda544125756, false);
    public static final ComposableLambdaImpl lambda1595743961 = new ComposableLambdaImpl(1595743961, ComposeKey.lambda1595743961, false);
    public static final ComposableLambdaImpl lambdaNeg1963023606 = new ComposableLambdaImpl(-1963023606, ComposeKey.lambdaNeg1963023606, false);
    public static final ComposableLambdaImpl lambdaNeg1542952831 = new ComposableLambdaImpl(-1542952831, ComposeKey.lambdaNeg1542952831, false);
    public static final ComposableLambdaImpl lambda739628530 = new ComposableLambdaImpl(739628530, ButtonLabelContent.lambda739628530, false);
    public static final ComposableLambdaImpl lambda324321749 = new ComposableLambdaImpl(324321749, ComposeKey.lambda324321749, false);
    public static final ComposableLambdaImpl lambda1884761413 = new ComposableLambdaImpl(1884761413, ButtonLabelContent.lambda1884761413, false);
}
