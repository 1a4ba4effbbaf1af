package app.feedback.ui;

import C3.x_2;

import app.midefen.otgmaster.feedback.FeedbackActivity;

import d3.m_2;

import h3.d_2;

import j3.i_2;

import app.compat.AppUtils;

/**
 * Applies AppUtils.applyEdgeToEdge to the activity using the dark flag fixed at construction.
 */
public final class ThemeApplyAction extends i_2 implements r3.f_2 {

    public final FeedbackActivity activity;
    public final boolean dark;

    public ThemeApplyAction(FeedbackActivity feedbackActivity, boolean dark, d_2 continuation) {
        super(2, continuation);
        this.activity = feedbackActivity;
        this.dark = dark;
    }

    @Override
    public d_2 m(d_2 continuation, Object value) {
        return new ThemeApplyAction(this.activity, this.dark, continuation);
    }

    @Override
    public Object l(Object scope, Object continuation) {
        // Each call makes a new instance and runs o directly, always returning unit.
        ThemeApplyAction themeApplyAction = (ThemeApplyAction) m((d_2) continuation, (x_2) scope);
        m_2 unit = m_2.a;
        themeApplyAction.o(unit);
        return unit;
    }

    @Override
    public Object o(Object result) {
        x0.c_2.D0(result);
        AppUtils.applyEdgeToEdge(this.activity, this.dark);
        return m_2.a;
    }
}
