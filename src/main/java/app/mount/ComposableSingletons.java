package app.mount;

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
    public static final c0.f_2 lambda436163339 = new c0.f_2(436163339, ButtonLabelContent.lambda436163339, false);
    public static final c0.f_2 lambda1365210256 = new c0.f_2(1365210256, ComposeKey.lambda1365210256, false);
    public static final c0.f_2 lambda1251599761 = new c0.f_2(1251599761, ComposeKey.lambda1251599761, false);
    public static final c0.f_2 lambdaNeg1098257313 = new c0.f_2(-1098257313, ButtonLabelContent.lambdaNeg1098257313, false);
    public static final c0.f_2 lambdaNeg1788088803 = new c0.f_2(-1788088803, ButtonLabelContent.lambdaNeg1788088803, false);
    public static final c0.f_2 lambdaNeg1840744968 = new c0.f_2(-1840744968, ComposeKey.lambdaNeg1840744968, false);
    public static final c0.f_2 lambdaNeg285781239 = new c0.f_2(-285781239, ButtonLabelContent.lambdaNeg285781239, false);
    public static final c0.f_2 lambdaNeg2010389561 = new c0.f_2(-2010389561, ButtonLabelContent.lambdaNeg2010389561, false);
    public static final c0.f_2 lambdaNeg1239117534 = new c0.f_2(-1239117534, ComposeKey.lambdaNeg1239117534, false);
    public static final c0.f_2 lambdaNeg2101421695 = new c0.f_2(-2101421695, ComposeKey.lambdaNeg2101421695, false);
    public static final c0.f_2 lambdaNeg300031384 = new c0.f_2(-300031384, ButtonLabelContent.lambdaNeg300031384, false);
    public static final c0.f_2 lambdaNeg2024639706 = new c0.f_2(-2024639706, ButtonLabelContent.lambdaNeg2024639706, false);
    public static final c0.f_2 lambdaNeg1253367679 = new c0.f_2(-1253367679, ComposeKey.lambdaNeg1253367679, false);
    public static final c0.f_2 lambdaNeg2115671840 = new c0.f_2(-2115671840, ComposeKey.lambdaNeg2115671840, false);
    public static final c0.f_2 lambda1246903185 = new c0.f_2(1246903185, ButtonLabelContent.lambda1246903185, false);
    public static final c0.f_2 lambdaNeg35269101 = new c0.f_2(-35269101, ButtonLabelContent.lambdaNeg35269101, false);
    public static final c0.f_2 lambdaNeg194255656 = new c0.f_2(-194255656, ComposeKey.lambdaNeg194255656, false);
    public static final c0.f_2 lambdaNeg835341799 = new c0.f_2(-835341799, ComposeKey.lambdaNeg835341799, false);
    public static final c0.f_2 lambdaNeg1246662750 = new c0.f_2(-1246662750, ButtonLabelContent.lambdaNeg1246662750, false);
    public static final c0.f_2 lambdaNeg2015014048 = new c0.f_2(-2015014048, ButtonLabelContent.lambdaNeg2015014048, false);
    public static final c0.f_2 lambda2050166843 = new c0.f_2(2050166843, ComposeKey.lambda2050166843, false);
    public static final c0.f_2 lambda1665991194 = new c0.f_2(1665991194, ComposeKey.lambda1665991194, false);
    public static final c0.f_2 lambdaNeg800678788 = new c0.f_2(-800678788, ComposeKey.lambdaNeg800678788, false);
    public static final c0.f_2 lambdaNeg937343533 = new c0.f_2(-937343533, ComposeKey.lambdaNeg937343533, false);
    public static final c0.f_2 lambdaNeg774955674 = new c0.f_2(-774955674, ButtonLabelContent.lambdaNeg774955674, false);
    public static final c0.f_2 lambdaNeg211374576 = new c0.f_2(-211374576, ButtonLabelContent.lambdaNeg211374576, false);
    public static final c0.f_2 lambdaNeg2066417488 = new c0.f_2(-2066417488, ComposeKey.lambdaNeg2066417488, false);
    public static final c0.f_2 lambda1475626471 = new c0.f_2(1475626471, ComposeKey.lambda1475626471, false);
    public static final c0.f_2 lambda2054328976 = new c0.f_2(2054328976, ComposeKey.lambda2054328976, false);
    public static final c0.f_2 lambdaNeg1415188948 = new c0.f_2(-1415188948, ComposeKey.lambdaNeg1415188948, false);
    public static final c0.f_2 lambda221234146 = new c0.f_2(221234146, ComposeKey.lambda221234146, false);
    public static final c0.f_2 lambda544125756 = new c0.f_2(544125756, ComposeKey.lambda544125756, false);
    public static final c0.f_2 lambda1595743961 = new c0.f_2(1595743961, ComposeKey.lambda1595743961, false);
    public static final c0.f_2 lambdaNeg1963023606 = new c0.f_2(-1963023606, ComposeKey.lambdaNeg1963023606, false);
    public static final c0.f_2 lambdaNeg1542952831 = new c0.f_2(-1542952831, ComposeKey.lambdaNeg1542952831, false);
    public static final c0.f_2 lambda739628530 = new c0.f_2(739628530, ButtonLabelContent.lambda739628530, false);
    public static final c0.f_2 lambda324321749 = new c0.f_2(324321749, ComposeKey.lambda324321749, false);
    public static final c0.f_2 lambda1884761413 = new c0.f_2(1884761413, ButtonLabelContent.lambda1884761413, false);
}
